package jp.co.sellalix.netcvs.customer.feature.order

/**
 * 再注文ボタン用の何もしないアクション。
 */
internal object ReorderButtonNoOpAction : () -> Unit {
    /**
     * One shared instance that always does nothing when a reorder button is clicked.
     */
    override fun invoke() {
        // intentionally no operation
    }
}
