/*
 * Builds G36CigaretteModalViewModel for Dagger from five Providers: the goods, property, RAM and
 * member repositories plus the retry check. The constructor and create store the providers without
 * resolving them. Each get() resolves all five in that order and hands them to newInstance, which
 * constructs a new ViewModel. newInstance can also be used directly with resolved values.
 */
package jp.co.sellalix.netcvs.customer.feature.home;

import jp.co.sellalix.netcvs.customer.core.domain.RetryCheck;
import jp.co.sellalix.netcvs.customer.core.domain.repository.GoodsRepository;
import jp.co.sellalix.netcvs.customer.core.domain.repository.MemberRepository;
import jp.co.sellalix.netcvs.customer.core.domain.repository.PropertyRepository;
import jp.co.sellalix.netcvs.customer.core.domain.repository.RamRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class G36CigaretteModalViewModel_Factory implements Factory<G36CigaretteModalViewModel> {
  private final Provider<GoodsRepository> goodsRepositoryProvider;

  private final Provider<PropertyRepository> propertyRepositoryProvider;

  private final Provider<RamRepository> ramRepositoryProvider;

  private final Provider<MemberRepository> memberRepositoryProvider;

  private final Provider<RetryCheck> retryCheckProvider;

  /**
   * Here the RAM repository comes before the member repository, the reverse of the liquor-notation
   * factory. Check parameter order against this class's own ViewModel constructor.
   */
  public G36CigaretteModalViewModel_Factory(Provider<GoodsRepository> goodsRepositoryProvider,
      Provider<PropertyRepository> propertyRepositoryProvider,
      Provider<RamRepository> ramRepositoryProvider,
      Provider<MemberRepository> memberRepositoryProvider,
      Provider<RetryCheck> retryCheckProvider) {
    this.goodsRepositoryProvider = goodsRepositoryProvider;
    this.propertyRepositoryProvider = propertyRepositoryProvider;
    this.ramRepositoryProvider = ramRepositoryProvider;
    this.memberRepositoryProvider = memberRepositoryProvider;
    this.retryCheckProvider = retryCheckProvider;
  }

  @Override
  public G36CigaretteModalViewModel get() {
    // Providers are evaluated left to right before construction. Because all five types differ, a
    // reordered argument is caught at compile time.
    return newInstance(goodsRepositoryProvider.get(), propertyRepositoryProvider.get(), ramRepositoryProvider.get(), memberRepositoryProvider.get(), retryCheckProvider.get());
  }

  public static G36CigaretteModalViewModel_Factory create(
      Provider<GoodsRepository> goodsRepositoryProvider,
      Provider<PropertyRepository> propertyRepositoryProvider,
      Provider<RamRepository> ramRepositoryProvider,
      Provider<MemberRepository> memberRepositoryProvider,
      Provider<RetryCheck> retryCheckProvider) {
    return new G36CigaretteModalViewModel_Factory(goodsRepositoryProvider, propertyRepositoryProvider, ramRepositoryProvider, memberRepositoryProvider, retryCheckProvider);
  }

  /**
   * Bypasses the providers and calls the ViewModel constructor with the five values in the same
   * order.
   */
  public static G36CigaretteModalViewModel newInstance(GoodsRepository goodsRepository,
      PropertyRepository propertyRepository, RamRepository ramRepository,
      MemberRepository memberRepository, RetryCheck retryCheck) {
    return new G36CigaretteModalViewModel(goodsRepository, propertyRepository, ramRepository, memberRepository, retryCheck);
  }
}
