/*
 * Creates the top app bar's state holder inside composition and draws any pending dialog.
 * rememberTopAppBarState keeps a nullable Dialog slot. When the slot is set, ShowDialog draws the
 * matching dialog, and dismissing it clears the slot so the next recomposition draws none. The
 * same slot object is passed to TopAppBarState.
 */
@file:JvmName("TopAppBarStateKt")

package jp.co.sellalix.netcvs.customer.feature.toolbar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.LifecycleOwner
import androidx.hilt.navigation.compose.hiltViewModel
import jp.co.sellalix.netcvs.customer.feature.error.G96StoreChangeStopDialog
import kotlinx.coroutines.CoroutineScope

@Composable
fun TopAppBarEvent.ShowDialog(onDismiss: () -> Unit) {
    // Only G96StoreChangeStopDialog has a composable; any other dialog draws nothing, so its
    // onDismiss is never invoked.
    when (this) {
        is TopAppBarEvent.G96StoreChangeStopDialog -> G96StoreChangeStopDialog(onDismiss = onDismiss)
        else -> Unit
    }
}

@Composable
fun rememberTopAppBarState(
    topAppBarType: TopAppBarType,
    showG89LoginGuideDialog: () -> Unit,
    onApiError: (Throwable) -> Unit,
    model: TopAppBarViewModel = hiltViewModel(),
    scope: CoroutineScope = rememberCoroutineScope(),
    lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current,
): TopAppBarState {
    // Remembered so a pending dialog survives recomposition; null means no dialog is shown.
    val topAppBarDialogEvent = remember { mutableStateOf<TopAppBarEvent.Dialog?>(null) }
    topAppBarDialogEvent.value?.let {
        it.ShowDialog(
            onDismiss = { topAppBarDialogEvent.value = null },
        )
    }
    // Remembered without keys, so arguments passed on later recompositions, such as a new
    // topAppBarType or callbacks, do not reach the holder.
    return remember {
        TopAppBarState(
            topAppBarType = topAppBarType,
            showG89LoginGuideDialog = showG89LoginGuideDialog,
            onApiError = onApiError,
            topAppBarDialogEvent = topAppBarDialogEvent,
            viewModel = model,
            coroutineScope = scope,
            lifecycleOwner = lifecycleOwner,
        )
    }
}
