package jp.co.sellalix.netcvs.customer.feature.order

/**
 * G19CartConfirmModal で使う、何もしないアクション。
 */

object NoOpAction1 : () -> Unit {
    /**
     * This is intentionally empty; each call has no effect and may be repeated.
     */
    override fun invoke() {
        // Do nothing
    }
}
