// Stand-in for the KARTE SDK's logger as the push service calls it (not served by the registry):
// debug and error lines to Logcat, under the KARTE log level.
package logging

import android.util.Log

object KarteLogger {
    @JvmStatic
    fun d(tag: String, message: String) {
        if (vb.d_2.b <= vb.c_2.DEBUG) Log.d(tag, message)
    }

    @JvmStatic
    fun e(tag: String, message: String, throwable: Throwable?) {
        if (vb.d_2.b <= vb.c_2.ERROR) Log.e(tag, message, throwable)
    }
}
