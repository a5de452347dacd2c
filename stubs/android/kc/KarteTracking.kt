// Stand-in for the KARTE SDK's tracking classes (io.karte.android.tracking, not served by the registry),
// under the names the app calls them: c0_2 = Tracker, d0_2 = TrackingService, m_2 = Event,
// k_2 = CustomEventName, r_2 = IdentifyEvent, g_2 = AttributeEvent. Nothing is sent anywhere: the
// tracking service records every event it is given, in order, for the run to read.
package kc

import org.json.JSONObject

/** An event name (CustomEventName). */
class k_2(val value: String)

/** An event: its name and its values (Event). */
open class m_2(val eventName: k_2, val values: JSONObject?)

/** identify: the user id under "user_id" (IdentifyEvent). */
class r_2(userId: String) : m_2(k_2("identify"), JSONObject().put("user_id", userId))

/** attribute: the given values (AttributeEvent). */
class g_2(values: Map<String, Any?>) : m_2(k_2("attribute"), JSONObject(values))

/** Tracker: track(name, values). */
object c0_2 {
    @JvmStatic
    fun a(name: String, values: Map<String, Any?>?) {
        d0_2.a_2.a(m_2(k_2(name), values?.let { JSONObject(it) }), null, null)
    }
}

/** TrackingService: keeps what is tracked. */
class d0_2 {
    companion object a_2 {
        /** The events tracked so far, oldest first. */
        val events: MutableList<m_2> = java.util.Collections.synchronizedList(mutableListOf())

        fun a(event: m_2, visitorId: String?, callback: ((Boolean) -> Unit)?) {
            events.add(event)
            callback?.invoke(true)
        }
    }
}
