/*
 * Stores notifications in notification_for_all with a displayed flag per row. The rowid returned
 * by insert is what later single-row deletes and flag updates take.
 */
package jp.co.sellalix.netcvs.customer.core.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

import jp.co.sellalix.netcvs.customer.core.database.entity.NotificationForAllEntity

@Dao
interface NotificationForAllDao {
    @Query("SELECT * FROM notification_for_all")
    fun getAll(): List<NotificationForAllEntity>

    /**
     * With no argument, only rows whose displayed_flg is false are returned.
     */
    @Query("SELECT * FROM notification_for_all WHERE displayed_flg = :displayedFlg")
    fun getAllDisplay(displayedFlg: Boolean = false): List<NotificationForAllEntity>

    @Insert
    fun insert(entity: NotificationForAllEntity): Long

    @Query("DELETE FROM notification_for_all WHERE rowid = :rowId")
    fun delete(rowId: Long)

    @Query("DELETE FROM notification_for_all")
    fun delete()

    /**
     * displayedFlg comes first, so marking one row needs a named argument, e.g.
     * updateDisplayedFlg(rowId = id). An unknown rowId changes nothing.
     */
    @Query("UPDATE notification_for_all SET displayed_flg = :displayedFlg WHERE rowid = :rowId")
    fun updateDisplayedFlg(displayedFlg: Boolean = true, rowId: Long)

    @Query("UPDATE notification_for_all SET displayed_flg = :displayedFlg")
    fun updateDisplayedFlg(displayedFlg: Boolean = true)
}
