/*
 * Hosts the Compose UI and feeds notification-driven navigation into SevenNowApp. Launch-intent
 * extras, or a bundle kept by onNewIntent, become bundleState, which the checkIntent callback
 * passes to NotificationViewModel.navigate. Events from notificationViewModel.uiEvent are
 * collected into notificationEvent while the activity is at least STARTED. navHostController is
 * assigned during composition and later read by onNewIntent. MainActivityViewModel saves activity
 * data in onSaveInstanceState and restores it in onCreate.
 */
package jp.co.sellalix.netcvs.customer.app

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent

import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.util.Consumer
import androidx.core.view.WindowCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController

import dagger.hilt.android.AndroidEntryPoint

import jp.co.sellalix.netcvs.customer.app.notification.NotificationEvent
import jp.co.sellalix.netcvs.customer.app.notification.NotificationViewModel
import jp.co.sellalix.netcvs.customer.core.analytics.CrashlyticsTracker
import jp.co.sellalix.netcvs.customer.feature.order.notificationIdObservedByG21

import kotlinx.coroutines.launch

import timber.log.Timber

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    private val mainActivityViewModel: MainActivityViewModel by viewModels()
    internal lateinit var navHostController: NavHostController
    internal val notificationViewModel: NotificationViewModel by viewModels()

    /**
     * Tries the Play Store app through the market scheme first. If no activity handles that URI,
     * it falls back to the web listing. The activity finishes on either path.
     */
    internal fun launchGooglePlay() {
        try {
            Uri.parse("market://details?id=${packageName}")
                .apply {
                    startActivity(Intent(Intent.ACTION_VIEW, this))
                }
        } catch (e: ActivityNotFoundException) {
            Uri.parse("https://play.google.com/store/apps/details?id=${packageName}")
                .apply {
                    startActivity(Intent(Intent.ACTION_VIEW, this))
                }
        }
        finish()
    }

    // 端末側の設定を反映せず、既定の構成でリソースを生成する
    override fun getResources(): Resources {
        // A new configuration context is built on every call, so this runs on each resource
        // lookup.
        return super.getResources().configuration.apply {
            setToDefaults()
        }.let {
            createConfigurationContext(it).resources
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The splash screen is installed before super.onCreate. The exit listener removes the
        // splash view at once, so no exit animation plays.
        val splashScreen = installSplashScreen()
        splashScreen.setOnExitAnimationListener { it.remove() }
        super.onCreate(savedInstanceState)
        // Lets content draw behind the system bars.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        mainActivityViewModel.initializeRetrofit()

        CrashlyticsTracker.initialize("1.4.0")

        // Runs after Retrofit initialization, using the bundle saved by onSaveInstanceState, which
        // is null on a fresh start.
        mainActivityViewModel.restoreActivityLifecycleData(savedInstanceState)

        setContent {
            // remember keeps the launch extras across recompositions, so later changes come only
            // from the code below.
            val bundleState = remember { mutableStateOf(intent?.extras) }
            // If the launch intent carried no extras, the bundle stored by onNewIntent for a push
            // notification is used instead.
            if (bundleState.value == null && saveCreatedBundleByNotification != null) {
                bundleState.value = saveCreatedBundleByNotification
            }
            // This runs on every composition, so a stored bundle is used at most once.
            saveCreatedBundleByNotification = null

            val notificationEvent = remember { mutableStateOf<NotificationEvent?>(null) }

            val coroutineScope = rememberCoroutineScope()
            val lifecycleOwner = LocalLifecycleOwner.current
            // repeatOnLifecycle cancels collection when the activity stops and restarts it at
            // STARTED. Events are therefore only applied while visible.
            LaunchedEffect(Unit) {
                val newsUiEventFlow = notificationViewModel.uiEvent
                coroutineScope.launch {
                    lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                        newsUiEventFlow.collect {
                            notificationEvent.value = it
                            // A null event marks the notice as consumed. Clearing the bundle stops
                            // navigate from replaying the same extras.
                            if (it == null) {
                                bundleState.value = null
                            }
                        }
                    }
                }
            }

            navHostController = rememberNavController().also {
                // The G89 login dialog is restored only when nothing else is pending. For example,
                // with a null bundle, a null event and shouldRestoreG89 returning true, the event
                // becomes ShowG89LoginInductionDialog.
                if (bundleState.value == null) {
                    if (notificationEvent.value == null) {
                        if (notificationViewModel.shouldRestoreG89()) {
                            notificationEvent.value = NotificationEvent.ShowG89LoginInductionDialog
                        }
                    }
                }

                SevenNowApp(
                    navHostController = it,
                    launchGooglePlay = ::launchGooglePlay,
                    checkPendingIntentAndNavigate = { route ->
                        notificationViewModel.launcherNavigate(
                            it,
                            route
                        )
                    },
                    checkIntent = { route, hideBottomSheet ->
                        notificationViewModel.navigate(
                            bundleState.value,
                            it,
                            route,
                            hideBottomSheet
                        )
                    },
                    event = notificationEvent.value,
                    setShowG89Flag = { notificationViewModel.setShowG89Flag(true) },
                    consumeNoticeEvent = { notificationViewModel.consumeEvent() }
                )
                // Extras from later intents update bundleState, which recomposes and reaches
                // navigate. The listener is removed when this leaves composition.
                DisposableEffect(Unit) {
                    val listener = Consumer<Intent> {
                        bundleState.value = it.extras
                    }
                    addOnNewIntentListener(listener)
                    onDispose {
                        removeOnNewIntentListener(listener)
                    }
                }
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return super.onKeyDown(keyCode, event)
    }

    override fun onNewIntent(intent: Intent) {
        Timber.tag("MainActivity").d("onNewIntent")
        super.onNewIntent(intent)
        // Pops one entry, and only when the current route starts with g84_web_view_route. A null
        // destination or route leaves the stack unchanged.
        if (intent?.action == "action_pop_g84") {
            navHostController.currentDestination?.route?.startsWith("g84_web_view_route")?.let { containsG84 ->
                if (containsG84) {
                    navHostController.popBackStack()
                }
            }
        }

        // プッシュ通知から画面遷移の上で利用
        if (intent?.getStringExtra("notificationId") != null) {
            // Kept for setContent to pick up on its next composition when bundleState is null.
            saveCreatedBundleByNotification = intent?.extras
        }
        // Assigned on every new intent, so an intent without notificationId resets the value to
        // null.
        notificationIdObservedByG21 = intent?.getStringExtra("notificationId")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Pairs with restoreActivityLifecycleData in onCreate.
        mainActivityViewModel.saveActivityLifecycleData(outState = outState)
    }
}
