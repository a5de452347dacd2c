/*
 * A single object whose invoke receives a layout result and does nothing.
 */
package jp.co.sellalix.netcvs.customer.core.ui

import androidx.compose.ui.text.TextLayoutResult

internal object TextKtNoToSansJpText1 : Function1<TextLayoutResult, Unit> {
    override fun invoke(it: TextLayoutResult) { }
}
