package jp.co.sellalix.netcvs.customer.feature.order

/**
 * G19CartConfirmModal で使う、何もしないアクション。
 */

object NoOpAction2 : () -> Unit {
    /**
     * This is intentionally empty; invoking it any number of times changes no state.
     */
    override fun invoke() {
        // Do nothing
    }
}
