/*
 * Another callback that takes an Offset and discards it without effect.
 */
package jp.co.sellalix.netcvs.customer.core.ui

import androidx.compose.ui.geometry.Offset

private object GoodsPanelOffsetNoOpAlt : (Offset) -> Unit {

    override fun invoke(offset: Offset) {
        // No-op
    }
}
