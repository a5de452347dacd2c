/*
 * Builds G02TutorialViewModel instances on demand from three repository providers through the
 * javax.inject Provider interface. The constructor and create only store the providers, and
 * nothing is resolved until get, which pulls one value from each and passes them on to
 * newInstance.
 */
package jp.co.sellalix.netcvs.customer.feature.init;

import jp.co.sellalix.netcvs.customer.core.domain.repository.MemberRepository;
import jp.co.sellalix.netcvs.customer.core.domain.repository.PropertyRepository;
import jp.co.sellalix.netcvs.customer.core.domain.repository.RamRepository;

import javax.inject.Provider;

public final class G02TutorialViewModel_Factory implements Provider<G02TutorialViewModel> {
  private final Provider<PropertyRepository> propertyRepositoryProvider;

  private final Provider<RamRepository> ramRepositoryProvider;

  private final Provider<MemberRepository> memberRepositoryProvider;

  public G02TutorialViewModel_Factory(Provider<PropertyRepository> propertyRepositoryProvider,
      Provider<RamRepository> ramRepositoryProvider,
      Provider<MemberRepository> memberRepositoryProvider) {
    this.propertyRepositoryProvider = propertyRepositoryProvider;
    this.ramRepositoryProvider = ramRepositoryProvider;
    this.memberRepositoryProvider = memberRepositoryProvider;
  }

  @Override
  public G02TutorialViewModel get() {
    // Java evaluates arguments left to right, so the PropertyRepository provider is asked first.
    // If any provider throws, the later ones are never called and no view model is built.
    return newInstance(propertyRepositoryProvider.get(), ramRepositoryProvider.get(), memberRepositoryProvider.get());
  }

  public static G02TutorialViewModel_Factory create(
      Provider<PropertyRepository> propertyRepositoryProvider,
      Provider<RamRepository> ramRepositoryProvider,
      Provider<MemberRepository> memberRepositoryProvider) {
    return new G02TutorialViewModel_Factory(propertyRepositoryProvider, ramRepositoryProvider, memberRepositoryProvider);
  }

  /**
   * Takes ready repositories instead of providers, so code that already holds them can build the
   * view model without a factory.
   */
  public static G02TutorialViewModel newInstance(PropertyRepository propertyRepository,
      RamRepository ramRepository, MemberRepository memberRepository) {
    return new G02TutorialViewModel(propertyRepository, ramRepository, memberRepository);
  }
}
