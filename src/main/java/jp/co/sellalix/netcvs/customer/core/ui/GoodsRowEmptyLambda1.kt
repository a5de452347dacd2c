/*
 * A single shared no-argument handler whose invoke does nothing.
 */
package jp.co.sellalix.netcvs.customer.core.ui

internal object GoodsRowEmptyLambda1 : Function0<Unit> {
  override fun invoke() {}
}
