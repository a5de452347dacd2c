/*
 * No-argument callback whose invocation has no effect for an empty action.
 */
package jp.co.sellalix.netcvs.customer.core.ui

private object GoodsPanelEmptyAction : () -> Unit {

    override fun invoke() {
        // No-op
    }
}
