/*
 * Callback that accepts an Offset and ignores it, dropping position reports.
 */
package jp.co.sellalix.netcvs.customer.core.ui

import androidx.compose.ui.geometry.Offset

private object GoodsPanelOffsetNoOp : (Offset) -> Unit {

    override fun invoke(offset: Offset) {
        // No-op
    }
}
