/*
 * Creates ModalViewModel instances, which need no dependencies. create always returns the one
 * factory held in InstanceHolder, while each get or newInstance call builds a new view model.
 */
package jp.co.sellalix.netcvs.customer.app;

import javax.inject.Provider;

public final class ModalViewModel_Factory implements Provider {
  @Override
  public ModalViewModel get() {
    return newInstance();
  }

  public static ModalViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ModalViewModel newInstance() {
    return new ModalViewModel();
  }

  public static final class InstanceHolder {
    private static final ModalViewModel_Factory INSTANCE = new ModalViewModel_Factory();

    private InstanceHolder() {
    }
  }
}
