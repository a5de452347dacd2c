/*
 * Click callback that forwards the goods image's rectangle to onClickGoods.
 */
package jp.co.sellalix.netcvs.customer.core.ui

import androidx.compose.ui.geometry.Rect
import kotlin.jvm.internal.Ref

private class GoodsPanelBottomLayerClick(
    private val onClickGoods: (Rect) -> Unit,
    private val imageRect: Ref.ObjectRef<Rect>,
) : () -> Unit {

    override fun invoke() {
        // The holder is read on each click, so the most recently stored rectangle is sent.
        onClickGoods(imageRect.element)
    }
}
