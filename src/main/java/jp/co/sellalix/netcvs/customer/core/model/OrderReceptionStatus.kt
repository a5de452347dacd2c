/*
 * Maps a reception label plus a reorder flag to one of three reception states, each of which keeps
 * its label as value.
 */
package jp.co.sellalix.netcvs.customer.core.model

/**
 * 受付状態
 */
enum class OrderReceptionStatus(val value: String) {
    Available("受付中"),
    OutOfHours("受付時間外"),
    Stopped("受付停止中"),
    ;
    companion object {

        /**
         * A reorderFlg of true gives Available for any label, while the other two states need the
         * flag to be exactly false, so a null flag with either label returns null.
         */
        fun of(value: String?, reorderFlg: Boolean?): OrderReceptionStatus? {
            return when {
                value == "受付中" || reorderFlg == true -> Available
                value == "受付時間外" && reorderFlg == false -> OutOfHours
                value == "受付停止中" && reorderFlg == false -> Stopped
                else -> null
            }
        }
    }
}
