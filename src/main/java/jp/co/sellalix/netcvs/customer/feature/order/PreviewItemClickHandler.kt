/*
 * Takes a callback for previews and drops it without ever calling it.
 */
package jp.co.sellalix.netcvs.customer.feature.order

/**
 * G19CartConfirmModal のプレビューで使う、コールバックを受け取っても何もしないハンドラー。
 */

object PreviewItemClickHandler : (() -> Unit) -> Unit {
    override fun invoke(callback: () -> Unit) {
        // Preview用のNoOp
    }
}
