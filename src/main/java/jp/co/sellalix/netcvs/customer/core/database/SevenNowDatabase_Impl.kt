/*
 * Concrete Room database for SevenNowDatabase. createOpenHelper builds a RoomOpenHelper delegate
 * that creates, drops, pre-migrates and validates the five tables, then hands it to the
 * open-helper factory from the builder's configuration. The InvalidationTracker watches the same
 * five tables for change notifications. The DAO accessors return lazily created implementations
 * that all share this database instance. clearAllTables empties every table in one transaction and
 * then compacts the file. Table names, column types, nullability and keys are repeated in
 * createAllTables, dropAllTables, onValidateSchema, clearAllTables and createInvalidationTracker,
 * so any schema change must touch all of them consistently.
 */
package jp.co.sellalix.netcvs.customer.core.database

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

import java.util.Arrays
import java.util.HashMap
import java.util.HashSet

import jp.co.sellalix.netcvs.customer.core.database.dao.GoodsBrowsingHistoryDao
import jp.co.sellalix.netcvs.customer.core.database.dao.GoodsBrowsingHistoryDao_Impl
import jp.co.sellalix.netcvs.customer.core.database.dao.NotificationForAllDao
import jp.co.sellalix.netcvs.customer.core.database.dao.NotificationForAllDao_Impl
import jp.co.sellalix.netcvs.customer.core.database.dao.NotificationForTargetDao
import jp.co.sellalix.netcvs.customer.core.database.dao.NotificationForTargetDao_Impl
import jp.co.sellalix.netcvs.customer.core.database.dao.OrderSituationDao
import jp.co.sellalix.netcvs.customer.core.database.dao.OrderSituationDao_Impl
import jp.co.sellalix.netcvs.customer.core.database.dao.SearchingHistoryDao
import jp.co.sellalix.netcvs.customer.core.database.dao.SearchingHistoryDao_Impl

internal class SevenNowDatabase_Impl : SevenNowDatabase() {
  /**
   * Each DAO is built on first access and reused after that. Kotlin's default lazy is
   * synchronized, so threads racing on the first call still get the single instance bound to this
   * database.
   */
  private val _goodsBrowsingHistoryDao: Lazy<GoodsBrowsingHistoryDao> = lazy {
    GoodsBrowsingHistoryDao_Impl(this)
  }

  private val _notificationForAllDao: Lazy<NotificationForAllDao> = lazy {
    NotificationForAllDao_Impl(this)
  }

  private val _notificationForTargetDao: Lazy<NotificationForTargetDao> = lazy {
    NotificationForTargetDao_Impl(this)
  }

  private val _orderSituationDao: Lazy<OrderSituationDao> = lazy {
    OrderSituationDao_Impl(this)
  }

  private val _searchingHistoryDao: Lazy<SearchingHistoryDao> = lazy {
    SearchingHistoryDao_Impl(this)
  }

  /**
   * RoomDatabase calls this with the builder's configuration. The delegate methods below run
   * later, when the returned helper actually opens the database file, not during this call.
   */
  public override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // Delegate version 1 must equal the @Database version. RoomOpenHelper compares it with the
    // file's stored version to choose between create, migrate and destructive rebuild.
    val _openCallback: RoomOpenHelper = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(1) {
      public override fun createAllTables(db: SupportSQLiteDatabase) {
        // IF NOT EXISTS makes a rerun harmless. With the composite key on store_no and goods_code,
        // a second row for the same pair collides with the existing one instead of being added.
        db.execSQL("CREATE TABLE IF NOT EXISTS `goods_browsing_history` (`store_no` TEXT NOT NULL, `goods_code` TEXT NOT NULL, `browsed_at` TEXT NOT NULL, PRIMARY KEY(`store_no`, `goods_code`))")
        // AUTOINCREMENT makes SQLite never reuse the row_id of a deleted row, and the DELETEs in
        // clearAllTables do not reset that counter. title, feature_id and detail_page_url are the
        // only nullable columns.
        db.execSQL("CREATE TABLE IF NOT EXISTS `notification_for_all` (`row_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `display_start_date` TEXT NOT NULL, `display_end_date` TEXT NOT NULL, `title` TEXT, `message` TEXT NOT NULL, `category` TEXT NOT NULL, `feature_id` TEXT, `detail_page_url` TEXT, `image_url` TEXT NOT NULL, `notified_at` INTEGER NOT NULL, `displayed_flg` INTEGER NOT NULL)")
        // The columns are identical to notification_for_all, but the table is defined separately.
        // A change to one definition has to be copied here and in onValidateSchema.
        db.execSQL("CREATE TABLE IF NOT EXISTS `notification_for_target` (`row_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `display_start_date` TEXT NOT NULL, `display_end_date` TEXT NOT NULL, `title` TEXT, `message` TEXT NOT NULL, `category` TEXT NOT NULL, `feature_id` TEXT, `detail_page_url` TEXT, `image_url` TEXT NOT NULL, `notified_at` INTEGER NOT NULL, `displayed_flg` INTEGER NOT NULL)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `order_situation` (`order_no` TEXT NOT NULL, `order_status` TEXT NOT NULL, PRIMARY KEY(`order_no`))")
        // keyword is the whole primary key, so each distinct keyword has one row. SQLite's default
        // BINARY collation treats case variants as different keywords.
        db.execSQL("CREATE TABLE IF NOT EXISTS `searching_history` (`keyword` TEXT NOT NULL, `updated_at` TEXT NOT NULL, PRIMARY KEY(`keyword`))")
        // room_master_table keeps the schema hash that RoomOpenHelper passes in below and checks
        // on later opens. It is written in the same pass that creates the tables.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e26ea0363d21aea1210f94621ccc90cf')")
      }

      // Used for a destructive rebuild. room_master_table is not dropped here, and registered
      // callbacks receive onDestructiveMigration only after all five tables are gone.
      public override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `goods_browsing_history`")
        db.execSQL("DROP TABLE IF EXISTS `notification_for_all`")
        db.execSQL("DROP TABLE IF EXISTS `notification_for_target`")
        db.execSQL("DROP TABLE IF EXISTS `order_situation`")
        db.execSQL("DROP TABLE IF EXISTS `searching_history`")
        // The null check covers a configuration with no callback list; otherwise the callbacks are
        // notified in list order.
        if (mCallbacks != null) {
          for (_i: Int in mCallbacks!!.indices) {
            mCallbacks!!.get(_i).onDestructiveMigration(db)
          }
        }
      }

      // RoomOpenHelper runs this only for a newly created file, after createAllTables, so
      // callbacks can seed rows into tables that already exist.
      public override fun onCreate(db: SupportSQLiteDatabase) {
        if (mCallbacks != null) {
          for (_i: Int in mCallbacks!!.indices) {
            mCallbacks!!.get(_i).onCreate(db)
          }
        }
      }

      public override fun onOpen(db: SupportSQLiteDatabase) {
        // mDatabase is assigned, and the invalidation tracker is set up on this connection, before
        // user callbacks run. This means the callbacks see a fully initialized database.
        mDatabase = db
        internalInitInvalidationTracker(db)
        if (mCallbacks != null) {
          for (_i: Int in mCallbacks!!.indices) {
            mCallbacks!!.get(_i).onOpen(db)
          }
        }
      }

      // Runs before migrations. The trigger names are first collected into a set, so the cursor is
      // closed by use before any DROP modifies sqlite_master.
      public override fun onPreMigrate(db: SupportSQLiteDatabase) {
        // FTS同期用のトリガーを削除する
        val existingTriggers = buildSet {
          db.query("SELECT name FROM sqlite_master WHERE type = 'trigger'").use { cursor ->
            while (cursor.moveToNext()) {
              add(cursor.getString(0))
            }
          }
        }
        for (triggerName in existingTriggers) {
          // Only triggers with this prefix are dropped; every other trigger in the file is left in
          // place.
          if (triggerName.startsWith("room_fts_content_sync_")) {
            db.execSQL("DROP TRIGGER IF EXISTS " + triggerName)
          }
        }
      }

      public override fun onPostMigrate(db: SupportSQLiteDatabase) {
      }

      // Builds the expected TableInfo for each table and compares it with TableInfo.read from the
      // actual file. It returns at the first mismatch, so tables after a failing one are not
      // checked.
      public override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        val _columnsGoodsBrowsingHistory: HashMap<String, TableInfo.Column> = HashMap<String,
            TableInfo.Column>(3)
        // The Column arguments include the name, SQL type, a not-null flag and a primary-key
        // position. store_no is 1 and goods_code is 2, matching the composite key order, while 0
        // marks a non-key column such as browsed_at.
        _columnsGoodsBrowsingHistory.put("store_no", TableInfo.Column("store_no", "TEXT", true, 1, null,
            1))
        _columnsGoodsBrowsingHistory.put("goods_code", TableInfo.Column("goods_code", "TEXT", true, 2, null,
            1))
        _columnsGoodsBrowsingHistory.put("browsed_at", TableInfo.Column("browsed_at", "TEXT", true, 0, null,
            1))
        val _foreignKeysGoodsBrowsingHistory: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesGoodsBrowsingHistory: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoGoodsBrowsingHistory: TableInfo = TableInfo("goods_browsing_history", _columnsGoodsBrowsingHistory, _foreignKeysGoodsBrowsingHistory, _indicesGoodsBrowsingHistory)
        val _existingGoodsBrowsingHistory: TableInfo = TableInfo.read(db,
            "goods_browsing_history")
        // Example: if browsed_at were nullable on disk, the equality check fails here.
        // RoomOpenHelper then raises an error whose text names GoodsBrowsingHistoryEntity and
        // shows Expected followed by Found.
        if (!_infoGoodsBrowsingHistory.equals(_existingGoodsBrowsingHistory)) {
          return RoomOpenHelper.ValidationResult(false, """
              |goods_browsing_history(jp.co.sellalix.netcvs.customer.core.database.entity.GoodsBrowsingHistoryEntity).
              | Expected:
              |""".trimMargin() + _infoGoodsBrowsingHistory + """
              |
              | Found:
              |""".trimMargin() + _existingGoodsBrowsingHistory)
        }
        val _columnsNotificationForAll: HashMap<String, TableInfo.Column> = HashMap<String,
            TableInfo.Column>(11)
        // The expected types are INTEGER and TEXT exactly as declared in createAllTables, so a
        // type change must be made in both places at once.
        _columnsNotificationForAll.put("row_id", TableInfo.Column("row_id", "INTEGER", true, 1, null, 1))
        _columnsNotificationForAll.put("display_start_date", TableInfo.Column("display_start_date", "TEXT",
            true, 0, null, 1))
        _columnsNotificationForAll.put("display_end_date", TableInfo.Column("display_end_date", "TEXT", true,
            0, null, 1))
        // title is expected nullable (false flag). A not-null title on disk fails validation, and
        // so would the reverse mismatch.
        _columnsNotificationForAll.put("title", TableInfo.Column("title", "TEXT", false, 0, null, 1))
        _columnsNotificationForAll.put("message", TableInfo.Column("message", "TEXT", true, 0, null, 1))
        _columnsNotificationForAll.put("category", TableInfo.Column("category", "TEXT", true, 0, null, 1))
        _columnsNotificationForAll.put("feature_id", TableInfo.Column("feature_id", "TEXT", false, 0, null,
            1))
        _columnsNotificationForAll.put("detail_page_url", TableInfo.Column("detail_page_url", "TEXT", false,
            0, null, 1))
        _columnsNotificationForAll.put("image_url", TableInfo.Column("image_url", "TEXT", true, 0, null, 1))
        _columnsNotificationForAll.put("notified_at", TableInfo.Column("notified_at", "INTEGER", true, 0,
            null, 1))
        _columnsNotificationForAll.put("displayed_flg", TableInfo.Column("displayed_flg", "INTEGER", true,
            0, null, 1))
        val _foreignKeysNotificationForAll: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesNotificationForAll: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoNotificationForAll: TableInfo = TableInfo("notification_for_all", _columnsNotificationForAll, _foreignKeysNotificationForAll,
            _indicesNotificationForAll)
        val _existingNotificationForAll: TableInfo = TableInfo.read(db,
            "notification_for_all")
        if (!_infoNotificationForAll.equals(_existingNotificationForAll)) {
          return RoomOpenHelper.ValidationResult(false, """
              |notification_for_all(jp.co.sellalix.netcvs.customer.core.database.entity.NotificationForAllEntity).
              | Expected:
              |""".trimMargin() + _infoNotificationForAll + """
              |
              | Found:
              |""".trimMargin() + _existingNotificationForAll)
        }
        // The expected columns mirror notification_for_all exactly; only the table name and entity
        // class in the error text differ.
        val _columnsNotificationForTarget: HashMap<String, TableInfo.Column> = HashMap<String,
            TableInfo.Column>(11)
        _columnsNotificationForTarget.put("row_id", TableInfo.Column("row_id", "INTEGER", true, 1, null, 1))
        _columnsNotificationForTarget.put("display_start_date", TableInfo.Column("display_start_date",
            "TEXT", true, 0, null, 1))
        _columnsNotificationForTarget.put("display_end_date", TableInfo.Column("display_end_date", "TEXT",
            true, 0, null, 1))
        _columnsNotificationForTarget.put("title", TableInfo.Column("title", "TEXT", false, 0, null, 1))
        _columnsNotificationForTarget.put("message", TableInfo.Column("message", "TEXT", true, 0, null, 1))
        _columnsNotificationForTarget.put("category", TableInfo.Column("category", "TEXT", true, 0, null,
            1))
        _columnsNotificationForTarget.put("feature_id", TableInfo.Column("feature_id", "TEXT", false, 0,
            null, 1))
        _columnsNotificationForTarget.put("detail_page_url", TableInfo.Column("detail_page_url", "TEXT",
            false, 0, null, 1))
        _columnsNotificationForTarget.put("image_url", TableInfo.Column("image_url", "TEXT", true, 0, null,
            1))
        _columnsNotificationForTarget.put("notified_at", TableInfo.Column("notified_at", "INTEGER", true, 0,
            null, 1))
        _columnsNotificationForTarget.put("displayed_flg", TableInfo.Column("displayed_flg", "INTEGER", true,
            0, null, 1))
        val _foreignKeysNotificationForTarget: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesNotificationForTarget: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoNotificationForTarget: TableInfo = TableInfo("notification_for_target", _columnsNotificationForTarget, _foreignKeysNotificationForTarget,
            _indicesNotificationForTarget)
        val _existingNotificationForTarget: TableInfo = TableInfo.read(db,
            "notification_for_target")
        if (!_infoNotificationForTarget.equals(_existingNotificationForTarget)) {
          return RoomOpenHelper.ValidationResult(false, """
              |notification_for_target(jp.co.sellalix.netcvs.customer.core.database.entity.NotificationForTargetEntity).
              | Expected:
              |""".trimMargin() + _infoNotificationForTarget + """
              |
              | Found:
              |""".trimMargin() + _existingNotificationForTarget)
        }
        // The whole column map is compared, so even one extra column on disk in order_situation
        // makes validation fail.
        val _columnsOrderSituation: HashMap<String, TableInfo.Column> = HashMap<String,
            TableInfo.Column>(2)
        _columnsOrderSituation.put("order_no", TableInfo.Column("order_no", "TEXT", true, 1, null, 1))
        _columnsOrderSituation.put("order_status", TableInfo.Column("order_status", "TEXT", true, 0, null, 1))
        val _foreignKeysOrderSituation: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesOrderSituation: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoOrderSituation: TableInfo = TableInfo("order_situation", _columnsOrderSituation, _foreignKeysOrderSituation,
            _indicesOrderSituation)
        val _existingOrderSituation: TableInfo = TableInfo.read(db,
            "order_situation")
        if (!_infoOrderSituation.equals(_existingOrderSituation)) {
          return RoomOpenHelper.ValidationResult(false, """
              |order_situation(jp.co.sellalix.netcvs.customer.core.database.entity.OrderSituationEntity).
              | Expected:
              |""".trimMargin() + _infoOrderSituation + """
              |
              | Found:
              |""".trimMargin() + _existingOrderSituation)
        }
        val _columnsSearchingHistory: HashMap<String, TableInfo.Column> = HashMap<String,
            TableInfo.Column>(2)
        _columnsSearchingHistory.put("keyword", TableInfo.Column("keyword", "TEXT", true, 1, null, 1))
        _columnsSearchingHistory.put("updated_at", TableInfo.Column("updated_at", "TEXT", true, 0, null, 1))
        val _foreignKeysSearchingHistory: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesSearchingHistory: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoSearchingHistory: TableInfo = TableInfo("searching_history", _columnsSearchingHistory, _foreignKeysSearchingHistory,
            _indicesSearchingHistory)
        val _existingSearchingHistory: TableInfo = TableInfo.read(db,
            "searching_history")
        if (!_infoSearchingHistory.equals(_existingSearchingHistory)) {
          return RoomOpenHelper.ValidationResult(false, """
              |searching_history(jp.co.sellalix.netcvs.customer.core.database.entity.SearchingHistoryEntity).
              | Expected:
              |""".trimMargin() + _infoSearchingHistory + """
              |
              | Found:
              |""".trimMargin() + _existingSearchingHistory)
        }
        // Reached only when all five tables matched their expected definitions.
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "e26ea0363d21aea1210f94621ccc90cf", "e26ea0363d21aea1210f94621ccc90cf")
    // config.name becomes the file name. The callback routes the helper's create, upgrade and open
    // events into RoomOpenHelper and from there into the delegate above.
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build()
    // The factory comes from the Room builder's configuration, so the SQLite implementation is
    // chosen there rather than in this class.
    return config.sqliteOpenHelperFactory.create(_sqliteConfig)
  }

  /**
   * Both maps are empty: no table has an FTS shadow table, and no views are declared. Observers of
   * any of the five listed tables are notified after writes to it.
   */
  public override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: HashMap<String, String> = HashMap<String,
        String>(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "goods_browsing_history", "notification_for_all", "notification_for_target", "order_situation", "searching_history")
  }

  public override fun clearAllTables() {
    // Fails on the main thread unless the builder allowed main-thread queries, since the deletes
    // and VACUUM block on disk I/O.
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    try {
      // All five DELETEs share one transaction: either every table is emptied, or, if a statement
      // throws, none is.
      super.beginTransaction()
      _db.execSQL("DELETE FROM `goods_browsing_history`")
      _db.execSQL("DELETE FROM `notification_for_all`")
      _db.execSQL("DELETE FROM `notification_for_target`")
      _db.execSQL("DELETE FROM `order_situation`")
      _db.execSQL("DELETE FROM `searching_history`")
      super.setTransactionSuccessful()
    } finally {
      // Running in finally closes the transaction even when a DELETE throws. It commits only if
      // setTransactionSuccessful was reached.
      super.endTransaction()
      // The full WAL checkpoint copies pending pages into the main file, and VACUUM then rebuilds
      // that file to release freed space. VACUUM is skipped while an outer transaction remains
      // open, because SQLite rejects it inside a transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  /**
   * Maps each DAO interface to the converter classes its implementation needs, so Room can check
   * that they are all available when the database is built.
   */
  public override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap<Class<*>, List<Class<*>>>()
    _typeConvertersMap.put(GoodsBrowsingHistoryDao::class.java,
        GoodsBrowsingHistoryDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(NotificationForAllDao::class.java,
        NotificationForAllDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(NotificationForTargetDao::class.java,
        NotificationForTargetDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(OrderSituationDao::class.java,
        OrderSituationDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(SearchingHistoryDao::class.java,
        SearchingHistoryDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * There are no auto-migration specs and no auto-migrations, so both results are empty, and any
   * future version change needs a Migration supplied through the builder.
   */
  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> = HashSet<Class<out AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  public override
      fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = Arrays.asList()
    return _autoMigrations
  }

  public override fun goodsBrowsingHistoryDao(): GoodsBrowsingHistoryDao = _goodsBrowsingHistoryDao.value

  public override fun notificationForAllDao(): NotificationForAllDao = _notificationForAllDao.value

  public override fun notificationForTargetDao(): NotificationForTargetDao = _notificationForTargetDao.value

  public override fun orderSituationDao(): OrderSituationDao = _orderSituationDao.value

  public override fun searchingHistoryDao(): SearchingHistoryDao = _searchingHistoryDao.value
}
