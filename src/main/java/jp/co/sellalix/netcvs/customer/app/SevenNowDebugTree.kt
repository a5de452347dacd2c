package jp.co.sellalix.netcvs.customer.app

import timber.log.Timber
import kotlin.text.v_2

class SevenNowDebugTree : Timber.DebugTree() {
    /**
     * super.log is not called, so entries are not written to Logcat here.
     */
    public override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        if (tag != null) {
            v_2.b0(18, tag)
        }
        Throwable().stackTrace
    }
}
