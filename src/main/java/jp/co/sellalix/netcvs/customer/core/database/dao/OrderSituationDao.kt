/*
 * Keeps order situation rows in order_situation. Callers can read them all, write one with upsert,
 * and delete one or all.
 */
package jp.co.sellalix.netcvs.customer.core.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import jp.co.sellalix.netcvs.customer.core.database.entity.OrderSituationEntity

@Dao
interface OrderSituationDao {
    @Query(
        """
        SELECT * FROM order_situation
        """,
    )
    fun getAll(): List<OrderSituationEntity>

    /**
     * REPLACE removes a row whose key conflicts and inserts the new one, rather than updating the
     * old row in place.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun upsert(orderSituationEntity: OrderSituationEntity)

    @Delete
    fun delete(orderSituationEntity: OrderSituationEntity)

    @Query(
        """
        DELETE FROM order_situation
        """,
    )
    fun deleteAll()
}
