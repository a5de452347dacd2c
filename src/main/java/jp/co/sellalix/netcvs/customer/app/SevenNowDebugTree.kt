/*
 * A Timber DebugTree subclass whose log override shortens the tag and reads a stack trace, without
 * calling super.
 */
package jp.co.sellalix.netcvs.customer.app

import timber.log.Timber

class SevenNowDebugTree : Timber.DebugTree() {
    public override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        if (tag != null) {
            tag.take(18)
        }
        Throwable().stackTrace
    }
}
