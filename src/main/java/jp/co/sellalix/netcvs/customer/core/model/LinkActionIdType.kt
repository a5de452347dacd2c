/*
 * Maps link kind labels to enum constants. A lookup returns the constant whose value equals the
 * given string.
 */
package jp.co.sellalix.netcvs.customer.core.model

/**
 * リンク種別
 */
enum class LinkActionIdType(
    val value: String
) {
    NOTIFICATION_CENTER("通知センタ"),
    INFO_LIST("お知らせ一覧");

    companion object {
        /**
         * 値に一致する種別を返す（一致しなければnull）
         */
        fun of(
            value: String?
        ): LinkActionIdType? {
            // A null argument also yields null, because every constant's value is non-null.
            return values().find { value == it.value }
        }
    }
}
