/*
 * Exposes ClockModule's Clock through a Provider. get() delegates to provideClock(), which asks
 * ClockModule.INSTANCE for a clock and throws if the result is null. The factory holds no fields,
 * so create() hands out one shared instance from InstanceHolder.
 */
package jp.co.sellalix.netcvs.customer.app.di;

import java.time.Clock;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ClockModule_ProvideClockFactory implements Provider {
  @Override
  public Clock get() {
    return provideClock();
  }

  public static ClockModule_ProvideClockFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Clock provideClock() {
    Clock clock = ClockModule.INSTANCE.provideClock();
    Preconditions.checkNotNullFromProvides(clock);
    return clock;
  }

  public static final class InstanceHolder {
    private static final ClockModule_ProvideClockFactory INSTANCE = new ClockModule_ProvideClockFactory();

    private InstanceHolder() {
    }
  }
}
