/*
 * Hands the tracker produced by TrackerModule.INSTANCE to dependency injection. create always
 * returns the single factory kept in InstanceHolder. get delegates to provideSmcTracker, which
 * rejects a null result from the module.
 */
package jp.co.sellalix.netcvs.customer.core.analytics;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TrackerModule_ProvideSmcTrackerFactory implements Provider {
  @Override
  public SmcTracker get() {
    return provideSmcTracker();
  }

  public static TrackerModule_ProvideSmcTrackerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SmcTracker provideSmcTracker() {
    SmcTracker tracker = TrackerModule.INSTANCE.provideSmcTracker();
    Preconditions.checkNotNullFromProvides(tracker);
    return tracker;
  }

  public static final class InstanceHolder {
    private static final TrackerModule_ProvideSmcTrackerFactory INSTANCE = new TrackerModule_ProvideSmcTrackerFactory();

    private InstanceHolder() {
    }
  }
}
