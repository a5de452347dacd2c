/*
 * Connects a screen to two event streams while its lifecycle owner is at least STARTED: results
 * from the in-app browser and UI events from the error-handling view model. When the in-app
 * browser is opened, a timestamp is saved both in memory and in the deeplink preferences under the
 * runtime subclass's simple name. That timestamp is read back at construction, and most browser
 * results are handled only when their timestamp matches it. Error events either navigate or set
 * the shared dialog state. Subclasses react through the empty open hooks.
 */
package jp.co.sellalix.netcvs.customer.feature.error

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle

import jp.co.sellalix.netcvs.customer.DeeplinkPreferences
import jp.co.sellalix.netcvs.customer.core.model.TokenRequestInfo
import jp.co.sellalix.netcvs.customer.feature.error.navigation.CommonNavigator
import jp.co.sellalix.netcvs.customer.feature.error.navigation.navigate

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import androidx.compose.runtime.MutableState

import com.google.gson.Gson

import timber.log.Timber

open class SevenNowScreenState(
    initializer: SevenNowScreenStateInitializer
) {
    private val activity: Activity = initializer.activity
    private val deeplinkPreferences: DeeplinkPreferences = DeeplinkPreferences(activity.application)
    val context: Context = activity.applicationContext
    val commonNavigator: CommonNavigator = initializer.commonNavigator
    internal val errorDialog: MutableState<SevenNowScreenEvent.Dialog?> =
        initializer.errorDialog
    private val viewModel: CommonErrorHandlingViewModel = initializer.errorHandlingViewModel
    private val inAppBrowserViewModel: G83InAppBrowserViewModel =
        initializer.inAppBrowserViewModel
    internal val lifecycleOwner: LifecycleOwner = initializer.lifecycleOwner
    val coroutineScope: CoroutineScope = initializer.coroutineScope

    /**
     * Timestamp of the in-app browser session this screen opened. While it is null, deeplink-page
     * results and close events are ignored.
     */
    private var timestampForChildScreen: Long? = null

    open fun initialize() {
    }

    init {
        // G83
        val event = inAppBrowserViewModel.event
        // repeatOnLifecycle restarts collection each time the owner reaches STARTED and cancels it
        // on stop, so no events are handled while the screen is stopped.
        coroutineScope.launch {
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                event.collect {
                    execute(it)
                }
            }
        }

        // G95
        val uiEvent = viewModel.uiEvent
        coroutineScope.launch {
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                uiEvent.collect {
                    Timber.tag(getClassName())
                    Timber.w("event: $it")
                    if (it is SevenNowScreenEvent.Navigate) {
                        commonNavigator.navigate(it)
                        onApiErrorToNavigated()
                    } else if (it is SevenNowScreenEvent.Dialog) {
                        errorDialog.value = it
                    }
                    // Runs for every event, including ones that are neither Navigate nor Dialog.
                    viewModel.clearUiEventCache()
                }
            }
        }

        // Uses the same key that showInAppBrowser writes, so a browser session started before this
        // object was rebuilt can still be matched.
        timestampForChildScreen = deeplinkPreferences.getLong(getClassName())
    }

    internal fun execute(event: G83Event) {
        Timber.tag(getClassName())
        Timber.d("G83Event[$event] execute")

        when (event) {
            is G83Event.DeeplinkPageResult -> {
                val timestamp = event.result.timestamp
                // Only the result whose timestamp equals the saved one is handled. Resetting the
                // saved timestamp to null makes a second delivery of the same result be skipped.
                if (timestampForChildScreen != null && timestamp == timestampForChildScreen) {
                    timestampForChildScreen = null
                    deeplinkPreferences.clear()
                    onResumeForChildScreen(event.result)
                }
            }
            is G83Event.CodePaymentResult -> {
                onReceiveCodePayment(event.result)
            }
            is G83Event.AuthPageClose -> {
                // Unlike DeeplinkPageResult, this branch keeps the in-memory timestamp and clears
                // only the preferences.
                if (timestampForChildScreen != null && timestampForChildScreen == event.timestamp) {
                    deeplinkPreferences.clear()
                    onAuthPageClose()
                }
            }
            is G83Event.PageClose -> {
                if (timestampForChildScreen != null && timestampForChildScreen == event.timestamp) {
                    deeplinkPreferences.clear()
                    onPageClose(event.deeplink, false)
                }
            }
            is G83Event.UnexpectedError -> {
                errorDialog.value = SevenNowScreenEvent.G95Dialog()
            }
        }
    }

    internal fun getClassName(): String {
        // For "a.b.FooState", lastIndexOf('.') points at the dot before "FooState", and the
        // substring gives "FooState". With no dot, the index is -1, so the substring is the whole
        // name. For a nested class the "$" part stays, for example "Outer$Inner".
        val fullName = this::class.java.name
        return fullName.substring(fullName.lastIndexOf('.') + 1)
    }

    private fun onResumeForChildScreen(closeState: G83InAppBrowser.CloseState) {
        // The branches are checked in order, so token info takes priority over the page close
        // state. A close state that matches no branch does nothing.
        when {
            closeState.tokenRequestInfo != null -> {
                this.onAuthSuccess(closeState.tokenRequestInfo)
            }

            closeState.pageCloseState == G83InAppBrowser.PageCloseState.Success -> {
                this.onPageClose(closeState.deeplink, isSuccess = true)
            }

            closeState.pageCloseState == G83InAppBrowser.PageCloseState.CodeNull -> {
                this.onAuthCodeNull()
            }

            closeState.pageCloseState == G83InAppBrowser.PageCloseState.StateError -> {
                this.onAuthStateError()
            }
        }
    }

    fun getDeeplinkPreferences(): DeeplinkPreferences = deeplinkPreferences
    fun getLifecycleOwner(): LifecycleOwner = lifecycleOwner

    open fun onDismissedG95FromG01() {}
    open fun onApiErrorToNavigated() {}
    open fun onPageClose(deeplink: String, isSuccess: Boolean) {}
    open fun onAuthPageClose() {}
    open fun onAuthSuccess(tokenRequestInfo: TokenRequestInfo) {}
    open fun onAuthCodeNull() {}
    open fun onAuthStateError() {}

    /**
     * @param isFromG01 G01など特定画面からの場合はG95ダイアログにメッセージ分岐を行う
     * @param onDismissG95 G95ができた場合、Dismiss時に独自処理を行う
     */
    fun onApiError(
        exception: Throwable,
        isFromG01: Boolean = false,
        onDismissG95: () -> Unit = {}
    ) {
        // The view model gets the two dismissal callbacks and ::initialize, so it can run subclass
        // hooks or re-initialize the screen.
        coroutineScope.launch {
            viewModel.onApiError(
                exception,
                onDismissedG95FromG01 = ::onDismissedG95FromG01,
                onDismissedG95 = onDismissG95,
                initializeScreen = ::initialize,
                isFromG01 = isFromG01
            )
        }
    }

    open fun onReceiveCodePayment(result: G83InAppBrowser.CodePayment) {
        // Returns early when no code-payment JSON is stored. The stored JSON is only checked for
        // whether it parses. Navigation uses the values carried by the event.
        val json = deeplinkPreferences.sharedPreferences.getString(
            "deeplink_result_code_payment",
            null
        ) ?: return
        // A parse failure becomes null, so nothing is navigated and the preferences are left
        // untouched.
        val objects = runCatching {
            Gson().fromJson(json, Any::class.java)
        }.getOrNull()

        if (objects != null) {
            deeplinkPreferences.clear()
            commonNavigator.navigateToCodePayment(
                result.deeplink,
                result.actionId,
                result.codePaymentManagementNo,
                result.codePaymentValidCheckId
            )
        }
    }

    /**
     * Open uri in browser
     *
     * @param uri URI to open
     */
    fun openUri(uri: String?, onOpenFail: () -> Unit = {}) {
        runCatching {
            // A null or empty URI shows the G95 dialog instead of launching anything.
            if (uri.isNullOrEmpty()) {
                // G95
                errorDialog.value = SevenNowScreenEvent.G95Dialog()
            } else {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri)).apply {
                    setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }

                // Chrome is forced only when it has a launch intent. Otherwise the system picks
                // the handler for ACTION_VIEW.
                val isInstalledChrome =
                    context.packageManager.getLaunchIntentForPackage("com.android.chrome") != null
                if (isInstalledChrome) {
                    intent.setPackage("com.android.chrome")
                }

                activity.startActivity(intent)
            }
        }.onFailure {
            Timber.e(it)
            onOpenFail()
            // G94
            errorDialog.value = SevenNowScreenEvent.G94Dialog
        }
    }

    fun showInAppBrowser(request: InAppBrowserRequest) {
        // The callback stores the session timestamp in memory and in the preferences, under the
        // key that init reads and execute compares against.
        activity.g83InAppBrowser(inAppBrowserViewModel, request, { timestamp ->
            timestampForChildScreen = timestamp
            Timber.tag(getClassName())
            Timber.d("showInAppBrowser save $timestampForChildScreen")
            getDeeplinkPreferences().putLong(getClassName(), timestamp)
        })
    }
}
