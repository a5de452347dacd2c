/*
 * Builds RetryCheck objects for injection: get() pulls one MemberRepository from the stored
 * provider and hands it to newInstance, which always constructs a fresh RetryCheck.
 */
package jp.co.sellalix.netcvs.customer.core.domain;

import jp.co.sellalix.netcvs.customer.core.domain.repository.MemberRepository;

import javax.inject.Provider;

public final class RetryCheck_Factory implements Provider {
  private final Provider<MemberRepository> memberRepositoryProvider;

  public RetryCheck_Factory(Provider<MemberRepository> memberRepositoryProvider) {
    this.memberRepositoryProvider = memberRepositoryProvider;
  }

  @Override
  public RetryCheck get() {
    // The repository is fetched at call time, so whether calls share one repository depends only
    // on what the provider returns.
    return newInstance(memberRepositoryProvider.get());
  }

  public static RetryCheck_Factory create(Provider<MemberRepository> memberRepositoryProvider) {
    return new RetryCheck_Factory(memberRepositoryProvider);
  }

  public static RetryCheck newInstance(MemberRepository memberRepository) {
    return new RetryCheck(memberRepository);
  }
}
