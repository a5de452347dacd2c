/*
 * Declares the single method through which ReceiveActivity receives its injected dependencies.
 */
package jp.co.sellalix.netcvs.customer.app;

public interface ReceiveActivity_GeneratedInjector {
  void injectReceiveActivity(ReceiveActivity receiveActivity);
}
