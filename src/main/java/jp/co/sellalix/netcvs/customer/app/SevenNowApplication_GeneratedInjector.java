/*
 * Declares the single method through which SevenNowApplication receives its injected dependencies.
 */
package jp.co.sellalix.netcvs.customer.app;

public interface SevenNowApplication_GeneratedInjector {
  void injectSevenNowApplication(SevenNowApplication sevenNowApplication);
}
