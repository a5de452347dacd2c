/*
 * Stores notifications in notification_for_target with a displayed flag per row. Callers keep the
 * rowid returned by insert to delete a single row or update its flag later.
 */
package jp.co.sellalix.netcvs.customer.core.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

import jp.co.sellalix.netcvs.customer.core.database.entity.NotificationForTargetEntity

@Dao
interface NotificationForTargetDao {
    @Query("SELECT * FROM notification_for_target")
    fun getAll(): List<NotificationForTargetEntity>

    /**
     * Defaults to false, so a bare call lists only rows not yet flagged as displayed.
     */
    @Query("SELECT * FROM notification_for_target WHERE displayed_flg = :displayedFlg")
    fun getAllDisplay(displayedFlg: Boolean = false): List<NotificationForTargetEntity>

    @Insert
    fun insert(entity: NotificationForTargetEntity): Long

    @Query("DELETE FROM notification_for_target WHERE rowid = :rowId")
    fun delete(rowId: Long)

    @Query("DELETE FROM notification_for_target")
    fun delete()

    /**
     * Because rowId follows a defaulted parameter, pass it by name to keep the default true.
     */
    @Query("UPDATE notification_for_target SET displayed_flg = :displayedFlg WHERE rowid = :rowId")
    fun updateDisplayedFlg(displayedFlg: Boolean = true, rowId: Long)

    /**
     * Sets the flag on every row in the table, and defaults to true.
     */
    @Query("UPDATE notification_for_target SET displayed_flg = :displayedFlg")
    fun updateDisplayedFlg(displayedFlg: Boolean = true)
}
