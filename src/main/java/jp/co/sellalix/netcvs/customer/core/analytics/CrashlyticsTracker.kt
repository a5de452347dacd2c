/*
 * Reports non-fatal errors to Firebase Crashlytics, tagged with custom keys. initialize sets the
 * OS and version keys, and updateAppSessionToken refreshes the token key. sendTracker records an
 * exception only for error IDs switched on through setShouldSendErrorType, so an ID must be
 * enabled before it reports anything.
 */
package jp.co.sellalix.netcvs.customer.core.analytics

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.crashlytics.setCustomKeys
import visitor.VisitorInfo

object CrashlyticsTracker {

    // APP_OS固定値
    private const val APP_OS_VALUE = "ANDROID_APL"

    /**
     * An ID missing from this map counts as disabled, so no error type is sent until it is set to
     * true.
     */
    private var shouldSendFlgMap: Map<ErrorIdType, Boolean> = mutableMapOf()

    fun initialize(version: String) {
        FirebaseCrashlytics.getInstance().setCustomKeys {
            key(ErrorKey.KEY_APP_OS.key, APP_OS_VALUE)
            key(ErrorKey.KEY_APP_VERSION.key, version)
        }
    }

    fun sendTracker(
        error: Throwable?,
        errorId: ErrorIdType
    ) {
        if (shouldSendFlgMap[errorId] != true) return
        // A null error is replaced by a new Error, so Crashlytics still gets a stack trace,
        // captured at this call.
        val e = error ?: Error()

        FirebaseCrashlytics.getInstance().setCustomKeys {
            // TODO：取得できない場合がある
            val elementName = e.stackTrace
                .firstOrNull { it.className != CrashlyticsTracker::class.java.name }
                ?.className.orEmpty()
            // Takes the first stack frame outside this object, which is the caller's class when
            // the error was null. It is an empty string if there is no such frame.
            key(ErrorKey.KEY_APP_ERROR_CLASS.key, elementName)
            key(ErrorKey.KEY_APP_ERROR_ID.key, errorId.key)
            key(
                ErrorKey.KEY_VISITOR_ID.key,
                VisitorInfo.visitorId()
            )
        }

        // 非致命的な例外としてバックグラウンドで記録する
        FirebaseCrashlytics.getInstance().recordException(e)
    }

    fun setShouldSendErrorType(type: ErrorIdType, shouldSend: Boolean) {
        val pair = type to shouldSend
        // Replaces the map instead of changing it in place. For example, setting MAP_ERR to true
        // on an empty map gives {MAP_ERR=true}, and a later false for it overwrites that entry.
        shouldSendFlgMap = when {
            shouldSendFlgMap.isEmpty() -> mapOf(pair)
            else -> shouldSendFlgMap.toMutableMap().also { it[type] = shouldSend }
        }
    }

    fun updateAppSessionToken(appSessionToken: String) {
        FirebaseCrashlytics.getInstance().setCustomKeys {
            key(
                ErrorKey.KEY_APP_SESSION_TOKEN.key,
                appSessionToken
            )
        }
    }

    enum class ErrorKey(val key: String) {
        KEY_APP_OS("APP_OS"),
        KEY_APP_VERSION("APP_VERSION"),
        KEY_APP_ERROR_CLASS("APP_ERROR_CLASS"),
        KEY_APP_ERROR_ID("APP_ERROR_ID"),
        KEY_VISITOR_ID("visitor_id"),
        KEY_APP_SESSION_TOKEN("x-auth-token")
    }

    enum class ErrorIdType(val key: String) {
        SEVENNOW_APP_DB_ACC_ERR("7NOW_APP_DB_ACC_ERR"),
        SEVENNOW_APP_MAP_ERR("7NOW_APP_MAP_ERR"),
        SEVENNOW_APP_DATA_ACC_ERR("7NOW_APP_DATA_ACC_ERR"),
        SEVENNOW_APP_ACTIVITY_ERR("7NOW_APP_ACTIVITY_ERR")
    }
}
