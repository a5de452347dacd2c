/*
 * Supplies RefreshMemberInfoUseCase instances by holding Providers for a MemberRepository, a
 * RamRepository and a RetryCheck. On each get call the factory resolves all three providers in
 * that order and passes them to newInstance, which calls the constructor directly, so no instance
 * is reused between calls. The static create method only wraps providers in a new factory.
 */
package jp.co.sellalix.netcvs.customer.core.domain.usecase;

import javax.inject.Provider;

import jp.co.sellalix.netcvs.customer.core.domain.RetryCheck;
import jp.co.sellalix.netcvs.customer.core.domain.repository.MemberRepository;
import jp.co.sellalix.netcvs.customer.core.domain.repository.RamRepository;

public final class RefreshMemberInfoUseCase_Factory implements Provider<RefreshMemberInfoUseCase> {
  private final Provider<MemberRepository> memberRepositoryProvider;

  private final Provider<RamRepository> ramRepositoryProvider;

  private final Provider<RetryCheck> retryCheckProvider;

  public RefreshMemberInfoUseCase_Factory(Provider<MemberRepository> memberRepositoryProvider,
      Provider<RamRepository> ramRepositoryProvider, Provider<RetryCheck> retryCheckProvider) {
    this.memberRepositoryProvider = memberRepositoryProvider;
    this.ramRepositoryProvider = ramRepositoryProvider;
    this.retryCheckProvider = retryCheckProvider;
  }

  @Override
  public RefreshMemberInfoUseCase get() {
    // Every provider is queried on every call, so any cost or failure inside a provider surfaces
    // here at get time.
    return newInstance(memberRepositoryProvider.get(), ramRepositoryProvider.get(), retryCheckProvider.get());
  }

  public static RefreshMemberInfoUseCase_Factory create(
      Provider<MemberRepository> memberRepositoryProvider,
      Provider<RamRepository> ramRepositoryProvider, Provider<RetryCheck> retryCheckProvider) {
    return new RefreshMemberInfoUseCase_Factory(memberRepositoryProvider, ramRepositoryProvider, retryCheckProvider);
  }

  public static RefreshMemberInfoUseCase newInstance(MemberRepository memberRepository,
      RamRepository ramRepository, RetryCheck retryCheck) {
    return new RefreshMemberInfoUseCase(memberRepository, ramRepository, retryCheck);
  }
}
