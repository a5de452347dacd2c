/*
 * Room database declaration that binds five entity tables at schema version 1 and exposes one DAO
 * accessor per table. SevenNowDatabase_Impl implements it: it creates and validates the tables and
 * returns lazily built DAOs. The class comment above lists what a schema change needs: a new
 * version number plus a migration.
 */
package jp.co.sellalix.netcvs.customer.core.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

import jp.co.sellalix.netcvs.customer.core.database.dao.GoodsBrowsingHistoryDao
import jp.co.sellalix.netcvs.customer.core.database.dao.NotificationForAllDao
import jp.co.sellalix.netcvs.customer.core.database.dao.NotificationForTargetDao
import jp.co.sellalix.netcvs.customer.core.database.dao.OrderSituationDao
import jp.co.sellalix.netcvs.customer.core.database.dao.SearchingHistoryDao
import jp.co.sellalix.netcvs.customer.core.database.entity.GoodsBrowsingHistoryEntity
import jp.co.sellalix.netcvs.customer.core.database.entity.NotificationForAllEntity
import jp.co.sellalix.netcvs.customer.core.database.entity.NotificationForTargetEntity
import jp.co.sellalix.netcvs.customer.core.database.entity.OrderSituationEntity
import jp.co.sellalix.netcvs.customer.core.database.entity.SearchingHistoryEntity

/**
 * Room用のデータベースクラス
 *
 * テーブルの追加,削除等のスキーマに変更が出るときは
 * @Databaseのversion値を変え
 * 既存スキーマ -> 変更後のスキーマ へのマイグレーションの記述
 * これら2つを実施する必要がある
 */
@Database(
    entities = [
        GoodsBrowsingHistoryEntity::class,
        NotificationForAllEntity::class,
        NotificationForTargetEntity::class,
        OrderSituationEntity::class,
        SearchingHistoryEntity::class
    ], version = 1
)
/**
 * DateTimeConverter is registered at database level, so it applies to every entity and DAO listed
 * here.
 */
@TypeConverters(
    DateTimeConverter::class
)
/**
 * The class is abstract, and the instance used at runtime is SevenNowDatabase_Impl. That class's
 * CREATE statements, validation and delegate version must match the entities and version above.
 */
abstract class SevenNowDatabase : RoomDatabase() {
    abstract fun goodsBrowsingHistoryDao(): GoodsBrowsingHistoryDao
    abstract fun notificationForAllDao(): NotificationForAllDao
    abstract fun notificationForTargetDao(): NotificationForTargetDao
    abstract fun orderSituationDao(): OrderSituationDao
    abstract fun searchingHistoryDao(): SearchingHistoryDao
}
