/*
 * Base application class that owns the application-level component and injects
 * SevenNowApplication's fields at the start of onCreate. The component manager is created with the
 * instance. Its supplier builds the component from an ApplicationContextModule wrapping this
 * application. generatedComponent forwards to that manager.
 */
package jp.co.sellalix.netcvs.customer.app;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_SevenNowApplication extends Application implements GeneratedComponentManager<Object> {
  /**
   * The component is built inside the ComponentSupplier callback, from a module wrapping this application.
   */
  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      return DaggerSevenNowApplication_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_SevenNowApplication.this))
          .build();
    }
  });

  private boolean injected = false;

  @Override
  public void onCreate() {
    // Injection runs before super.onCreate, so the injected fields are already set when the rest
    // of the onCreate chain continues.
    hiltInternalInject();
    super.onCreate();
  }

  public void hiltInternalInject() {
    // The flag makes repeated calls inject at most once.
    if (!injected) {
      injected = true;
      ((SevenNowApplication_GeneratedInjector) generatedComponent()).injectSevenNowApplication((SevenNowApplication) this);
    }
  }

  public GeneratedComponentManager<Object> componentManager() {
    return componentManagerInternal();
  }

  public final ApplicationComponentManager componentManagerInternal() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManagerInternal().generatedComponent();
  }
}
