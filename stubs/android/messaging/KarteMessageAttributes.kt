// Stand-in for the KARTE notifications module's message wrapper (not served by the registry): a push
// is KARTE's when it carries the "krt_attributes" JSON, whose title and body it shows.
package messaging

import org.json.JSONObject

class KarteMessageAttributes(data: Map<String, String>) {
    private val attributes: JSONObject? = data["krt_attributes"]?.let { runCatching { JSONObject(it) }.getOrNull() }

    val isValid: Boolean get() = attributes != null
    val title: String get() = attributes?.optString("title").orEmpty()
    val body: String get() = attributes?.optString("body").orEmpty()
}
