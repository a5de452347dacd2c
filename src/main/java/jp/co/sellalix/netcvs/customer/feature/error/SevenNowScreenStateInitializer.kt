/*
 * Bundles what the composable initializer gathers (activity, navigator, dialog state, two view
 * models, lifecycle owner and coroutine scope) so one screen can pass a single holder around.
 */
package jp.co.sellalix.netcvs.customer.feature.error

import android.app.Activity
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import jp.co.sellalix.netcvs.customer.feature.error.navigation.CommonNavigator
import kotlinx.coroutines.CoroutineScope

/**
 * Holds references only and does no work; setting errorDialog.value to a dialog shows it, and the
 * initializer resets it to null on dismiss.
 */
class SevenNowScreenStateInitializer(
    val activity: Activity,
    val commonNavigator: CommonNavigator,
    val errorDialog: MutableState<SevenNowScreenEvent.Dialog?>,
    val errorHandlingViewModel: CommonErrorHandlingViewModel,
    val inAppBrowserViewModel: G83InAppBrowserViewModel,
    val lifecycleOwner: LifecycleOwner,
    val coroutineScope: CoroutineScope
)
