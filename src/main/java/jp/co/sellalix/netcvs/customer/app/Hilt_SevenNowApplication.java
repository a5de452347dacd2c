package jp.co.sellalix.netcvs.customer.app;

import android.app.Application;

import dagger.hilt.android.internal.managers.d_2;
import dagger.hilt.android.internal.managers.e_2;

import nb.a_2;

import pb.b_2;

public abstract class Hilt_SevenNowApplication extends Application implements b_2 {
  /**
   * The component is built inside the e_2 callback, from a module wrapping this application.
   */
  private final d_2 componentManager = new d_2(new e_2() {
    @Override
    public Object get() {
      return DaggerSevenNowApplication_HiltComponents_SingletonC.builder()
          .applicationContextModule(new a_2(Hilt_SevenNowApplication.this))
          .build();
    }
  });

  private boolean injected = false;

  @Override
  public void onCreate() {
    // Fields are injected before Application.onCreate runs, so they are already set when startup
    // code uses them.
    hiltInternalInject();
    super.onCreate();
  }

  public void hiltInternalInject() {
    // Guards against injecting twice if onCreate is invoked again.
    if (!injected) {
      injected = true;
      ((SevenNowApplication_GeneratedInjector) generatedComponent()).injectSevenNowApplication((SevenNowApplication) this);
    }
  }

  public b_2 componentManager() {
    return componentManagerInternal();
  }

  public final d_2 componentManagerInternal() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManagerInternal().generatedComponent();
  }
}
