/*
 * Builds a screen's shared state inside composition. It takes the current activity, a remembered
 * nullable dialog state, two Hilt view models, the lifecycle owner and a composition-bound
 * coroutine scope, and wraps them in a SevenNowScreenStateInitializer. A lifecycle observer
 * forwards every resume of the owner to the in-app browser view model's onResume. While the dialog
 * state is non-null the dialog is drawn on each recomposition, and dismissing it writes null back.
 * The extension form lets a navigator call initializer on itself.
 */
package jp.co.sellalix.netcvs.customer.feature.error

import android.app.Activity
import android.os.SystemClock
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.hilt.navigation.compose.hiltViewModel
import jp.co.sellalix.netcvs.customer.feature.error.navigation.CommonNavigator
import jp.co.sellalix.netcvs.customer.feature.error.navigation.ShowDialog

const val CHROME_PACKAGE_NAME = "com.android.chrome"

/**
 * Common Code Initializer & StateHolder for SEVEN NOW Screen
 *
 * @param commonNavigator navigator held by the initializer; also supplies the Google Play launcher for dialogs
 * @param location key of the lifecycle effect
 */
@Composable
fun initializer(
    commonNavigator: CommonNavigator,
    location: String = "innerScreen",
): SevenNowScreenStateInitializer {
    // The cast throws if the composition's context is not itself an Activity, such as a wrapped
    // context.
    val activity = LocalContext.current as Activity
    // remember keeps this same state object across recompositions; null means no dialog is shown.
    val errorDialog = remember { mutableStateOf<SevenNowScreenEvent.Dialog?>(null) }
    val errorHandlingViewModel =
        hiltViewModel<CommonErrorHandlingViewModel>()
    val inAppBrowserViewModel =
        hiltViewModel<G83InAppBrowserViewModel>()
    val lifecycleOwner = LocalLifecycleOwner.current
    val coroutineScope = rememberCoroutineScope()
    // A new holder is created on every recomposition, but it wraps the same remembered state and
    // view models.
    val initializer = SevenNowScreenStateInitializer(
        activity = activity,
        commonNavigator = commonNavigator,
        errorDialog = errorDialog,
        errorHandlingViewModel = errorHandlingViewModel,
        inAppBrowserViewModel = inAppBrowserViewModel,
        lifecycleOwner = lifecycleOwner,
        coroutineScope = coroutineScope,
    )

    // 戻ってきたときにcallbackを呼び出す
    DisposableEffect(
        lifecycleOwner,
        location
    ) {
        val observer = object : LifecycleEventObserver {
            override fun onStateChanged(
                source: LifecycleOwner,
                event: Lifecycle.Event
            ) {
                // ON_RESUME fires on the first resume too, not only after returning from another
                // app.
                if (event == Lifecycle.Event.ON_RESUME) {
                    initializer.inAppBrowserViewModel.onResume()
                    SystemClock.sleep(500)// 復帰後に少し待機する
                }
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        // Removing the observer on dispose stops callbacks after this composable leaves the
        // screen.
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    when (val eventBody = errorDialog.value) {
        null -> Unit

        else -> {
            /* Dialogの表示 */
            eventBody.ShowDialog(
                onDismiss = { errorDialog.value = null },
                onClickUpdate = commonNavigator.launchGooglePlay,
            )
        }
    }
    return initializer
}

/**
 * JvmName is needed because this extension compiles to the same JVM signature as
 * initializer(CommonNavigator, String).
 */
@Composable
@JvmName("initializerOf")
fun CommonNavigator.initializer(location: String = "innerScreen") = initializer(this, location)
