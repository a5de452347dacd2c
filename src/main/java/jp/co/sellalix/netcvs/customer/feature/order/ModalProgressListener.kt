package jp.co.sellalix.netcvs.customer.feature.order

/**
 * G19CartConfirmModal で使う、Float 値を受け取っても何もしないリスナー。
 */

object ModalProgressListener : (Float) -> Unit {
    /**
     * Every progress value, including NaN, is ignored, so callers need no checks.
     */
    override fun invoke(progress: Float) {
        // Do nothing
    }
}
