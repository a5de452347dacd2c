/*
 * Shared no-op object for a cart callback; invoking it does nothing.
 */
package jp.co.sellalix.netcvs.customer.feature.home

internal object PreviewCartAction : () -> Unit {
  override fun invoke() = Unit
}
