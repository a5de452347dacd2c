/*
 * Composable content that draws G07HomeScreen once with fixed inputs: previewG07HomeUiState,
 * literal false and null values, f2_2(4000), `lambda-3`, previewNoAction2 and this package's Kt4
 * singletons as callbacks, so the screen can render without live state.
 */
package jp.co.sellalix.netcvs.customer.feature.home

import androidx.compose.runtime.Composable
import jp.co.sellalix.netcvs.customer.core.ui.previewNoAction2
import s.f2_2

internal object ComposableSingletonsG07HomeScreenKt4 : @Composable Function0<Unit> {
    @Composable
    override operator fun invoke() {
        // Arguments are positional, and many slots share the Function0<Unit> type, so reordering
        // them would still compile but attach objects to different parameters.
        G07HomeScreen(
            previewG07HomeUiState,
            false,
            ComposableSingletonsG07HomeScreenKt4_1,
            f2_2(4000),
            ComposableSingletonsG07HomeScreenKt.`lambda-3`,
            null,
            ComposableSingletonsG07HomeScreenKt4_2,
            ComposableSingletonsG07HomeScreenKt4_3,
            ComposableSingletonsG07HomeScreenKt4_4,
            ComposableSingletonsG07HomeScreenKt4_5,
            ComposableSingletonsG07HomeScreenKt4_6,
            previewNoAction2,
            ComposableSingletonsG07HomeScreenKt4_7,
            ComposableSingletonsG07HomeScreenKt4_8,
            ComposableSingletonsG07HomeScreenKt4_9,
            ComposableSingletonsG07HomeScreenKt4_10,
            ComposableSingletonsG07HomeScreenKt4_11,
            ComposableSingletonsG07HomeScreenKt4_12,
            ComposableSingletonsG07HomeScreenKt4_13,
        )
    }
}
