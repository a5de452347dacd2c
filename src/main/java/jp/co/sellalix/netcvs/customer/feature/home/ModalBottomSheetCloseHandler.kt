package jp.co.sellalix.netcvs.customer.feature.home

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable

/**
 * Back runs hide while isModalVisible is true. Callers pass true while no modal bottom sheet is
 * shown, so back then closes the screen and otherwise is left to the sheet.
 */
@Composable
fun ModalBottomSheetCloseHandler(isModalVisible: Boolean, hide: () -> Unit) =
    BackHandler(enabled = isModalVisible, onBack = hide)
