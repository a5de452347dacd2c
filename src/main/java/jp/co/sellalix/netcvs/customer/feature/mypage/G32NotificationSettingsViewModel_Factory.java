/*
 * Builds G32NotificationSettingsViewModel objects from four stored providers, with the
 * FeatureMyPageConst provider first. Each get() resolves the providers in declaration order and
 * passes the results to newInstance. Nothing is cached, so each call yields a new view model wired
 * from fresh provider calls.
 */
package jp.co.sellalix.netcvs.customer.feature.mypage;

import jp.co.sellalix.netcvs.customer.core.domain.repository.MemberRepository;
import jp.co.sellalix.netcvs.customer.core.domain.repository.PropertyRepository;
import jp.co.sellalix.netcvs.customer.core.domain.repository.RamRepository;

import javax.inject.Provider;

/**
 * G32NotificationSettingsViewModel生成用ファクトリー
 */
public final class G32NotificationSettingsViewModel_Factory implements Provider {
  private final Provider<FeatureMyPageConst> featureMyPageConstProvider;

  private final Provider<PropertyRepository> propertyRepositoryProvider;

  private final Provider<MemberRepository> memberRepositoryProvider;

  private final Provider<RamRepository> ramRepositoryProvider;

  /**
   * Stores the providers without calling them.
   */
  public G32NotificationSettingsViewModel_Factory(
      Provider<FeatureMyPageConst> featureMyPageConstProvider,
      Provider<PropertyRepository> propertyRepositoryProvider,
      Provider<MemberRepository> memberRepositoryProvider,
      Provider<RamRepository> ramRepositoryProvider) {
    this.featureMyPageConstProvider = featureMyPageConstProvider;
    this.propertyRepositoryProvider = propertyRepositoryProvider;
    this.memberRepositoryProvider = memberRepositoryProvider;
    this.ramRepositoryProvider = ramRepositoryProvider;
  }

  /**
   * Resolves FeatureMyPageConst first and RamRepository last. An exception from any provider
   * aborts the build before the view model constructor runs.
   */
  @Override
  public G32NotificationSettingsViewModel get() {
    return newInstance(featureMyPageConstProvider.get(), propertyRepositoryProvider.get(), memberRepositoryProvider.get(), ramRepositoryProvider.get());
  }

  public static G32NotificationSettingsViewModel_Factory create(
      Provider<FeatureMyPageConst> featureMyPageConstProvider,
      Provider<PropertyRepository> propertyRepositoryProvider,
      Provider<MemberRepository> memberRepositoryProvider,
      Provider<RamRepository> ramRepositoryProvider) {
    return new G32NotificationSettingsViewModel_Factory(featureMyPageConstProvider, propertyRepositoryProvider, memberRepositoryProvider, ramRepositoryProvider);
  }

  /**
   * Shared construction path that takes resolved instances. get() calls it, so direct and
   * provider-driven creation match.
   */
  public static G32NotificationSettingsViewModel newInstance(FeatureMyPageConst featureMyPageConst,
      PropertyRepository propertyRepository, MemberRepository memberRepository,
      RamRepository ramRepository) {
    return new G32NotificationSettingsViewModel(featureMyPageConst, propertyRepository, memberRepository, ramRepository);
  }
}
