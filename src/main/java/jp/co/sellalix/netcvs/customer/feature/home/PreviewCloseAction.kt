/*
 * Shared no-op object for a close callback; invoking it has no effect.
 */
package jp.co.sellalix.netcvs.customer.feature.home

internal object PreviewCloseAction : () -> Unit {
  override fun invoke() = Unit
}
