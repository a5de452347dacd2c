// Stand-in for the KARTE SDK's Logger (not served by the registry): b = level; g/d/f write a warning,
// info or verbose line to Logcat when the level lets it through.
package vb

import android.util.Log

object d_2 {
    @JvmField
    var b: c_2 = c_2.WARN

    private fun write(level: c_2, tag: String, message: String) {
        if (level.ordinal < b.ordinal) return
        Log.println(level.priority, tag, message)
    }

    @JvmStatic
    fun g(tag: String, message: String) = write(c_2.WARN, tag, message)

    @JvmStatic
    fun d(tag: String, message: String) = write(c_2.INFO, tag, message)

    @JvmStatic
    fun f(tag: String, message: String) = write(c_2.VERBOSE, tag, message)
}
