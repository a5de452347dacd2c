// Stand-in for the KARTE SDK's app object (KarteApp; the SDK is not served by the registry), under the
// name and R8 member letters that SevenNowApplication's inlined setup uses: r = the one instance,
// s = its companion, d = application, e = config, f = app info, g = connectivity observer,
// h = tracking service, i = visitor id, j = opt-out config, k = libraries, i() = the application.
package rb

import android.app.Activity
import android.app.Application
import android.os.Bundle

class a_2 private constructor() : Application.ActivityLifecycleCallbacks {
    lateinit var d: Application
    var e: tb.a_2 = tb.a_2()
    var f: kc.f_2? = null
    var g: oc.c_2? = null
    var h: kc.d0_2? = null
    var i: kc.w_2? = null
    var j: wb.a_2? = null
    val k: MutableList<ub.c_2> = mutableListOf()

    /** The FCM token last registered (registerFCMToken). */
    var fcmToken: String? = null

    /** The activity in the foreground, if any. */
    var currentActivity: Activity? = null
        private set

    fun i(): Application = d

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) { currentActivity = activity }
    override fun onActivityPaused(activity: Activity) { if (currentActivity === activity) currentActivity = null }
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}

    companion object {
        @JvmField
        val r = a_2()

        val s: Companion get() = this
    }
}
