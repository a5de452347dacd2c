/*
 * Shared no-op object for a favorite callback; invoking it has no effect.
 */
package jp.co.sellalix.netcvs.customer.feature.home

internal object PreviewFavoriteAction : () -> Unit {
  override fun invoke() = Unit
}
