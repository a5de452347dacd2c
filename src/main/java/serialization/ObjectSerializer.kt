package serialization

import com.google.gson.Gson

/**
 * Reads back the JSON that DeeplinkPreferences.putSerializable writes with Gson.
 */
class ObjectSerializer {
    fun <T> deserialize(cls: Class<T>, json: String): T = Gson().fromJson(json, cls)
}
