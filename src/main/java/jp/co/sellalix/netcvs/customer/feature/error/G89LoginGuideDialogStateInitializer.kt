/*
 * Bundles every input the dialog state reads at construction. showDialog is a shared MutableState,
 * so the state's writes reach whoever holds it.
 */
package jp.co.sellalix.netcvs.customer.feature.error

import androidx.compose.runtime.MutableState

internal class G89LoginGuideDialogStateInitializer (
    val showDialog: MutableState<G89Event.Dialog?>,
    val from: ToG89From,
    val navigation: G89Navigator,
    val onDismiss: () -> Unit,
    val viewModel: G89LoginGuideViewModel,
    val initializer: SevenNowScreenStateInitializer
)
