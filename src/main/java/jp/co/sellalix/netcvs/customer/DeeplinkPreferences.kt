/*
 * Keeps key/value data in one private SharedPreferences file, with typed getters and setters over
 * a single shared instance. Every write uses commit(), so it reaches disk before the call returns
 * and a following read sees it. Objects are stored as Gson JSON strings.
 */
package jp.co.sellalix.netcvs.customer

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.Serializable

class DeeplinkPreferences(application: Application) {

    companion object {
        private const val SHARED_PREFERENCES_KEY = "deeplink"
    }

    val sharedPreferences: SharedPreferences = application.getSharedPreferences(SHARED_PREFERENCES_KEY, Context.MODE_PRIVATE)

    fun getString(key: String) = sharedPreferences.getString(key, null)
    /**
     * A key that is absent, or that was stored as null, returns defValue.
     */
    fun getString(key: String, defValue: String) = sharedPreferences.getString(key, null) ?: defValue

    @SuppressLint("ApplySharedPref")
    fun putString(key: String, value: String?) {
        sharedPreferences.edit()
                .putString(key, value)
                .commit()
    }

    /**
     * -1 marks a missing key, so a stored value of -1 also reads back as null.
     */
    fun getLong(key: String): Long? = sharedPreferences.getLong(key, -1).takeIf { it != -1L }

    @SuppressLint("ApplySharedPref")
    fun putLong(key: String, value: Long) {
        sharedPreferences.edit()
                .putLong(key, value)
                .commit()
    }

    fun getBoolean(key: String): Boolean {
        return sharedPreferences.getBoolean(key, false)
    }

    @SuppressLint("ApplySharedPref")
    fun putBoolean(key: String, value: Boolean) {
        sharedPreferences.edit()
                .putBoolean(key, value)
                .commit()
    }

    @SuppressLint("ApplySharedPref")
    fun clear() {
        sharedPreferences.edit()
                .clear()
                .commit()
    }

    /**
     * Returns null instead of an empty map when nothing is stored.
     */
    fun data(): Map<String, *>? = sharedPreferences.all?.takeIf { it.isNotEmpty() }

    // Any failure while reading or parsing the stored JSON yields null.
    inline fun <reified T> getSerializable(key: String): T? = runCatching {
        // Because the function is inline, this return leaves getSerializable itself and yields
        // null for a missing key.
        val serialized = sharedPreferences.getString(key, null) ?: return null
        // The anonymous TypeToken subclass captures the reified T, including its generic
        // arguments, so Gson can rebuild that type.
        Gson().fromJson<T>(serialized, object : TypeToken<T>() {}.type)
    }.getOrNull()

    @SuppressLint("ApplySharedPref")
    fun putSerializable(key: String, data: Serializable?) {
        // run returns commit()'s non-null Boolean, so the elvis branch runs only when data is
        // null, and then it removes the key.
        data?.run {
            sharedPreferences.edit()
                    .putString(key, Gson().toJson(data))
                    .commit()
        } ?: sharedPreferences.edit()
                .remove(key)
                .commit()
    }
}
