/*
 * Creates the dialog state inside composition. g89Initializer gathers a Hilt view model, a
 * remembered dialog slot and the base screen initializer, and rememberG89LoginGuideDialogState
 * wraps them in one state object.
 */
@file:JvmName("G89LoginGuideDialogStateKt")

package jp.co.sellalix.netcvs.customer.feature.error

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.hilt.navigation.compose.hiltViewModel

@Composable
internal fun rememberG89LoginGuideDialogState(
    from: ToG89From,
    navigation: G89Navigator,
    onDismiss: () -> Unit
): G89LoginGuideDialogState {
    val initializer = g89Initializer(
        from = from,
        navigator = navigation,
        onDismiss = onDismiss
    )
    // remember has no keys, so the state object is built once. Later values of from, navigation or
    // onDismiss do not reach it, even though g89Initializer runs on every recomposition.
    return remember { G89LoginGuideDialogState(initializer) }
}

@Composable
internal fun g89Initializer(
    from: ToG89From,
    navigator: G89Navigator,
    onDismiss: () -> Unit,
): G89LoginGuideDialogStateInitializer {
    val viewModel = hiltViewModel<G89LoginGuideViewModel>()
    // The dialog value is remembered so it survives recomposition and starts empty.
    val showDialog = remember { mutableStateOf<G89Event.Dialog?>(null) }
    val initializer = initializer(navigator.commonNavigator)
    return G89LoginGuideDialogStateInitializer(
        showDialog,
        from,
        navigator,
        onDismiss,
        viewModel,
        initializer
    )
}
