// Stand-in for the KARTE SDK's inlined visitor-session holder (not served by a registry):
// DefaultMemberRepository's logout calls `SessionHolder.instance.sessionStore?.removeSession()`,
// which renews the visitor id. Only the called members.
package session

import java.util.UUID

class SessionHolder private constructor() {
    val sessionStore: SessionStore? = SessionStore()

    class SessionStore {
        var visitorId: String = UUID.randomUUID().toString()
            private set

        fun removeSession() {
            visitorId = UUID.randomUUID().toString()
        }
    }

    companion object {
        val instance = SessionHolder()
    }
}
