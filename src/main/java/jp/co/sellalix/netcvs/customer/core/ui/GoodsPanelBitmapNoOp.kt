/*
 * Callback that accepts a GoodsBitmap and ignores it, with no effect.
 */
package jp.co.sellalix.netcvs.customer.core.ui

private object GoodsPanelBitmapNoOp : (GoodsBitmap) -> Unit {

    override fun invoke(it: GoodsBitmap) {
        // No-op
    }
}
