/*
 * Provides one app-wide SharedPreferences backed by EncryptedSharedPreferences in the file
 * "SevenNowPrefs", encrypted under a master key from the Android keystore.
 */
package jp.co.sellalix.netcvs.customer.core.database.di

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import keystore.AndroidKeyStoreStandIn

@Module
@InstallIn(SingletonComponent::class)
object PreferencesModule {
    @Provides
    @Singleton
    fun provideEncryptedSharedPreferences(
        @ApplicationContext context: Context
    ): SharedPreferences {
        // Called before the master key is looked up, so whatever it installs is in place for
        // getOrCreate.
        AndroidKeyStoreStandIn.install()
        // getOrCreate returns the alias of an AES-256-GCM key, creating it on first launch and
        // reusing it afterwards; the stored data can be read only with that key.
        val mainKey = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC)
        // Entry names use deterministic AES256-SIV, so the same key string always maps to the same
        // stored name and lookups work, while values use AES256-GCM.
        return EncryptedSharedPreferences.create(
            "SevenNowPrefs",
            mainKey,
            context,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
    }
}
