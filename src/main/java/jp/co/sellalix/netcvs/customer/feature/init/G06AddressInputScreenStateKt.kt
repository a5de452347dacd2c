/*
 * Builds and remembers the G06 address input screen state inside a composition, wiring the view
 * model, a locally held dialog state, navigation callbacks and a common error initializer into one
 * object that survives recomposition.
 */
@file:JvmName("G06AddressInputScreenStateKt")

package jp.co.sellalix.netcvs.customer.feature.init

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

import jp.co.sellalix.netcvs.customer.core.model.G03ScreenParam
import jp.co.sellalix.netcvs.customer.feature.error.initializer
import jp.co.sellalix.netcvs.customer.feature.error.navigation.CommonNavigator

/**
 * The model defaults to a Hilt view model scoped to the current navigation entry; commonNavigator
 * is used only to build the error initializer.
 */
@Composable
fun rememberG06AddressInputScreenState(
    model: G06AddressInputViewModel = hiltViewModel(),
    navigateToG07HomeScreen: () -> Unit,
    navigateToG03ListScreen: (G03ScreenParam) -> Unit,
    navigateToG21PurchaseConfirmScreen: () -> Unit,
    popBackToG04WithAddressFailure: () -> Unit,
    commonNavigator: CommonNavigator,
): G06AddressInputScreenState {
    // ローカルのエラーダイアログ状態
    val localErrorDialogState = remember { mutableStateOf<G06ScreenEvent.Dialog?>(null) }

    // 共通エラーハンドラー
    val initializer = initializer(commonNavigator)

    // remember has no keys, so the first arguments are captured; later recompositions passing
    // other lambdas or another model keep the original state.
    return remember {
        G06AddressInputScreenState(
            showDialog = localErrorDialogState,
            viewModel = model,
            popBackToG04WithAddressFailure = popBackToG04WithAddressFailure,
            navigateToG07HomeScreen = navigateToG07HomeScreen,
            navigateToG03ListScreen = navigateToG03ListScreen,
            initializer = initializer,
            navigateToG21PurchaseConfirmScreen = navigateToG21PurchaseConfirmScreen,
        )
    }
}
