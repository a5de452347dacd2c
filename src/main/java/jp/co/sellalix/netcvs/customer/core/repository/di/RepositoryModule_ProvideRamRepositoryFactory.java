/*
 * Supplies a RamRepository from RepositoryModule with no inputs. create() always returns the one
 * factory held by InstanceHolder, but every get() still calls the module, so whether the
 * repository is reused depends on the module.
 */
package jp.co.sellalix.netcvs.customer.core.repository.di;

import jp.co.sellalix.netcvs.customer.core.domain.repository.RamRepository;

import dagger.internal.Preconditions;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class RepositoryModule_ProvideRamRepositoryFactory implements Factory<RamRepository> {
  @Override
  public RamRepository get() {
    return provideRamRepository();
  }

  public static RepositoryModule_ProvideRamRepositoryFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RamRepository provideRamRepository() {
    RamRepository repository = RepositoryModule.INSTANCE.provideRamRepository();
    Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }

  public static final class InstanceHolder {
    /**
     * Built when InstanceHolder is first initialised, which the JVM does once, under its
     * class-initialisation lock, on the first create().
     */
    private static final RepositoryModule_ProvideRamRepositoryFactory INSTANCE = new RepositoryModule_ProvideRamRepositoryFactory();

    private InstanceHolder() {}
  }
}
