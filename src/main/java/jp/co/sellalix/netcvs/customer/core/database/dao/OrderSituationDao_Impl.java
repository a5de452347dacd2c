/*
 * Implements the order-situation DAO on a Room database. It reads every row of order_situation
 * into entities, deletes one row by order number, clears the table, and inserts or updates a
 * single row. The constructor builds the prepared adapters and the shared statement once. Each
 * write method then runs its adapter inside a transaction begun and ended on the shared db, while
 * getAll runs a plain query and maps each cursor row. All four methods block the calling thread
 * and refuse to run inside a suspending transaction.
 */
package jp.co.sellalix.netcvs.customer.core.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import jp.co.sellalix.netcvs.customer.core.database.entity.OrderSituationEntity;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class OrderSituationDao_Impl implements OrderSituationDao {
  // Database the adapters and the shared statement were built on; every method begins, marks and
  // ends its transaction on it.
  private final RoomDatabase db;

  private final EntityDeletionOrUpdateAdapter<OrderSituationEntity> __deletionAdapterOfOrderSituationEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final EntityUpsertionAdapter<OrderSituationEntity> __upsertionAdapterOfOrderSituationEntity;

  public OrderSituationDao_Impl(RoomDatabase __db) {
    this.db = __db;
    // Deletes by the key column only. A null order number binds NULL, and since `= NULL` matches
    // no row in SQL, such an entity deletes nothing.
    this.__deletionAdapterOfOrderSituationEntity = new EntityDeletionOrUpdateAdapter<OrderSituationEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `order_situation` WHERE `order_no` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, OrderSituationEntity entity) {
        if (entity.getOrderNo() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getOrderNo());
        }
      }
    };
    // One reusable statement shared across calls, so deleteAll must acquire it before use and
    // release it afterwards to let a later call reuse it.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "\n"
                + "        DELETE FROM order_situation\n"
                + "        ";
        return _query;
      }
    };
    // Upsert pairs a plain insert with an update. Room runs the insert first and, when that fails
    // on a unique constraint, runs the update with the same entity instead.
    this.__upsertionAdapterOfOrderSituationEntity = new EntityUpsertionAdapter<OrderSituationEntity>(
        new EntityInsertionAdapter<OrderSituationEntity>(__db) {
          @Override
          public String createQuery() {
            return "INSERT INTO `order_situation` (`order_no`,`order_status`) VALUES (?,?)";
          }

          @Override
          public void bind(SupportSQLiteStatement statement, OrderSituationEntity entity) {
            if (entity.getOrderNo() == null) {
              statement.bindNull(1);
            } else {
              statement.bindString(1, entity.getOrderNo());
            }
            if (entity.getOrderStatus() == null) {
              statement.bindNull(2);
            } else {
              statement.bindString(2, entity.getOrderStatus());
            }
          }
        },
        new EntityDeletionOrUpdateAdapter<OrderSituationEntity>(__db) {
          @Override
          public String createQuery() {
            // Parameters 1 and 3 both take the order number, so the key is set to its own value
            // and in effect only order_status changes on the matched row.
            return "UPDATE `order_situation` SET `order_no`"
                    + " = ?,`order_status` = ? WHERE `order_no` = ?";
          }

          @Override
          public void bind(SupportSQLiteStatement statement, OrderSituationEntity entity) {
            if (entity.getOrderNo() == null) {
              statement.bindNull(1);
            } else {
              statement.bindString(1, entity.getOrderNo());
            }
            if (entity.getOrderStatus() == null) {
              statement.bindNull(2);
            } else {
              statement.bindString(2, entity.getOrderStatus());
            }
            if (entity.getOrderNo() == null) {
              statement.bindNull(3);
            } else {
              statement.bindString(3, entity.getOrderNo());
            }
          }
        }
    );
  }

  // Returns an empty list because every column here is bound and read as a plain string, so no
  // type converter is involved.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void delete(final OrderSituationEntity order) {
    // Fails fast when called from inside a suspending transaction, because this method blocks the
    // thread.
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // If handle throws, setTransactionSuccessful is skipped and endTransaction in the finally
      // block rolls the delete back.
      __deletionAdapterOfOrderSituationEntity.handle(order);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction opens and released only after it ends, so
    // it is held for the whole write even when the write throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    db.beginTransaction();
    try {
      // Removes every row; on an empty table it affects zero rows and still commits.
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<OrderSituationEntity> getAll() {
    final String _sql = "\n"
            + "            SELECT *\n"
            + "            FROM order_situation\n"
            + "        ";
    // Query without bind arguments; handed back in the finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    // The false argument asks for no in-memory copy of the cursor, and null means the query has no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop; a missing column throws
      // instead of reading the wrong slot.
      final int _cursorIndexOfOrderNo = CursorUtil.getColumnIndexOrThrow(_cursor, "order_no");
      final int _cursorIndexOfOrderStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "order_status");
      // Sized to the row count up front; an empty table yields an empty list, never null.
      final List<OrderSituationEntity> _result = new ArrayList<OrderSituationEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final OrderSituationEntity _item;
        final String _tmpOrderNo;
        // SQL NULL is carried into the entity as a Java null instead of being read with getString.
        if (_cursor.isNull(_cursorIndexOfOrderNo)) {
          _tmpOrderNo = null;
        } else {
          _tmpOrderNo = _cursor.getString(_cursorIndexOfOrderNo);
        }
        final String _tmpOrderStatus;
        if (_cursor.isNull(_cursorIndexOfOrderStatus)) {
          _tmpOrderStatus = null;
        } else {
          _tmpOrderStatus = _cursor.getString(_cursorIndexOfOrderStatus);
        }
        _item = new OrderSituationEntity(_tmpOrderNo,_tmpOrderStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor closes first and then the query is released, on a normal return and on an
      // exception alike.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void upsert(final OrderSituationEntity orderStatus) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // For example, upserting order A with status X when A already exists makes the insert fail
      // on the key, and the update then sets status X on A's row.
      __upsertionAdapterOfOrderSituationEntity.upsert(orderStatus);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }
}
