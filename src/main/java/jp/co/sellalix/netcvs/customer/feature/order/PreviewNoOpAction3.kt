/*
 * An action for previews whose invoke does nothing and keeps no state.
 */
package jp.co.sellalix.netcvs.customer.feature.order

/**
 * G19CartConfirmModal のプレビューで使う、何もしないアクション。
 */

object PreviewNoOpAction3 : () -> Unit {
    override fun invoke() {
        // Preview用のNoOp
    }
}
