/*
 * Another no-argument callback that does nothing, suited to preview handlers.
 */
package jp.co.sellalix.netcvs.customer.core.ui

private object GoodsPanelPreviewAction2 : () -> Unit {

    override fun invoke() {
        // No-op
    }
}
