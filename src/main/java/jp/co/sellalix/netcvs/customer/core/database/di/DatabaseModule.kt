/*
 * Builds the app's single Room database under the file name "seven-now-database", encrypting it
 * with SQLCipher except in the dummy and mock flavors.
 */
package jp.co.sellalix.netcvs.customer.core.database.di

import android.content.Context
import androidx.room.Room
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import jp.co.sellalix.netcvs.customer.core.database.DatabaseConst
import jp.co.sellalix.netcvs.customer.core.database.SevenNowDatabase
import net.sqlcipher.database.SQLiteDatabase
import net.sqlcipher.database.SupportFactory

@Module
@InstallIn(SingletonComponent::class)
object DatabaseModule {

    @Provides
    @Singleton
    fun provideSevenNowDatabase(
        @ApplicationContext context: Context,
        constant: DatabaseConst
    ): SevenNowDatabase {
        // dummy / mock flavor では暗号化しない
        val factory: SupportFactory? = if (constant.flavor !in listOf("dummy", "mock")) {
            // getBytes turns the key characters into the passphrase bytes; the same dbKey is
            // needed on every launch, because an existing encrypted file cannot be opened with a
            // different key.
            SupportFactory(SQLiteDatabase.getBytes(constant.dbKey.toCharArray()))
        } else {
            // With a null factory Room falls back to its default, unencrypted open helper.
            null
        }
        return Room.databaseBuilder(
            context,
            SevenNowDatabase::class.java,
            "seven-now-database"
        )
            .openHelperFactory(factory)
            .build()
    }
}
