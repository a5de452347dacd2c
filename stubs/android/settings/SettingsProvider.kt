// Stand-in for an unidentified SDK's settings holder that SevenNowApplication creates and keeps
// (no served library matches it): create(context) and the kept instance, nothing else is called.
package settings

import android.content.Context

class SettingsProvider private constructor(val context: Context) {
    companion object {
        @JvmStatic
        var instance: SettingsProvider? = null

        @JvmStatic
        fun create(context: Context): SettingsProvider = SettingsProvider(context.applicationContext)
    }
}
