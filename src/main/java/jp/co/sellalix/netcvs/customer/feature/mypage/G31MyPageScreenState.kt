package jp.co.sellalix.netcvs.customer.feature.mypage

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.viewModel
import jp.co.sellalix.netcvs.customer.core.model.G04ScreenParam
import jp.co.sellalix.netcvs.customer.feature.error.G89Navigator
import jp.co.sellalix.netcvs.customer.feature.error.ToG89From
import jp.co.sellalix.netcvs.customer.feature.error.g89Initializer

@Composable
fun rememberG31MyPageScreenState(
    scrollState: ScrollState,
    navigateToG04AddressMapScreen: (G04ScreenParam) -> Unit,
    model: G31MyPageViewModel = viewModel(),
    navigateToG84WebView: (String) -> Unit,
    refreshingState: MutableState<Boolean>,
    g89Navigator: G89Navigator,
): G31MyPageScreenState {
    // Null means no dialog is shown, and dismissing resets it to null.
    val showDialog = remember {
        mutableStateOf<G31ScreenEvent.Dialog?>(null)
    }
    // The dismiss callback is remembered per showDialog, so recompositions hand the same lambda to
    // the initializer.
    val initializer = g89Initializer(
        from = ToG89From.Other,
        g89Navigator = g89Navigator,
        onDismiss = remember(showDialog) {
            { showDialog.value = null } // 閉じたらダイアログ表示を解除する
        }
    )
    // This is remembered without keys, so callbacks, model or refreshingState passed in after the
    // first composition are not picked up.
    return remember {
        G31MyPageScreenState(
            showDialog = showDialog,
            scrollState = scrollState,
            navigateToG04AddressMapScreen = navigateToG04AddressMapScreen,
            refreshingState = refreshingState,
            navigateToG84WebView = navigateToG84WebView,
            model = model,
            g89Initializer = initializer,
        )
    }
}
