/*
 * Builds MainActivityViewModel instances from five dependency providers. create wraps the
 * providers in a factory object, and each get call then pulls one value from every provider. Those
 * values go, in constructor order, to newInstance, which calls the MainActivityViewModel
 * constructor directly. newInstance can also be called without a factory when the dependencies are
 * already at hand. The factory keeps only the providers, so whether repeated get calls share
 * repositories depends on what those providers return.
 */
package jp.co.sellalix.netcvs.customer.app;

import jp.co.sellalix.netcvs.customer.core.domain.repository.MemberRepository;
import jp.co.sellalix.netcvs.customer.core.domain.repository.PropertyRepository;
import jp.co.sellalix.netcvs.customer.core.domain.repository.RamRepository;
import jp.co.sellalix.netcvs.customer.core.network.NetworkConst;
import jp.co.sellalix.netcvs.customer.core.network.interceptor.RequestHeaderInterceptor;

import javax.inject.Provider;

public final class MainActivityViewModel_Factory implements Provider {
  /**
   * Providers are held unresolved, so no dependency is fetched until get is called.
   */
  private final Provider<MemberRepository> memberRepositoryProvider;

  private final Provider<RequestHeaderInterceptor> requestHeaderInterceptorProvider;

  private final Provider<PropertyRepository> propertyRepositoryProvider;

  private final Provider<RamRepository> ramRepositoryProvider;

  private final Provider<NetworkConst> networkConstProvider;

  public MainActivityViewModel_Factory(Provider<MemberRepository> memberRepositoryProvider,
      Provider<RequestHeaderInterceptor> requestHeaderInterceptorProvider,
      Provider<PropertyRepository> propertyRepositoryProvider,
      Provider<RamRepository> ramRepositoryProvider, Provider<NetworkConst> networkConstProvider) {
    this.memberRepositoryProvider = memberRepositoryProvider;
    this.requestHeaderInterceptorProvider = requestHeaderInterceptorProvider;
    this.propertyRepositoryProvider = propertyRepositoryProvider;
    this.ramRepositoryProvider = ramRepositoryProvider;
    this.networkConstProvider = networkConstProvider;
  }

  @Override
  public MainActivityViewModel get() {
    // Each call resolves all five providers again and returns a new view model; the argument order
    // must match newInstance and the constructor.
    return newInstance(memberRepositoryProvider.get(), requestHeaderInterceptorProvider.get(), propertyRepositoryProvider.get(), ramRepositoryProvider.get(), networkConstProvider.get());
  }

  public static MainActivityViewModel_Factory create(
      Provider<MemberRepository> memberRepositoryProvider,
      Provider<RequestHeaderInterceptor> requestHeaderInterceptorProvider,
      Provider<PropertyRepository> propertyRepositoryProvider,
      Provider<RamRepository> ramRepositoryProvider, Provider<NetworkConst> networkConstProvider) {
    return new MainActivityViewModel_Factory(memberRepositoryProvider, requestHeaderInterceptorProvider, propertyRepositoryProvider, ramRepositoryProvider, networkConstProvider);
  }

  /**
   * Static path used by get, which also lets callers that already hold the instances skip the
   * providers.
   */
  public static MainActivityViewModel newInstance(MemberRepository memberRepository,
      RequestHeaderInterceptor requestHeaderInterceptor, PropertyRepository propertyRepository,
      RamRepository ramRepository, NetworkConst networkConst) {
    return new MainActivityViewModel(memberRepository, requestHeaderInterceptor, propertyRepository, ramRepository, networkConst);
  }
}
