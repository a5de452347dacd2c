// Stand-in for the KARTE SDK's LogLevel (not served by the registry), lowest first; OFF lets nothing out.
package vb

import android.util.Log

enum class c_2(val priority: Int) {
    VERBOSE(Log.VERBOSE), DEBUG(Log.DEBUG), INFO(Log.INFO), WARN(Log.WARN), ERROR(Log.ERROR), OFF(Log.ASSERT)
}
