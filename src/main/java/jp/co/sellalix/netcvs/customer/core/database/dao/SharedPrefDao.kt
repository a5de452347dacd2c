/*
 * Reads, writes and removes typed entries in the injected SharedPreferences, finding each entry by
 * the preferencesKey string of a SharedPrefKey subtype whose type selects the matching overload.
 * Every write commits synchronously and turns a false commit result into an IOException, while
 * reads and deletes wrap the platform call in runCatching. On any failure the error is first sent
 * to CrashlyticsTracker with the SEVENNOW_APP_DB_ACC_ERR id and then thrown, so callers still see
 * it.
 */
package jp.co.sellalix.netcvs.customer.core.database.dao

import android.content.SharedPreferences
import java.io.IOException
import jp.co.sellalix.netcvs.customer.core.analytics.CrashlyticsTracker
import jp.co.sellalix.netcvs.customer.core.database.SharedPrefKey

/**
 * Prefix of the IOException message raised when a commit returns false; the failing key is
 * appended after a colon, so a failed write of key "x" ends with ": x".
 */
private const val ErrorMessage = "SharedPreferencesへの保存に失敗しました"

/**
 * SharedPreferences用のDAO
 *
 * @property sharedPref アプリの情報が含まれているファイル
 */
class SharedPrefDao(private val sharedPref: SharedPreferences) {

    /**
     * Boolean型のプロパティを更新する
     *
     * @param key 更新対象のプロパティのキー
     */
    fun update(key: SharedPrefKey.ForBooleanValue, value: Boolean) {
        // commit writes synchronously and returns whether it succeeded, and that Boolean becomes
        // the value of the with block; apply returns nothing and would leave no result to check.
        val result = with(sharedPref.edit()) {
            putBoolean(key.preferencesKey, value)
            commit()
        }
        // The also block runs before throw, so the exception is reported to Crashlytics first and
        // only then propagates to the caller.
        if (!result) throw IOException("${ErrorMessage}: ${key.preferencesKey}").also {
            CrashlyticsTracker.sendTracker(
                it,
                CrashlyticsTracker.ErrorIdType.SEVENNOW_APP_DB_ACC_ERR
            )
        }
    }

    /**
     * Boolean型のプロパティを取得する
     *
     * @param key 取得対象のプロパティのキー
     * @return 指定したキーのBoolean型プロパティ
     */
    fun getValue(key: SharedPrefKey.ForBooleanValue): Boolean {
        // runCatching captures anything getBoolean throws, such as the ClassCastException
        // SharedPreferences raises when the key holds a non-Boolean value; onFailure reports it
        // and getOrThrow rethrows it, while a successful read passes through unchanged.
        return runCatching {
            // A key that was never written reads as true, so an absent entry looks the same as a
            // stored true.
            sharedPref.getBoolean(key.preferencesKey, true)
        }.onFailure { error ->
            CrashlyticsTracker.sendTracker(
                error,
                CrashlyticsTracker.ErrorIdType.SEVENNOW_APP_DB_ACC_ERR
            )
        }.getOrThrow()
    }

    /**
     * Int型のプロパティを更新する
     *
     * @param key 更新対象のプロパティのキー
     */
    fun update(key: SharedPrefKey.ForIntValue, value: Int) {
        val result = with(sharedPref.edit()) {
            putInt(key.preferencesKey, value)
            commit()
        }
        if (!result) throw IOException("${ErrorMessage}: ${key.preferencesKey}").also {
            CrashlyticsTracker.sendTracker(
                it,
                CrashlyticsTracker.ErrorIdType.SEVENNOW_APP_DB_ACC_ERR
            )
        }
    }

    /**
     * Int型のプロパティを取得する
     *
     * @param key 取得対象のプロパティのキー
     * @return 指定したキーのInt型プロパティ
     */
    fun getValue(key: SharedPrefKey.ForIntValue): Int {
        return runCatching {
            // An absent key reads as 0, the same as a stored 0; the Long getter below likewise
            // defaults to 0.
            sharedPref.getInt(key.preferencesKey, 0)
        }.onFailure { error ->
            CrashlyticsTracker.sendTracker(
                error,
                CrashlyticsTracker.ErrorIdType.SEVENNOW_APP_DB_ACC_ERR
            )
        }.getOrThrow()
    }

    /**
     * Long型のプロパティを更新する
     *
     * @param key 更新対象のプロパティのキー
     */
    fun update(key: SharedPrefKey.ForLongValue, value: Long) {
        val result = with(sharedPref.edit()) {
            putLong(key.preferencesKey, value)
            commit()
        }
        if (!result) throw IOException("${ErrorMessage}: ${key.preferencesKey}").also {
            CrashlyticsTracker.sendTracker(
                it,
                CrashlyticsTracker.ErrorIdType.SEVENNOW_APP_DB_ACC_ERR
            )
        }
    }

    /**
     * Long型のプロパティを取得する
     *
     * @param key 取得対象のプロパティのキー
     * @return 指定したキーのLong型プロパティ
     */
    fun getValue(key: SharedPrefKey.ForLongValue): Long {
        return runCatching {
            sharedPref.getLong(key.preferencesKey, 0)
        }.onFailure { error ->
            CrashlyticsTracker.sendTracker(
                error,
                CrashlyticsTracker.ErrorIdType.SEVENNOW_APP_DB_ACC_ERR
            )
        }.getOrThrow()
    }

    /**
     * String型のプロパティを更新する
     *
     * @param key 更新対象のプロパティのキー
     */
    fun update(key: SharedPrefKey.ForStringValue, value: String) {
        val result = with(sharedPref.edit()) {
            putString(key.preferencesKey, value)
            commit()
        }
        if (!result) throw IOException("${ErrorMessage}: ${key.preferencesKey}").also {
            CrashlyticsTracker.sendTracker(
                it,
                CrashlyticsTracker.ErrorIdType.SEVENNOW_APP_DB_ACC_ERR
            )
        }
    }

    /**
     * String型のプロパティを削除する
     *
     * @param key 削除対象のプロパティのキー
     */
    fun delete(key: SharedPrefKey.ForStringValue) {
        // Removing a key that is not present still goes through commit normally; anything thrown
        // inside the block is reported and then rethrown by getOrThrow.
        runCatching {
            with(sharedPref.edit()) {
                remove(key.preferencesKey)
                commit()
            }
        }.onFailure { error ->
            CrashlyticsTracker.sendTracker(
                error,
                CrashlyticsTracker.ErrorIdType.SEVENNOW_APP_DB_ACC_ERR
            )
        }.getOrThrow()
    }

    /**
     * String型のプロパティを取得する
     *
     * @param key 取得対象のプロパティのキー
     * @return 指定したキーのString型プロパティ
     */
    fun getValue(key: SharedPrefKey.ForStringValue): String? {
        return runCatching {
            // Returns null both for a key never written and for one removed by delete, hence the
            // nullable return type.
            sharedPref.getString(key.preferencesKey, null)
        }.onFailure { error ->
            CrashlyticsTracker.sendTracker(
                error,
                CrashlyticsTracker.ErrorIdType.SEVENNOW_APP_DB_ACC_ERR
            )
        }.getOrThrow()
    }

    /**
     * Int型のプロパティを削除する
     *
     * @param key 削除対象のプロパティのキー
     */
    fun delete(key: SharedPrefKey.ForIntValue) {
        // Chosen over the String overload by the ForIntValue key type; after removal getValue for
        // this key falls back to 0.
        runCatching {
            with(sharedPref.edit()) {
                remove(key.preferencesKey)
                commit()
            }
        }.onFailure { error ->
            CrashlyticsTracker.sendTracker(
                error,
                CrashlyticsTracker.ErrorIdType.SEVENNOW_APP_DB_ACC_ERR
            )
        }.getOrThrow()
    }
}
