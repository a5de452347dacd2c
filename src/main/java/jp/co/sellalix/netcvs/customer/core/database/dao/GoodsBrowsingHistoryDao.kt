/*
 * Reads and prunes a history of browsed goods in the goods_browsing_history table through Room
 * queries, scoped by store when read. Entries are written with upsert and trimmed either by count
 * or by a browsed_at cutoff.
 */
package jp.co.sellalix.netcvs.customer.core.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import java.time.LocalDateTime

import jp.co.sellalix.netcvs.customer.core.database.entity.GoodsBrowsingHistoryEntity

@Dao
interface GoodsBrowsingHistoryDao {
    @Delete
    fun delete(goodsBrowsingHistoryEntity: GoodsBrowsingHistoryEntity)

    @Query("SELECT COUNT(*) FROM goods_browsing_history")
    fun getCount(): Int

    @Query(
        """
        SELECT goods_code
        FROM goods_browsing_history
        WHERE store_no = :storeNo AND browsed_at >= :fromDateTime
        ORDER BY browsed_at DESC
        """
    )
    fun getGoodsCodeListByDesc(
        storeNo: String,
        fromDateTime: LocalDateTime,
    ): List<String>

    @Query(
        """
        DELETE FROM goods_browsing_history
        """
    )
    fun deleteAll()

    /**
     * Keeps the remainedCount rows with the highest rowid and deletes the rest, so age here is
     * judged by rowid, not browsed_at. With 30 rows and remainedCount 20, the 10 lowest rowids go,
     * and 0 empties the table.
     */
    @Query(
        """
        DELETE FROM goods_browsing_history
        WHERE goods_browsing_history.rowid NOT IN (
            SELECT rowid
            FROM goods_browsing_history
            ORDER BY rowid DESC
            LIMIT :remainedCount
        )
        """
    )
    fun deleteOldEntities(remainedCount: Int)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun upsert(goodsBrowsingHistoryEntity: GoodsBrowsingHistoryEntity)

    /**
     * The bound is inclusive, so a row browsed exactly at browsedAt is deleted.
     */
    @Query(
        """
        DELETE FROM goods_browsing_history
        WHERE goods_browsing_history.browsed_at <= :browsedAt
        """
    )
    fun deleteOldEntities(browsedAt: LocalDateTime)
}
