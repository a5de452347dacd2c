/*
 * Stores and prunes a history of viewed goods in the Room table goods_browsing_history, where rows
 * are matched by store_no and goods_code. Writes go through upsert, so viewing the same goods
 * again in a store rewrites its browsed_at instead of adding a row. Reads return one store's goods
 * codes from a start time, newest first. Pruning works either by a cutoff time or by keeping a
 * fixed number of the newest rows. Every method is blocking, and each write runs in its own
 * transaction.
 */
package jp.co.sellalix.netcvs.customer.core.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import jp.co.sellalix.netcvs.customer.core.database.DateTimeConverter;
import jp.co.sellalix.netcvs.customer.core.database.entity.GoodsBrowsingHistoryEntity;

import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class GoodsBrowsingHistoryDao_Impl implements GoodsBrowsingHistoryDao {
  private final RoomDatabase __db;

  private final EntityDeletionOrUpdateAdapter<GoodsBrowsingHistoryEntity> __deletionAdapterOfGoodsBrowsingHistoryEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteOldEntities_1;

  private final SharedSQLiteStatement __preparedStmtOfDeleteOldEntities_2;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final EntityUpsertionAdapter<GoodsBrowsingHistoryEntity> __upsertionAdapterOfGoodsBrowsingHistoryEntity;

  /**
   * Turns LocalDateTime into the text bound for browsed_at; all time bindings and comparisons here
   * use that converted form.
   */
  private final DateTimeConverter __dateTimeConverter = new DateTimeConverter();

  public GoodsBrowsingHistoryDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    // Removes only the row matching both store_no and goods_code of the given entity; its
    // browsed_at is ignored.
    this.__deletionAdapterOfGoodsBrowsingHistoryEntity = new EntityDeletionOrUpdateAdapter<GoodsBrowsingHistoryEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `goods_browsing_history` WHERE `store_no` = ? AND `goods_code` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final GoodsBrowsingHistoryEntity entity) {
        // A null key part binds NULL, and `= NULL` is never true in SQL, so such an entity deletes
        // nothing.
        if (entity.getStoreNo() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getStoreNo());
        }
        if (entity.getGoodsCode() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getGoodsCode());
        }
      }
    };
    this.__preparedStmtOfDeleteOldEntities_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "\n"
                + "        DELETE FROM goods_browsing_history\n"
                + "        WHERE browsed_at <= ?\n"
                + "        ";
        return _query;
      }
    };
    // The subquery takes the browsed_at of the row just past the newest maxSize rows, and every
    // row at or before it is removed. Example: with five rows at t1<t2<t3<t4<t5 and maxSize 3,
    // OFFSET 3 picks t2, so t1 and t2 go and three rows remain. With maxSize rows or fewer, the
    // subquery is NULL and nothing is deleted. Rows sharing the cutoff time are all removed, which
    // can leave fewer than maxSize. There is no store filter, so the limit spans all stores.
    this.__preparedStmtOfDeleteOldEntities_2 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "\n"
                + "        DELETE FROM goods_browsing_history\n"
                + "        WHERE browsed_at <= (\n"
                + "            SELECT browsed_at\n"
                + "            FROM goods_browsing_history\n"
                + "            ORDER BY browsed_at DESC\n"
                + "            LIMIT 1 OFFSET ?\n"
                + "        )\n"
                + "        ";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "\n"
                + "        DELETE FROM goods_browsing_history\n"
                + "        ";
        return _query;
      }
    };
    // Upsert runs this INSERT first and falls back to the UPDATE below when the insert hits a
    // uniqueness conflict.
    this.__upsertionAdapterOfGoodsBrowsingHistoryEntity = new EntityUpsertionAdapter<GoodsBrowsingHistoryEntity>(new EntityInsertionAdapter<GoodsBrowsingHistoryEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT INTO `goods_browsing_history` (`store_no`,`goods_code`,`browsed_at`) VALUES (?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final GoodsBrowsingHistoryEntity entity) {
        if (entity.getStoreNo() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getStoreNo());
        }
        if (entity.getGoodsCode() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getGoodsCode());
        }
        final String _tmp = __dateTimeConverter.fromLocalDateTime(entity.getBrowsedAt());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp);
        }
      }
    }, new EntityDeletionOrUpdateAdapter<GoodsBrowsingHistoryEntity>(__db) {
      @Override
      public String createQuery() {
        // The key is bound twice: positions 1 and 2 set the new values and positions 4 and 5
        // locate the existing row. Both come from the same entity, so in effect only browsed_at
        // changes.
        return "UPDATE `goods_browsing_history` SET `store_no` = ?,`goods_code` = ?,`browsed_at` = ? WHERE `store_no` = ? AND `goods_code` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final GoodsBrowsingHistoryEntity entity) {
        if (entity.getStoreNo() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getStoreNo());
        }
        if (entity.getGoodsCode() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getGoodsCode());
        }
        final String _tmp = __dateTimeConverter.fromLocalDateTime(entity.getBrowsedAt());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp);
        }
        if (entity.getStoreNo() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getStoreNo());
        }
        if (entity.getGoodsCode() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getGoodsCode());
        }
      }
    });
  }

  /**
   * DateTimeConverter is instantiated in a field of this class, so no converter has to be supplied
   * from outside.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void delete(final GoodsBrowsingHistoryEntity entity) {
    // Guards against running this blocking call inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfGoodsBrowsingHistoryEntity.handle(entity);
      // Reached only if handle did not throw; otherwise endTransaction rolls the delete back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int getCount() {
    final String _sql = "\n"
            + "        SELECT COUNT(*)\n"
            + "        FROM goods_browsing_history\n"
            + "        ";
    // A pooled query with no arguments; release in the finally returns it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) always yields one row, so the 0 fallback only covers an empty cursor.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<String> getGoodsCodeListByDesc(final String storeNo,
      final LocalDateTime fromDateTime) {
    final String _sql = "\n"
            + "        SELECT goods_code\n"
            + "        FROM goods_browsing_history\n"
            + "        WHERE store_no = ? AND browsed_at >= ?\n"
            + "        ORDER BY browsed_at DESC\n"
            + "        ";
    // Two arguments: store_no, then the lower time bound, which is inclusive.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (storeNo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, storeNo);
    }
    _argIndex = 2;
    // If the converter yields null, NULL is bound, and `browsed_at >= NULL` matches no row, so the
    // list comes back empty.
    final String _tmp = __dateTimeConverter.fromLocalDateTime(fromDateTime);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Sized from the cursor's row count. Rows arrive newest first, and a NULL goods_code is kept
      // as a null entry.
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Takes the shared compiled statement. Releasing it in the finally lets later calls reuse it
    // even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void upsert(final GoodsBrowsingHistoryEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Saving the same store and goods again updates the existing row's browsed_at rather than
      // adding a duplicate.
      __upsertionAdapterOfGoodsBrowsingHistoryEntity.upsert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteOldEntities(final LocalDateTime deleteDateTime) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOldEntities_1.acquire();
    int _argIndex = 1;
    // Rows browsed at or before this time are deleted; the bound is inclusive.
    final String _tmp = __dateTimeConverter.fromLocalDateTime(deleteDateTime);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmp);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteOldEntities_1.release(_stmt);
    }
  }

  @Override
  public void deleteOldEntities(final int maxSize) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOldEntities_2.acquire();
    int _argIndex = 1;
    // maxSize becomes the OFFSET. With 0, the cutoff is the newest row itself, so every row is
    // removed.
    _stmt.bindLong(_argIndex, maxSize);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteOldEntities_2.release(_stmt);
    }
  }
}
