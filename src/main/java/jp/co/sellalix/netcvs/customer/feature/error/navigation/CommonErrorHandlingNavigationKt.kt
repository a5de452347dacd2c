/*
 * Connects screen events to shared error dialogs and navigation callbacks. Dialog events pick a
 * dialog composable, Navigate events pick a CommonNavigator lambda, and any unmatched subtype does
 * nothing.
 */
@file:JvmName("CommonErrorHandlingNavigationKt")

package jp.co.sellalix.netcvs.customer.feature.error.navigation

import androidx.compose.runtime.Composable
import jp.co.sellalix.netcvs.customer.core.model.G03ScreenParam
import jp.co.sellalix.netcvs.customer.feature.error.G90NetworkErrorDialog
import jp.co.sellalix.netcvs.customer.feature.error.G94AppLinkErrorDialog
import jp.co.sellalix.netcvs.customer.feature.error.G95UnexpectedErrorDialog
import jp.co.sellalix.netcvs.customer.feature.error.G97ForceUpdateDialog
import jp.co.sellalix.netcvs.customer.feature.error.SevenNowScreenEvent

/**
 * Every callback is a no-op. The positional arguments must keep the constructor's order and arity,
 * so the last lambda takes four ignored values.
 */
val previewCommonNavigator = CommonNavigator(
    {},
    {},
    {},
    {},
    { _, _ -> },
    {},
    { _, _, _, _ -> }
)

/**
 * The G90 dialog gets shouldReconnect and initializeScreen from the event. For G95, dismissing
 * first calls onDismissG95FromG01 when it is non-null, then the caller's onDismiss.
 */
@Composable fun SevenNowScreenEvent.Dialog.ShowDialog(
    onDismiss: () -> Unit,
    onClickUpdate: () -> Unit,
) = when (this) {
    is SevenNowScreenEvent.G90Dialog -> G90NetworkErrorDialog(shouldReconnect, initializeScreen, onDismiss)
    is SevenNowScreenEvent.G94Dialog -> G94AppLinkErrorDialog(onDismiss)
    is SevenNowScreenEvent.G95Dialog -> G95UnexpectedErrorDialog(onDismiss = { onDismissG95FromG01?.invoke(); onDismiss() })
    is SevenNowScreenEvent.G97Dialog -> G97ForceUpdateDialog(onClickUpdate)
    else -> {}
}

/**
 * For G03, the event's errorCode and existsEnableStore are wrapped into a new G03ScreenParam. No
 * branch here reaches launchGooglePlay or navigateToCodePayment.
 */
fun CommonNavigator.navigate(event: SevenNowScreenEvent.Navigate) = when(event) {
    is SevenNowScreenEvent.NavigateToG03 -> navigateToG03(
        G03ScreenParam(
            noStoreErrorCode = event.errorCode,
            existsEnableStore = event.existsEnableStore
        )
    )
    is SevenNowScreenEvent.NavigateToG04 -> navigateToG04(event.screenParam)
    // G07 and G33 are matched by equality rather than `is`, so these events are singletons.
    SevenNowScreenEvent.NavigateToG07 -> navigateToG07()
    SevenNowScreenEvent.NavigateToG33 -> navigateToG33()
    is SevenNowScreenEvent.NavigateToG84 -> navigateToG84(event.url, event.isWorkInProgressStoreRest)
    else -> {}
}
