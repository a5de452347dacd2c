// Stand-in for the KARTE notifications module's FCM token registration (not served by the registry).
package push

object KarteRegistrar {
    @JvmStatic
    fun register(companion: rb.a_2.Companion, token: String) = gc.e_2.a(companion, token)
}
