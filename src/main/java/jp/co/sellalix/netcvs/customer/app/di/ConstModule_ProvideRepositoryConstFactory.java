/*
 * Wraps ConstModule's RepositoryConst method as a Provider. The factory keeps only a context
 * provider, set by the constructor or create(). Each get() resolves that provider and hands the
 * Context to provideRepositoryConst, which asks ConstModule.INSTANCE for the value.
 */
package jp.co.sellalix.netcvs.customer.app.di;

import android.content.Context;

import jp.co.sellalix.netcvs.customer.core.repository.RepositoryConst;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConstModule_ProvideRepositoryConstFactory implements Provider {
  private final Provider<Context> contextProvider;

  public ConstModule_ProvideRepositoryConstFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RepositoryConst get() {
    return provideRepositoryConst(contextProvider.get());
  }

  public static ConstModule_ProvideRepositoryConstFactory create(
      Provider<Context> contextProvider) {
    return new ConstModule_ProvideRepositoryConstFactory(contextProvider);
  }

  public static RepositoryConst provideRepositoryConst(Context context) {
    RepositoryConst repositoryConst = ConstModule.INSTANCE.provideRepositoryConst(context);
    // A null from the module is turned into an exception here, before it can be injected anywhere
    // as a RepositoryConst.
    Preconditions.checkNotNullFromProvides(repositoryConst);
    return repositoryConst;
  }
}
