// Stand-in for the KARTE SDK's visitor id (KarteApp.visitorId; the SDK is not served by the registry):
// one random id for the run, made on first use, as the SDK makes one for a new install.
package visitor

import java.util.UUID

object VisitorInfo {
    private val id: String by lazy { UUID.randomUUID().toString() }

    @JvmStatic
    fun visitorId(): String = id
}
