package jp.co.sellalix.netcvs.customer.app;

import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

public abstract class Hilt_ReceiveActivity extends ComponentActivity implements pb.b_2 {
  private volatile dagger.hilt.android.internal.managers.a_2 componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public Hilt_ReceiveActivity() {
    // Both constructors register the listener, so injection runs regardless of which one is
    // chosen.
    _initHiltInternal();
  }

  public Hilt_ReceiveActivity(int contentLayoutId) {
    super(contentLayoutId);
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new b.b_2() {
      @Override
      public void onContextAvailable(Context context) {
        // Runs injection once a Context is available.
        inject();
      }
    });
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return mb.a_2.a(this, super.getDefaultViewModelProviderFactory());
  }

  public pb.b_2 componentManager() {
    return componentManagerInternal();
  }

  public final dagger.hilt.android.internal.managers.a_2 componentManagerInternal() {
    // Double-checked locking. The volatile field plus the lock create exactly one manager, even
    // under concurrent first access.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public dagger.hilt.android.internal.managers.a_2 createComponentManager() {
    return new dagger.hilt.android.internal.managers.a_2(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManagerInternal().generatedComponent();
  }

  public void inject() {
    if (!injected) {
      // The flag is set first, so repeated callbacks never inject again.
      injected = true;
      ((ReceiveActivity_GeneratedInjector) generatedComponent()).injectReceiveActivity((ReceiveActivity) this);
    }
  }
}
