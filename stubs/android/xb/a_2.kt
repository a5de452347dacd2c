// Stand-in for the KARTE SDK's preference repository (not served by the registry): string values kept
// in the app's SharedPreferences under the app key and namespace.
package xb

import android.content.Context

class a_2(context: Context, appKey: String, namespace: String) {
    private val preferences = context.getSharedPreferences("karte_${appKey}_$namespace", Context.MODE_PRIVATE)

    fun get(key: String): String? = preferences.getString(key, null)

    fun put(key: String, value: String) {
        preferences.edit().putString(key, value).apply()
    }
}
