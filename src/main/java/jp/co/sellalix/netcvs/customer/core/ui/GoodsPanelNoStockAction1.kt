/*
 * No-argument callback whose invocation has no effect for no-stock slots.
 */
package jp.co.sellalix.netcvs.customer.core.ui

private object GoodsPanelNoStockAction1 : () -> Unit {

    override fun invoke() {
        // No-op
    }
}
