package jp.co.sellalix.netcvs.customer.feature.mypage;

import jp.co.sellalix.netcvs.customer.core.domain.repository.MemberRepository;
import jp.co.sellalix.netcvs.customer.core.domain.repository.PropertyRepository;
import jp.co.sellalix.netcvs.customer.core.domain.repository.RamRepository;

import sc.a_2;

/**
 * G32NotificationSettingsViewModel生成用ファクトリー
 */
public final class G32NotificationSettingsViewModel_Factory implements a_2 {
  /**
   * Providers are resolved only inside get(), so building the factory never touches the
   * repositories.
   */
  private final a_2<FeatureMyPageConst> featureMyPageConstProvider;

  private final a_2<PropertyRepository> propertyRepositoryProvider;

  private final a_2<MemberRepository> memberRepositoryProvider;

  private final a_2<RamRepository> ramRepositoryProvider;

  public G32NotificationSettingsViewModel_Factory(
      a_2<FeatureMyPageConst> featureMyPageConstProvider,
      a_2<PropertyRepository> propertyRepositoryProvider,
      a_2<MemberRepository> memberRepositoryProvider,
      a_2<RamRepository> ramRepositoryProvider) {
    this.featureMyPageConstProvider = featureMyPageConstProvider;
    this.propertyRepositoryProvider = propertyRepositoryProvider;
    this.memberRepositoryProvider = memberRepositoryProvider;
    this.ramRepositoryProvider = ramRepositoryProvider;
  }

  @Override
  public G32NotificationSettingsViewModel get() {
    // Builds a new G32NotificationSettingsViewModel on every call. A provider that throws stops
    // construction.
    return newInstance(featureMyPageConstProvider.get(), propertyRepositoryProvider.get(), memberRepositoryProvider.get(), ramRepositoryProvider.get());
  }

  public static G32NotificationSettingsViewModel_Factory create(
      a_2<FeatureMyPageConst> featureMyPageConstProvider,
      a_2<PropertyRepository> propertyRepositoryProvider,
      a_2<MemberRepository> memberRepositoryProvider,
      a_2<RamRepository> ramRepositoryProvider) {
    return new G32NotificationSettingsViewModel_Factory(featureMyPageConstProvider, propertyRepositoryProvider, memberRepositoryProvider, ramRepositoryProvider);
  }

  public static G32NotificationSettingsViewModel newInstance(FeatureMyPageConst featureMyPageConst,
      PropertyRepository propertyRepository, MemberRepository memberRepository,
      RamRepository ramRepository) {
    // Arguments are passed through unchanged and by position, so their order must match the view
    // model constructor.
    return new G32NotificationSettingsViewModel(featureMyPageConst, propertyRepository, memberRepository, ramRepository);
  }
}
