// Stand-in for the KARTE notifications module's registerFCMToken (not served by the registry): keeps
// the token on the KARTE app object and tracks it as an event.
package gc

object e_2 {
    @JvmStatic
    fun a(companion: rb.a_2.Companion, token: String) {
        companion.r.fcmToken = token
        kc.d0_2.a_2.a(kc.m_2(kc.k_2("fcm_token"), org.json.JSONObject().put("fcm_token", token)), null, null)
    }
}
