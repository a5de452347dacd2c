package jp.co.sellalix.netcvs.customer.feature.home;

import jp.co.sellalix.netcvs.customer.core.domain.RetryCheck;
import jp.co.sellalix.netcvs.customer.core.domain.repository.GoodsRepository;
import jp.co.sellalix.netcvs.customer.core.domain.repository.MemberRepository;
import jp.co.sellalix.netcvs.customer.core.domain.repository.PropertyRepository;
import jp.co.sellalix.netcvs.customer.core.domain.repository.RamRepository;

import sc.a_2;

/**
 * Builds G36CigaretteModalViewModel from five providers. Each get() call yields a new view model.
 */
public final class G36CigaretteModalViewModel_Factory implements a_2 {
  /**
   * Storing providers rather than values postpones every lookup until get() runs.
   */
  private final a_2<GoodsRepository> goodsRepositoryProvider;

  private final a_2<PropertyRepository> propertyRepositoryProvider;

  private final a_2<RamRepository> ramRepositoryProvider;

  private final a_2<MemberRepository> memberRepositoryProvider;

  private final a_2<RetryCheck> retryCheckProvider;

  public G36CigaretteModalViewModel_Factory(a_2<GoodsRepository> goodsRepositoryProvider,
      a_2<PropertyRepository> propertyRepositoryProvider,
      a_2<RamRepository> ramRepositoryProvider,
      a_2<MemberRepository> memberRepositoryProvider,
      a_2<RetryCheck> retryCheckProvider) {
    this.goodsRepositoryProvider = goodsRepositoryProvider;
    this.propertyRepositoryProvider = propertyRepositoryProvider;
    this.ramRepositoryProvider = ramRepositoryProvider;
    this.memberRepositoryProvider = memberRepositoryProvider;
    this.retryCheckProvider = retryCheckProvider;
  }

  @Override
  public G36CigaretteModalViewModel get() {
    // The order here puts the ram repository before the member repository and RetryCheck last,
    // matching this constructor rather than G35's. Distinct types make a misordering fail to
    // compile.
    return newInstance(goodsRepositoryProvider.get(), propertyRepositoryProvider.get(), ramRepositoryProvider.get(), memberRepositoryProvider.get(), retryCheckProvider.get());
  }

  /**
   * Static shortcut for the constructor. Each call returns a separate factory.
   */
  public static G36CigaretteModalViewModel_Factory create(
      a_2<GoodsRepository> goodsRepositoryProvider,
      a_2<PropertyRepository> propertyRepositoryProvider,
      a_2<RamRepository> ramRepositoryProvider,
      a_2<MemberRepository> memberRepositoryProvider,
      a_2<RetryCheck> retryCheckProvider) {
    return new G36CigaretteModalViewModel_Factory(goodsRepositoryProvider, propertyRepositoryProvider, ramRepositoryProvider, memberRepositoryProvider, retryCheckProvider);
  }

  /**
   * Builds directly from ready values. get() delegates here, so both paths stay the same.
   */
  public static G36CigaretteModalViewModel newInstance(GoodsRepository goodsRepository,
      PropertyRepository propertyRepository, RamRepository ramRepository,
      MemberRepository memberRepository, RetryCheck retryCheck) {
    return new G36CigaretteModalViewModel(goodsRepository, propertyRepository, ramRepository, memberRepository, retryCheck);
  }
}
