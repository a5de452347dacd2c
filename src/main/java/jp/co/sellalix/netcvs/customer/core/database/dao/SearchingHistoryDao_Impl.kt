/*
 * Implements the search history DAO over a RoomDatabase. The constructor builds a keyword
 * upsertion adapter and two reusable delete statements once, and each write method then runs one
 * of them inside its own transaction. getSearchingHistoryByDesc wraps a query in a Flow that Room
 * reruns whenever searching_history changes. LocalDateTime values are stored as strings through a
 * DateTimeConverter.
 */
package jp.co.sellalix.netcvs.customer.core.database.dao

import android.database.Cursor

import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.EntityUpsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement

import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement

import java.util.Collections
import java.util.concurrent.Callable

import jp.co.sellalix.netcvs.customer.core.database.DateTimeConverter
import jp.co.sellalix.netcvs.customer.core.database.entity.SearchingHistoryEntity

import kotlinx.coroutines.flow.Flow

@Suppress("UNCHECKED_CAST", "DEPRECATION", "ReplaceJavaStaticMethodWithKotlinAnalog")
class SearchingHistoryDao_Impl(
  __db: RoomDatabase
) : SearchingHistoryDao {
  private val __db: RoomDatabase

  /**
   * Tries the INSERT first and runs the UPDATE only if the insert fails on a unique constraint.
   * Upserting an existing keyword therefore only refreshes its updated_at, which moves it to the
   * top of the descending history.
   */
  private val __upsertionAdapterOfSearchingHistoryEntity: EntityUpsertionAdapter<SearchingHistoryEntity>

  /**
   * Each shared statement is compiled once and handed out by acquire, and every acquire is paired
   * with a release in a finally block.
   */
  private val __preparedStmtOfDelete: SharedSQLiteStatement

  private val __preparedStmtOfDeleteAll: SharedSQLiteStatement

  /**
   * Turns updatedAt into a string or null, and a null is bound as SQL NULL.
   */
  private val __dateTimeConverter: DateTimeConverter = DateTimeConverter()

  init {
    this.__db = __db
    this.__upsertionAdapterOfSearchingHistoryEntity = EntityUpsertionAdapter<SearchingHistoryEntity>(object:
    		EntityInsertionAdapter<SearchingHistoryEntity>(__db)  {
      public override fun createQuery(): String {
        return "INSERT INTO `searching_history` (`keyword`,`updated_at`) VALUES (?,?)"
      }

      public override fun bind(statement: SupportSQLiteStatement, entity: SearchingHistoryEntity) {
        if (entity.keyword == null) {
          statement.bindNull(1)
        } else {
          statement.bindString(1, entity.keyword)
        }
        val _tmp: String? = __dateTimeConverter.fromLocalDateTime(entity.updatedAt)
        if (_tmp == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, _tmp)
        }
      }
    }
    , object: EntityDeletionOrUpdateAdapter<SearchingHistoryEntity>(__db) {
      public override fun createQuery(): String {
        // The keyword is bound in both SET and WHERE, so the update rewrites the same row. A null
        // keyword matches no row, because NULL = NULL is not true in SQL.
        return "UPDATE `searching_history` SET `keyword` = ?,`updated_at` = ? WHERE `keyword` = ?"
      }

      public override fun bind(statement: SupportSQLiteStatement, entity: SearchingHistoryEntity) {
        if (entity.keyword == null) {
          statement.bindNull(1)
        } else {
          statement.bindString(1, entity.keyword)
        }
        val _tmp: String? = __dateTimeConverter.fromLocalDateTime(entity.updatedAt)
        if (_tmp == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, _tmp)
        }
        if (entity.keyword == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, entity.keyword)
        }
      }
    })
    this.__preparedStmtOfDelete = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = """
                |
        |        DELETE FROM searching_history
        |        WHERE keyword = ?
        |        
                """.trimMargin()
        return _query
      }
    }
    this.__preparedStmtOfDeleteAll = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = """
                |
        |        DELETE FROM searching_history
        |        
                """.trimMargin()
        return _query
      }
    }
  }

  public override fun upsert(searchingHistoryEntity: SearchingHistoryEntity) {
    // Checks that this blocking call is not made inside a suspending transaction.
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __upsertionAdapterOfSearchingHistoryEntity.upsert(searchingHistoryEntity)
      // Marks the transaction to commit. If upsert throws, this step is skipped and endTransaction
      // rolls the work back.
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  public override fun delete(keyword: String) {
    __db.assertNotSuspendingTransaction()
    // The statement is acquired before the transaction and released after endTransaction, so it
    // goes back to the pool even when the delete throws.
    val _stmt: SupportSQLiteStatement = __preparedStmtOfDelete.acquire()
    if (keyword == null) {
      _stmt.bindNull(1)
    } else {
      _stmt.bindString(1, keyword)
    }
    __db.beginTransaction()
    try {
      _stmt.executeUpdateDelete()
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
      __preparedStmtOfDelete.release(_stmt)
    }
  }

  public override fun deleteAll() {
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAll.acquire()
    __db.beginTransaction()
    try {
      _stmt.executeUpdateDelete()
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
      __preparedStmtOfDeleteAll.release(_stmt)
    }
  }

  public override fun getSearchingHistoryByDesc(): Flow<List<String?>> {
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire("""
        |
        |        SELECT keyword
        |        FROM searching_history
        |        ORDER BY updated_at DESC
        |        
        """.trimMargin(), 0)
    // false means the query does not run inside a transaction. The listed table is observed, and
    // every change to it reruns call and emits a fresh list.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("searching_history"), object : Callable<List<String?>> {
      public override fun call(): List<String?> {
        val _cursor: Cursor = query(__db, _statement, false)
        try {
          // The cursor's row count sizes the list up front.
          val _result: MutableList<String?> = ArrayList<String?>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: String?
            if (_cursor.isNull(0)) {
              _item = null
            } else {
              _item = _cursor.getString(0)
            }
            _result.add(_item)
          }
          return _result
        } finally {
          // The cursor is closed after every run, including a failing one.
          _cursor.close()
        }
      }

      // The same query object serves every rerun of the Flow, so it is released only when this
      // callable is garbage-collected.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  companion object {
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> {
      // Reports no required converter classes, because the DateTimeConverter used here is created
      // directly as a field.
      return Collections.emptyList()
    }
  }
}
