/*
 * Supplies the data-access objects to Hilt's application-wide component. The Room DAOs are taken
 * from the singleton SevenNowDatabase, and SharedPrefDao wraps whichever SharedPreferences the
 * graph binds.
 */
package jp.co.sellalix.netcvs.customer.core.database.di

import android.content.SharedPreferences
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import jp.co.sellalix.netcvs.customer.core.database.SevenNowDatabase
import jp.co.sellalix.netcvs.customer.core.database.dao.GoodsBrowsingHistoryDao
import jp.co.sellalix.netcvs.customer.core.database.dao.NotificationForAllDao
import jp.co.sellalix.netcvs.customer.core.database.dao.NotificationForTargetDao
import jp.co.sellalix.netcvs.customer.core.database.dao.OrderSituationDao
import jp.co.sellalix.netcvs.customer.core.database.dao.SearchingHistoryDao
import jp.co.sellalix.netcvs.customer.core.database.dao.SharedPrefDao

@Module
@InstallIn(SingletonComponent::class)
object DaoModule {
    /**
     * None of these providers has a scope, so each injection calls the method again; the Room DAOs
     * all come from the one database instance.
     */
    @Provides
    fun provideNotificationForTargetDao(database: SevenNowDatabase): NotificationForTargetDao {
        return database.notificationForTargetDao()
    }

    @Provides
    fun provideNotificationForAllDao(database: SevenNowDatabase): NotificationForAllDao {
        return database.notificationForAllDao()
    }

    @Provides
    fun provideSearchingHistoryDao(database: SevenNowDatabase): SearchingHistoryDao {
        return database.searchingHistoryDao()
    }

    @Provides
    fun provideGoodsBrowsingHistoryDao(database: SevenNowDatabase): GoodsBrowsingHistoryDao {
        return database.goodsBrowsingHistoryDao()
    }

    /**
     * A fresh SharedPrefDao is built for every injection, but each wraps the same singleton
     * SharedPreferences, which among these modules is the encrypted one from PreferencesModule.
     */
    @Provides
    fun provideSharedPrefDao(sharedPref: SharedPreferences): SharedPrefDao {
        return SharedPrefDao(sharedPref)
    }

    @Provides
    fun provideOrderSituationDao(database: SevenNowDatabase): OrderSituationDao {
        return database.orderSituationDao()
    }
}
