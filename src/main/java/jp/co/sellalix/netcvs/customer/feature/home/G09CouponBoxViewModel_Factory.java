/*
 * Holds five javax.inject providers for the constructor arguments of G09CouponBoxViewModel. On
 * each get call it asks every provider once, in a fixed order, and builds a new view model through
 * newInstance. The constructor and create only keep the providers, so nothing is resolved before
 * the first get.
 */
package jp.co.sellalix.netcvs.customer.feature.home;

import jp.co.sellalix.netcvs.customer.core.domain.RetryCheck;
import jp.co.sellalix.netcvs.customer.core.domain.repository.CouponRepository;
import jp.co.sellalix.netcvs.customer.core.domain.repository.MemberRepository;
import jp.co.sellalix.netcvs.customer.core.domain.repository.PropertyRepository;
import jp.co.sellalix.netcvs.customer.core.domain.repository.RamRepository;

import javax.inject.Provider;

public final class G09CouponBoxViewModel_Factory implements Provider {
  private final Provider<PropertyRepository> propertyRepositoryProvider;

  private final Provider<CouponRepository> couponRepositoryProvider;

  private final Provider<MemberRepository> memberRepositoryProvider;

  private final Provider<RamRepository> ramRepositoryProvider;

  private final Provider<RetryCheck> retryCheckProvider;

  /**
   * Keeps the providers as passed, without calling them. Nulls are not checked here and only
   * surface when get runs.
   */
  public G09CouponBoxViewModel_Factory(Provider<PropertyRepository> propertyRepositoryProvider,
      Provider<CouponRepository> couponRepositoryProvider,
      Provider<MemberRepository> memberRepositoryProvider,
      Provider<RamRepository> ramRepositoryProvider, Provider<RetryCheck> retryCheckProvider) {
    this.propertyRepositoryProvider = propertyRepositoryProvider;
    this.couponRepositoryProvider = couponRepositoryProvider;
    this.memberRepositoryProvider = memberRepositoryProvider;
    this.ramRepositoryProvider = ramRepositoryProvider;
    this.retryCheckProvider = retryCheckProvider;
  }

  /**
   * Creates a new view model on each call. Providers are asked left to right, property first and
   * retryCheck last. An exception from one stops the rest from being asked, and no view model is
   * returned.
   */
  @Override
  public G09CouponBoxViewModel get() {
    return newInstance(propertyRepositoryProvider.get(), couponRepositoryProvider.get(), memberRepositoryProvider.get(), ramRepositoryProvider.get(), retryCheckProvider.get());
  }

  /**
   * Static equivalent of the constructor; the five providers must come in the same order.
   */
  public static G09CouponBoxViewModel_Factory create(
      Provider<PropertyRepository> propertyRepositoryProvider,
      Provider<CouponRepository> couponRepositoryProvider,
      Provider<MemberRepository> memberRepositoryProvider,
      Provider<RamRepository> ramRepositoryProvider, Provider<RetryCheck> retryCheckProvider) {
    return new G09CouponBoxViewModel_Factory(propertyRepositoryProvider, couponRepositoryProvider, memberRepositoryProvider, ramRepositoryProvider, retryCheckProvider);
  }

  /**
   * Builds the view model directly from ready dependencies. The argument order here and in get
   * must match the G09CouponBoxViewModel constructor.
   */
  public static G09CouponBoxViewModel newInstance(PropertyRepository propertyRepository,
      CouponRepository couponRepository, MemberRepository memberRepository,
      RamRepository ramRepository, RetryCheck retryCheck) {
    return new G09CouponBoxViewModel(propertyRepository, couponRepository, memberRepository, ramRepository, retryCheck);
  }
}
