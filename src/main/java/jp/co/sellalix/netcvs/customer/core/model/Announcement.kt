/*
 * Holds one notice row as nullable strings, built field for field by of; every property defaults
 * to null, so Announcement() with no arguments is valid.
 */
package jp.co.sellalix.netcvs.customer.core.model

import jp.co.sellalix.netcvs.customer.core.openapi.response.ContentsListModel

data class Announcement(
    val sorting: String? = null,

    /**
     * 通知ID
     */
    val notificationId: String? = null,

    /**
     * 通知日
     */
    val notificationDate: String? = null,

    /**
     * 通知タイトル
     */
    val notificationTitle: String? = null,

    /**
     * 通知ファイル
     */
    val notificationFile: String? = null,
) {
    companion object {
        /**
         * Copies the five fields unchanged with no parsing or checks, so notificationDate stays a
         * string and nulls pass through.
         */
        fun of(value: ContentsListModel) =
            Announcement(
                sorting = value.sorting,
                notificationId = value.notificationId,
                notificationDate = value.notificationDate,
                notificationTitle = value.notificationTitle,
                notificationFile = value.notificationFile,
            )
    }
}
