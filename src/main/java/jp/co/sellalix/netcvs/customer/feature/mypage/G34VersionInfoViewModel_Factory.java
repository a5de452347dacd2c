/*
 * Builds G34VersionInfoViewModel objects from three providers, for property, member and RAM
 * repositories. Each get() resolves them in that order and passes them to newInstance. The factory
 * caches nothing between calls.
 */
package jp.co.sellalix.netcvs.customer.feature.mypage;

import jp.co.sellalix.netcvs.customer.core.domain.repository.MemberRepository;
import jp.co.sellalix.netcvs.customer.core.domain.repository.PropertyRepository;
import jp.co.sellalix.netcvs.customer.core.domain.repository.RamRepository;

import javax.inject.Provider;

/**
 * G34VersionInfoViewModel生成用ファクトリー
 */
public final class G34VersionInfoViewModel_Factory implements Provider {
  private final Provider<PropertyRepository> propertyRepositoryProvider;

  private final Provider<MemberRepository> memberRepositoryProvider;

  private final Provider<RamRepository> ramRepositoryProvider;

  public G34VersionInfoViewModel_Factory(Provider<PropertyRepository> propertyRepositoryProvider,
      Provider<MemberRepository> memberRepositoryProvider,
      Provider<RamRepository> ramRepositoryProvider) {
    this.propertyRepositoryProvider = propertyRepositoryProvider;
    this.memberRepositoryProvider = memberRepositoryProvider;
    this.ramRepositoryProvider = ramRepositoryProvider;
  }

  /**
   * Returns a new view model per call. If a provider throws, the later providers are not invoked.
   */
  @Override
  public G34VersionInfoViewModel get() {
    return newInstance(propertyRepositoryProvider.get(), memberRepositoryProvider.get(), ramRepositoryProvider.get());
  }

  public static G34VersionInfoViewModel_Factory create(
      Provider<PropertyRepository> propertyRepositoryProvider,
      Provider<MemberRepository> memberRepositoryProvider,
      Provider<RamRepository> ramRepositoryProvider) {
    return new G34VersionInfoViewModel_Factory(propertyRepositoryProvider, memberRepositoryProvider, ramRepositoryProvider);
  }

  /**
   * Builds the view model from instances the caller already holds. get() uses it too, keeping a
   * single construction path.
   */
  public static G34VersionInfoViewModel newInstance(PropertyRepository propertyRepository,
      MemberRepository memberRepository, RamRepository ramRepository) {
    return new G34VersionInfoViewModel(propertyRepository, memberRepository, ramRepository);
  }
}
