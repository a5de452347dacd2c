/*
 * Supplies the tracker from TrackerModule.INSTANCE to dependency injection. create returns one
 * shared factory held in a holder class, which loads only on first use. Each get call runs
 * provideKarteTracker, which fails when the module returns null.
 */
package jp.co.sellalix.netcvs.customer.core.analytics;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TrackerModule_ProvideKarteTrackerFactory implements Provider {
  @Override
  public KarteTracker get() {
    return provideKarteTracker();
  }

  public static TrackerModule_ProvideKarteTrackerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static KarteTracker provideKarteTracker() {
    KarteTracker tracker = TrackerModule.INSTANCE.provideKarteTracker();
    Preconditions.checkNotNullFromProvides(tracker);
    return tracker;
  }

  public static final class InstanceHolder {
    private static final TrackerModule_ProvideKarteTrackerFactory INSTANCE = new TrackerModule_ProvideKarteTrackerFactory();

    private InstanceHolder() {
    }
  }
}
