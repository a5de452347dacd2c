/*
 * Builds a G86DateOfBirthRegistrationDialogState inside composition, wiring in a Hilt-provided
 * view model and an initializer made from the navigator.
 */
package jp.co.sellalix.netcvs.customer.feature.error

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel

import jp.co.sellalix.netcvs.customer.core.model.G04ScreenParam
import jp.co.sellalix.netcvs.customer.feature.error.navigation.CommonNavigator

/**
 * 生年月日入力（StateDialog版）
 */
@Composable
fun rememberG86DateOfBirthRegistrationDialogState(
    deeplink: String,
    navigateToG04: (G04ScreenParam) -> Unit,
    showApiError: (Throwable) -> Unit,
    onDismiss: () -> Unit,
    commonNavigator: CommonNavigator,
): G86DateOfBirthRegistrationDialogState {
    // Resolved from the current ViewModelStoreOwner, so other callers in the same owner get the
    // same instance.
    val viewModel: G86GoodsInfoErrorViewModel = hiltViewModel()
    val initializer = initializer(commonNavigator)
    // remember has no keys, so the state is created once, and later changes to deeplink or the
    // callbacks are not picked up.
    return remember {
        G86DateOfBirthRegistrationDialogState(
            deeplink = deeplink,
            navigateToG04 = navigateToG04,
            showApiError = showApiError,
            onDismiss = onDismiss,
            viewModel = viewModel,
            initializer = initializer,
        )
    }
}
