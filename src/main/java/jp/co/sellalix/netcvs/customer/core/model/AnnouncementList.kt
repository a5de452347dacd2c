/*
 * Turns a notice list response into a contents ID and a list of Announcement.
 */
package jp.co.sellalix.netcvs.customer.core.model

import jp.co.sellalix.netcvs.customer.core.openapi.response.NotificationRowModel

data class AnnouncementList(
    /**
     * 通知一覧コンテンツID
     */
    val contentsId: String? = null,

    /**
     * 通知リスト
     */
    val announcement: List<Announcement>? = null,
) {
    companion object {
        /**
         * A null value or a null contentsList yields a null announcement list, not an empty one.
         */
        fun of(value: NotificationRowModel?) =
            AnnouncementList(
                contentsId = value?.contentsId,
                announcement = value?.contentsList?.map { Announcement.of(it) },
            )
    }
}
