/*
 * Builds G17SortOrderChangeViewModel for Dagger from three Providers holding the property, member
 * and RAM repositories. The constructor and create only store them. Each get() resolves every
 * provider once and passes the values to newInstance, which constructs a new ViewModel.
 */
package jp.co.sellalix.netcvs.customer.feature.home;

import jp.co.sellalix.netcvs.customer.core.domain.repository.MemberRepository;
import jp.co.sellalix.netcvs.customer.core.domain.repository.PropertyRepository;
import jp.co.sellalix.netcvs.customer.core.domain.repository.RamRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class G17SortOrderChangeViewModel_Factory implements Factory<G17SortOrderChangeViewModel> {
  /**
   * None of the three fields is null-checked; a null provider fails only when get() runs.
   */
  private final Provider<PropertyRepository> propertyRepositoryProvider;

  private final Provider<MemberRepository> memberRepositoryProvider;

  private final Provider<RamRepository> ramRepositoryProvider;

  public G17SortOrderChangeViewModel_Factory(
      Provider<PropertyRepository> propertyRepositoryProvider,
      Provider<MemberRepository> memberRepositoryProvider,
      Provider<RamRepository> ramRepositoryProvider) {
    this.propertyRepositoryProvider = propertyRepositoryProvider;
    this.memberRepositoryProvider = memberRepositoryProvider;
    this.ramRepositoryProvider = ramRepositoryProvider;
  }

  @Override
  public G17SortOrderChangeViewModel get() {
    // Arguments follow the constructor order: property, member, then RAM repository. The three
    // types differ, so a swap is a compile error.
    return newInstance(propertyRepositoryProvider.get(), memberRepositoryProvider.get(), ramRepositoryProvider.get());
  }

  public static G17SortOrderChangeViewModel_Factory create(
      Provider<PropertyRepository> propertyRepositoryProvider,
      Provider<MemberRepository> memberRepositoryProvider,
      Provider<RamRepository> ramRepositoryProvider) {
    return new G17SortOrderChangeViewModel_Factory(propertyRepositoryProvider, memberRepositoryProvider, ramRepositoryProvider);
  }

  /**
   * Builds the ViewModel from already resolved repositories, bypassing the providers; each call
   * returns a new object.
   */
  public static G17SortOrderChangeViewModel newInstance(PropertyRepository propertyRepository,
      MemberRepository memberRepository, RamRepository ramRepository) {
    return new G17SortOrderChangeViewModel(propertyRepository, memberRepository, ramRepository);
  }
}
