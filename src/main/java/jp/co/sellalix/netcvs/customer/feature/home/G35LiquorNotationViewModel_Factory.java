/*
 * Builds G35LiquorNotationViewModel for Dagger from four repository Providers: goods, property,
 * member and RAM. The constructor and create only keep the providers. Each get() resolves them in
 * that order and passes the results to newInstance, which constructs a fresh ViewModel. Unlike the
 * detail and favorites factories in this package, no SavedStateHandle or use case is involved.
 */
package jp.co.sellalix.netcvs.customer.feature.home;

import jp.co.sellalix.netcvs.customer.core.domain.repository.GoodsRepository;
import jp.co.sellalix.netcvs.customer.core.domain.repository.MemberRepository;
import jp.co.sellalix.netcvs.customer.core.domain.repository.PropertyRepository;
import jp.co.sellalix.netcvs.customer.core.domain.repository.RamRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class G35LiquorNotationViewModel_Factory implements Factory<G35LiquorNotationViewModel> {
  private final Provider<GoodsRepository> goodsRepositoryProvider;

  private final Provider<PropertyRepository> propertyRepositoryProvider;

  private final Provider<MemberRepository> memberRepositoryProvider;

  private final Provider<RamRepository> ramRepositoryProvider;

  public G35LiquorNotationViewModel_Factory(Provider<GoodsRepository> goodsRepositoryProvider,
      Provider<PropertyRepository> propertyRepositoryProvider,
      Provider<MemberRepository> memberRepositoryProvider,
      Provider<RamRepository> ramRepositoryProvider) {
    // Assignments keep references only; a null provider is not rejected here and throws when get()
    // first calls it.
    this.goodsRepositoryProvider = goodsRepositoryProvider;
    this.propertyRepositoryProvider = propertyRepositoryProvider;
    this.memberRepositoryProvider = memberRepositoryProvider;
    this.ramRepositoryProvider = ramRepositoryProvider;
  }

  @Override
  public G35LiquorNotationViewModel get() {
    // All four providers are resolved before construction starts, so if any of them throws, no
    // ViewModel is built. Distinct parameter types make an argument swap a compile error.
    return newInstance(goodsRepositoryProvider.get(), propertyRepositoryProvider.get(), memberRepositoryProvider.get(), ramRepositoryProvider.get());
  }

  public static G35LiquorNotationViewModel_Factory create(
      Provider<GoodsRepository> goodsRepositoryProvider,
      Provider<PropertyRepository> propertyRepositoryProvider,
      Provider<MemberRepository> memberRepositoryProvider,
      Provider<RamRepository> ramRepositoryProvider) {
    return new G35LiquorNotationViewModel_Factory(goodsRepositoryProvider, propertyRepositoryProvider, memberRepositoryProvider, ramRepositoryProvider);
  }

  public static G35LiquorNotationViewModel newInstance(GoodsRepository goodsRepository,
      PropertyRepository propertyRepository, MemberRepository memberRepository,
      RamRepository ramRepository) {
    return new G35LiquorNotationViewModel(goodsRepository, propertyRepository, memberRepository, ramRepository);
  }
}
