/*
 * Base class for the Firebase messaging service that obtains a dependency component and injects
 * the service when it is created. onCreate calls inject before super.onCreate(), so the repository
 * fields are already set when the superclass starts. inject casts the component to
 * FirebaseMessagingService_GeneratedInjector and passes this instance. The component manager is
 * built lazily, on first use.
 */
package jp.co.sellalix.netcvs.customer.app.service;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_FirebaseMessagingService extends com.google.firebase.messaging.FirebaseMessagingService implements GeneratedComponentManager<Object> {
  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return componentManagerInternal().generatedComponent();
  }

  public ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  public final ServiceComponentManager componentManagerInternal() {
    // Build the component manager on first access
    if (componentManager == null) {
      // The volatile field plus this lock make racing threads agree on a single manager, and the
      // second null check stops a duplicate from being built.
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public GeneratedComponentManager<Object> componentManager() {
    return componentManagerInternal();
  }

  public void inject() {
    // The flag is set before injecting, so any later call returns without injecting again.
    if (!injected) {
      injected = true;
      ((FirebaseMessagingService_GeneratedInjector) generatedComponent()).injectFirebaseMessagingService(
          (FirebaseMessagingService) this);
    }
  }

  @Override
  public void onCreate() {
    inject();
    super.onCreate();
  }
}
