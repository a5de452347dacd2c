/*
 * Stores, changes, deletes and reads rows of the notification_for_all table through the Room
 * database passed to the constructor. The constructor builds one insertion adapter and four
 * reusable update or delete statements; each write method takes one of them, binds its arguments,
 * runs it inside its own transaction and hands it back. The two read methods build a fresh query
 * on each call, walk the cursor and turn each row into a NotificationForAllEntity, closing the
 * cursor whatever happens. Booleans are stored as 1 or 0 and missing text is stored as SQL NULL,
 * so what insert writes is what getAll and getAllDisplay read back.
 */
package jp.co.sellalix.netcvs.customer.core.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import jp.co.sellalix.netcvs.customer.core.database.entity.NotificationForAllEntity;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Implements NotificationForAllDao on one shared RoomDatabase; each method does its database work
 * on the calling thread and returns only when that work is done.
 */
public final class NotificationForAllDao_Impl implements NotificationForAllDao {
  /**
   * Database that every statement and query here runs against; its beginTransaction and
   * endTransaction calls wrap each write.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused on every insert call; it compiles the INSERT OR
   * IGNORE statement and binds an entity's eleven fields to it.
   */
  private final EntityInsertionAdapter<NotificationForAllEntity> __insertionAdapterOfNotificationForAllEntity;

  /**
   * Reusable statement that sets displayed_flg on all rows of the table in one run.
   */
  private final SharedSQLiteStatement __updateDisplayedFlgStatement;

  /**
   * Reusable statement that sets displayed_flg only on the row whose rowId matches.
   */
  private final SharedSQLiteStatement __updateDisplayedFlgByRowIdStatement;

  /**
   * Reusable statement that removes one row by rowId.
   */
  private final SharedSQLiteStatement __deleteByRowIdStatement;

  /**
   * Reusable statement that empties the whole table.
   */
  private final SharedSQLiteStatement __deleteAllStatement;

  public NotificationForAllDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNotificationForAllEntity = new EntityInsertionAdapter<NotificationForAllEntity>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE makes SQLite skip, without an error, a row that breaks a constraint, and the
        // stored row is left as it was. nullif(?, 0) turns a bound id of 0 into NULL: an entity
        // with id 0 inserts NULL for row_id, while an entity with id 7 inserts 7.
        return "INSERT OR IGNORE INTO `notification_for_all` (`row_id`,`display_start_date`,`display_end_date`,`title`,`message`,`category`,`feature_id`,`detail_page_url`,`image_url`,`notified_at`,`displayed_flg`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, NotificationForAllEntity entity) {
        // Parameter positions must follow the column list in createQuery: position 1 is row_id and
        // position 11 is displayed_flg.
        statement.bindLong(1, entity.getRowId());
        // A missing text field is bound as SQL NULL; the read methods check isNull and turn it
        // back into Java null, so null survives the round trip.
        if (entity.getDisplayStartDate() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getDisplayStartDate());
        }
        if (entity.getDisplayEndDate() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getDisplayEndDate());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getTitle());
        }
        if (entity.getMessage() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getMessage());
        }
        if (entity.getCategory() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getCategory());
        }
        if (entity.getFeatureId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getFeatureId());
        }
        if (entity.getDetailPageUrl() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getDetailPageUrl());
        }
        if (entity.getImageUrl() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getImageUrl());
        }
        // notifiedAt is bound as a plain long with no conversion, and the read methods take it
        // back with getLong.
        statement.bindLong(10, entity.getNotifiedAt());
        final int _tmp;
        // SQLite has no boolean type, so true is stored as 1 and false as 0; getAllDisplay depends
        // on exactly these two values when it filters.
        _tmp = entity.getDisplayedFlg() ? 1 : 0;
        statement.bindLong(11, _tmp);
      }
    };
    this.__updateDisplayedFlgStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so one call changes displayed_flg on every row in the table.
        final String _query = "UPDATE notification_for_all SET displayed_flg = ?";
        return _query;
      }
    };
    this.__updateDisplayedFlgByRowIdStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The line breaks and spaces around the SQL are only whitespace and do not change what the
        // statement does.
        final String _query = "\n"
                + "        UPDATE notification_for_all\n"
                + "        SET displayed_flg = ?\n"
                + "        WHERE rowId = ?\n"
                + "        ";
        return _query;
      }
    };
    this.__deleteByRowIdStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "\n"
                + "        DELETE FROM notification_for_all\n"
                + "        WHERE rowId = ?\n"
                + "        ";
        return _query;
      }
    };
    this.__deleteAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row; running it on a table that is already empty changes nothing and
        // raises no error.
        final String _query = "DELETE FROM notification_for_all";
        return _query;
      }
    };
  }

  /**
   * Returns an empty list because every field here maps straight to a column type and no type
   * converter is needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Returns the id SQLite gives the new row, or -1 when OR IGNORE skipped the row because of a
   * conflict, so a caller can tell a skipped insert from a stored one.
   */
  @Override
  public long insert(final NotificationForAllEntity notificationForAll) {
    // Room's check that this blocking call is not made from inside a coroutine-suspending
    // transaction; if it is, it throws before any work starts.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfNotificationForAllEntity.insertAndReturnId(notificationForAll);
      // Marks the transaction for commit only after the insert has returned; if insertAndReturnId
      // throws, this line is skipped and endTransaction rolls the insert back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateDisplayedFlg(final boolean flg) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement, or a new one while another caller holds it,
    // so release must always follow in finally.
    final SupportSQLiteStatement _stmt = __updateDisplayedFlgStatement.acquire();
    int _argIndex = 1;
    final int _tmp;
    _tmp = flg ? 1 : 0;
    // The flag is bound before the transaction opens: true binds 1 and false binds 0.
    _stmt.bindLong(_argIndex, _tmp);
    __db.beginTransaction();
    try {
      // The count of changed rows is thrown away, so an empty table is not treated as a failure.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release runs after endTransaction, so the statement goes back for reuse whether the update
      // committed or rolled back.
      __updateDisplayedFlgStatement.release(_stmt);
    }
  }

  /**
   * Unlike the one-argument overload, this changes only the row whose rowId equals the argument;
   * an id with no row changes nothing and raises no error.
   */
  @Override
  public void updateDisplayedFlg(final boolean flg, final long rowId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __updateDisplayedFlgByRowIdStatement.acquire();
    int _argIndex = 1;
    final int _tmp;
    _tmp = flg ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    // Position 2 fills the WHERE placeholder, while position 1 holds the value for SET.
    _stmt.bindLong(_argIndex, rowId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __updateDisplayedFlgByRowIdStatement.release(_stmt);
    }
  }

  /**
   * Deletes at most one row; a rowId that matches nothing leaves the table unchanged and the
   * method returns normally.
   */
  @Override
  public void delete(final long rowId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __deleteByRowIdStatement.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, rowId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __deleteByRowIdStatement.release(_stmt);
    }
  }

  @Override
  public void delete() {
    __db.assertNotSuspendingTransaction();
    // This statement has no placeholders, so nothing is bound before it runs.
    final SupportSQLiteStatement _stmt = __deleteAllStatement.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __deleteAllStatement.release(_stmt);
    }
  }

  /**
   * Returns every row in whatever order SQLite yields, since the query has no ORDER BY; an empty
   * table gives an empty list, never null.
   */
  @Override
  public List<NotificationForAllEntity> getAll() {
    final String _sql = "SELECT * FROM notification_for_all";
    // Query object with zero bind arguments taken from Room's pool; the release call in finally
    // returns it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false and null mean the cursor is used as returned and the query gets no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop, so SELECT * may return
      // columns in any order; a missing column throws here rather than letting the loop read the
      // wrong data.
      final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "row_id");
      final int _cursorIndexOfDisplayStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "display_start_date");
      final int _cursorIndexOfDisplayEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "display_end_date");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfFeatureId = CursorUtil.getColumnIndexOrThrow(_cursor, "feature_id");
      final int _cursorIndexOfDetailPageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "detail_page_url");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
      final int _cursorIndexOfNotifiedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "notified_at");
      final int _cursorIndexOfDisplayedFlg = CursorUtil.getColumnIndexOrThrow(_cursor, "displayed_flg");
      // getCount sizes the list to the row count up front, so it does not grow while it is filled.
      final List<NotificationForAllEntity> _result = new ArrayList<NotificationForAllEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final NotificationForAllEntity _item;
        final long _tmpRowId;
        _tmpRowId = _cursor.getLong(_cursorIndexOfRowId);
        final String _tmpDisplayStartDate;
        // isNull is checked first so that a NULL column becomes Java null, the reverse of the
        // bindNull branch in the insertion adapter.
        if (_cursor.isNull(_cursorIndexOfDisplayStartDate)) {
          _tmpDisplayStartDate = null;
        } else {
          _tmpDisplayStartDate = _cursor.getString(_cursorIndexOfDisplayStartDate);
        }
        final String _tmpDisplayEndDate;
        if (_cursor.isNull(_cursorIndexOfDisplayEndDate)) {
          _tmpDisplayEndDate = null;
        } else {
          _tmpDisplayEndDate = _cursor.getString(_cursorIndexOfDisplayEndDate);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpMessage;
        if (_cursor.isNull(_cursorIndexOfMessage)) {
          _tmpMessage = null;
        } else {
          _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
        }
        final String _tmpCategory;
        if (_cursor.isNull(_cursorIndexOfCategory)) {
          _tmpCategory = null;
        } else {
          _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        }
        final String _tmpFeatureId;
        if (_cursor.isNull(_cursorIndexOfFeatureId)) {
          _tmpFeatureId = null;
        } else {
          _tmpFeatureId = _cursor.getString(_cursorIndexOfFeatureId);
        }
        final String _tmpDetailPageUrl;
        if (_cursor.isNull(_cursorIndexOfDetailPageUrl)) {
          _tmpDetailPageUrl = null;
        } else {
          _tmpDetailPageUrl = _cursor.getString(_cursorIndexOfDetailPageUrl);
        }
        final String _tmpImageUrl;
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _tmpImageUrl = null;
        } else {
          _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        }
        final long _tmpNotifiedAt;
        _tmpNotifiedAt = _cursor.getLong(_cursorIndexOfNotifiedAt);
        final boolean _tmpDisplayedFlg;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDisplayedFlg);
        // Any nonzero stored value reads as true: 1 gives true, 0 gives false, and 2 would also
        // give true.
        _tmpDisplayedFlg = _tmp != 0;
        // Arguments follow the entity constructor's order, which is the same column order that
        // insert binds.
        _item = new NotificationForAllEntity(_tmpRowId,_tmpDisplayStartDate,_tmpDisplayEndDate,_tmpTitle,_tmpMessage,_tmpCategory,_tmpFeatureId,_tmpDetailPageUrl,_tmpImageUrl,_tmpNotifiedAt,_tmpDisplayedFlg);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query run even when reading a row throws, so neither
      // is left open.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Maps rows exactly as getAll does, but returns only those whose displayed_flg equals the bound
   * value.
   */
  @Override
  public List<NotificationForAllEntity> getAllDisplay(final boolean flg) {
    final String _sql = "SELECT * FROM notification_for_all WHERE displayed_flg = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp;
    _tmp = flg ? 1 : 0;
    // true binds 1 and false binds 0, so the filter matches only rows holding exactly that number;
    // a row holding 2 would appear in neither getAllDisplay(true) nor getAllDisplay(false), yet
    // getAll reads it as true.
    _statement.bindLong(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "row_id");
      final int _cursorIndexOfDisplayStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "display_start_date");
      final int _cursorIndexOfDisplayEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "display_end_date");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfFeatureId = CursorUtil.getColumnIndexOrThrow(_cursor, "feature_id");
      final int _cursorIndexOfDetailPageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "detail_page_url");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
      final int _cursorIndexOfNotifiedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "notified_at");
      final int _cursorIndexOfDisplayedFlg = CursorUtil.getColumnIndexOrThrow(_cursor, "displayed_flg");
      final List<NotificationForAllEntity> _result = new ArrayList<NotificationForAllEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final NotificationForAllEntity _item;
        final long _tmpRowId;
        _tmpRowId = _cursor.getLong(_cursorIndexOfRowId);
        final String _tmpDisplayStartDate;
        if (_cursor.isNull(_cursorIndexOfDisplayStartDate)) {
          _tmpDisplayStartDate = null;
        } else {
          _tmpDisplayStartDate = _cursor.getString(_cursorIndexOfDisplayStartDate);
        }
        final String _tmpDisplayEndDate;
        if (_cursor.isNull(_cursorIndexOfDisplayEndDate)) {
          _tmpDisplayEndDate = null;
        } else {
          _tmpDisplayEndDate = _cursor.getString(_cursorIndexOfDisplayEndDate);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpMessage;
        if (_cursor.isNull(_cursorIndexOfMessage)) {
          _tmpMessage = null;
        } else {
          _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
        }
        final String _tmpCategory;
        if (_cursor.isNull(_cursorIndexOfCategory)) {
          _tmpCategory = null;
        } else {
          _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        }
        final String _tmpFeatureId;
        if (_cursor.isNull(_cursorIndexOfFeatureId)) {
          _tmpFeatureId = null;
        } else {
          _tmpFeatureId = _cursor.getString(_cursorIndexOfFeatureId);
        }
        final String _tmpDetailPageUrl;
        if (_cursor.isNull(_cursorIndexOfDetailPageUrl)) {
          _tmpDetailPageUrl = null;
        } else {
          _tmpDetailPageUrl = _cursor.getString(_cursorIndexOfDetailPageUrl);
        }
        final String _tmpImageUrl;
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _tmpImageUrl = null;
        } else {
          _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        }
        final long _tmpNotifiedAt;
        _tmpNotifiedAt = _cursor.getLong(_cursorIndexOfNotifiedAt);
        final boolean _tmpDisplayedFlg;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfDisplayedFlg);
        // Reads the flag as getAll does; while the table holds only 0 and 1, every returned row
        // carries the value that was asked for.
        _tmpDisplayedFlg = _tmp_1 != 0;
        _item = new NotificationForAllEntity(_tmpRowId,_tmpDisplayStartDate,_tmpDisplayEndDate,_tmpTitle,_tmpMessage,_tmpCategory,_tmpFeatureId,_tmpDetailPageUrl,_tmpImageUrl,_tmpNotifiedAt,_tmpDisplayedFlg);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
