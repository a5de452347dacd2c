// Stand-in for the KARTE SDK's app info (f_2), visitor id (w_2) and module info (v_2) that the
// Application's inlined setup builds (the SDK is not served by the registry).
package kc

import android.content.Context
import org.json.JSONObject
import java.util.UUID

/** App info: i = the JSON sent with each event (package name, plus what setup adds). */
class f_2(context: Context, repository: xb.a_2, config: tb.a_2) {
    val i: JSONObject = JSONObject().put("package_name", context.packageName)
}

/** Visitor id: made once and kept in the repository. */
class w_2(private val repository: xb.a_2) {
    val value: String = repository.get("visitor_id") ?: UUID.randomUUID().toString().also {
        repository.put("visitor_id", it)
    }
}

/** Module info: the registered libraries and their versions. */
object v_2 {
    @JvmStatic
    fun a(): JSONObject = JSONObject().apply { rb.a_2.r.k.forEach { put(it.name, it.version) } }
}
