package jp.co.sellalix.netcvs.customer.feature.order

/**
 * G19CartConfirmModal で使う、何もしないアクション。
 */

object NoOpAction3 : () -> Unit {
    /**
     * This is intentionally empty; it is a callback that does nothing when invoked.
     */
    override fun invoke() {
        // Do nothing
    }
}
