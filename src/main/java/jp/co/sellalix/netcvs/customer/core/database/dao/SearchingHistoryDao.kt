/*
 * Keeps the search keyword history. Keywords come back newest first as a Flow, and rows are
 * upserted, deleted by keyword or cleared.
 */
package jp.co.sellalix.netcvs.customer.core.database.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert

import jp.co.sellalix.netcvs.customer.core.database.entity.SearchingHistoryEntity

import kotlinx.coroutines.flow.Flow

@Dao
interface SearchingHistoryDao {
    @Query(
        """
        SELECT keyword
        FROM searching_history
        ORDER BY updated_at DESC
        """
    )
    fun getSearchingHistoryByDesc(): Flow<List<String?>>

    @Query(
        """
        DELETE FROM searching_history
        """
    )
    fun deleteAll()

    @Query(
        """
        DELETE FROM searching_history
        WHERE keyword = :keyword
        """
    )
    /**
     * Matches by equality, so rows with a null keyword are removed only by deleteAll.
     */
    fun delete(keyword: String)

    @Upsert
    fun upsert(searchingHistoryEntity: SearchingHistoryEntity)
}
