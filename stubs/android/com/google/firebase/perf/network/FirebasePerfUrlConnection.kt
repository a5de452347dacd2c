// Stand-in for firebase-perf's URL connection wrapper (com.google.firebase.perf, not served by the
// registry), as the Performance plugin writes the call: no timing is recorded, the connection is
// handed back as is.
package com.google.firebase.perf.network

import java.net.URLConnection

object FirebasePerfUrlConnection {
    @JvmStatic
    fun instrument(connection: URLConnection): URLConnection = connection
}
