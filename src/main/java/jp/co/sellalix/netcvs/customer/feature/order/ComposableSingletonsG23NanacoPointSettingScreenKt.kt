/*
 * Holds three composable lambdas for G23NanacoPointSettingScreen: a text-field decoration row and
 * two previews. Both previews pass previewG23NanacoPointSettingUiState, a remembered scroll state
 * and a new previewG23NanacoPointSettingScreenAction(), one to the whole screen and one to
 * ScrollArea alone.
 */
package jp.co.sellalix.netcvs.customer.feature.order

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object ComposableSingletonsG23NanacoPointSettingScreenKt {
    // Decoration box that places the inner text field
    internal var lambda_1: @Composable (@Composable () -> Unit) -> Unit = { innerTextField ->
        Row(
            modifier = Modifier.padding(start = 14.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The row places the field after a 14dp start inset and centres it vertically.
            innerTextField()
        }
    }

    internal var lambda_2: @Composable () -> Unit = {
        G23NanacoPointSettingScreen(
            previewG23NanacoPointSettingUiState,
            rememberScrollState(),
            previewG23NanacoPointSettingScreenAction()
        )
    }

    /**
     * Passing a bare Modifier means ScrollArea gets no extra sizing or padding from this caller.
     */
    internal var lambda_3: @Composable () -> Unit = {
        ScrollArea(
            previewG23NanacoPointSettingUiState,
            Modifier,
            rememberScrollState(),
            previewG23NanacoPointSettingScreenAction()
        )
    }
}
