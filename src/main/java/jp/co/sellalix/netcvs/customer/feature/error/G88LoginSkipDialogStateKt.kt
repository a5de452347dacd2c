/*
 * Creates the login-skip dialog state for a composition, combining a Hilt-provided view model, a
 * remembered nullable dialog holder and a screen initializer built from the navigator into one
 * state object that the dialog reads.
 */
@file:JvmName("G88LoginSkipDialogStateKt")

package jp.co.sellalix.netcvs.customer.feature.error

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import jp.co.sellalix.netcvs.customer.feature.error.navigation.CommonNavigator

/**
 * ログインskip設定画面の `State` インスタンスの生成とメモ化を行う.
 *
 * @param onDismiss Dialogが閉じたら実行されるハンドラ
 * @param commonNavigator 画面状態の初期化に使用
 */
@Composable
fun rememberG88LoginSkipDialogState(
    onDismiss: () -> Unit,
    commonNavigator: CommonNavigator,
): G88LoginSkipDialogState {
    val viewModel: G88LoginSkipViewModel = hiltViewModel()
    val showDialog: MutableState<G88UiEvent.Dialog?> = remember {
        mutableStateOf(null)
    }
    val initializer = initializer(commonNavigator = commonNavigator)
    // Remembered without keys, so the state object and the onDismiss it captures come from the
    // first composition and survive later recompositions.
    return remember {
        G88LoginSkipDialogState(
            showDialog = showDialog,
            viewModel = viewModel,
            onDismiss = onDismiss,
            initializer = initializer,
        )
    }
}
