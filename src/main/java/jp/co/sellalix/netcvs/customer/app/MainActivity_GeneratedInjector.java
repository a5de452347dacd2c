/*
 * Declares the single method through which MainActivity receives its injected dependencies.
 */
package jp.co.sellalix.netcvs.customer.app;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
