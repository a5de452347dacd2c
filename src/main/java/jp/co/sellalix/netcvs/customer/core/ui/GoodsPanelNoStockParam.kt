/*
 * Callback that accepts a G18ScreenParam and ignores it, producing no side effect at all.
 */
package jp.co.sellalix.netcvs.customer.core.ui

import jp.co.sellalix.netcvs.customer.core.model.screen.G18ScreenParam

private object GoodsPanelNoStockParam : (G18ScreenParam) -> Unit {

    override fun invoke(it: G18ScreenParam) {
        // No-op
    }
}
