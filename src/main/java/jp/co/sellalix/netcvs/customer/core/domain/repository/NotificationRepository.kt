/*
 * Declares storage of campaign notifications in which every method takes an isAllTarget flag, with
 * overloads that act on one rowId or on all rows.
 */
package jp.co.sellalix.netcvs.customer.core.domain.repository

import jp.co.sellalix.netcvs.customer.core.model.NotificationData

interface NotificationRepository {
    /**
     * The element type is nullable, unlike getAllDisplayedNotification, so callers must skip null
     * entries.
     */
    suspend fun getAllNotification(isAllTarget: Boolean): List<NotificationData.Campaign?>
    /**
     * Returns a Long, the same type that the single-row overloads take as rowId.
     */
    suspend fun insertNotification(data: NotificationData.Campaign): Long
    suspend fun deleteNotification(isAllTarget: Boolean, rowId: Long)
    suspend fun deleteNotification(isAllTarget: Boolean)
    suspend fun getAllDisplayedNotification(isAllTarget: Boolean): List<NotificationData.Campaign>
    suspend fun updateDisplayedFlg(isAllTarget: Boolean, rowId: Long)
    suspend fun updateDisplayedFlg(isAllTarget: Boolean)
}
