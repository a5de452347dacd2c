/*
 * Composable content that draws G07HomeScreen with the same argument layout as the Kt4 variant,
 * but passes Integer.MAX_VALUE to f2_2 instead of 4000, `lambda-5` instead of `lambda-3`, and its
 * own Kt6 singletons in the callback slots.
 */
package jp.co.sellalix.netcvs.customer.feature.home

import androidx.compose.runtime.Composable
import jp.co.sellalix.netcvs.customer.core.ui.previewNoAction2
import s.f2_2

internal object ComposableSingletonsG07HomeScreenKt6 : @Composable Function0<Unit> {
    @Composable
    override operator fun invoke() {
        // The nineteen arguments are positional, so each Kt6 object must stay in its slot; a Kt4
        // object would also compile wherever the types match.
        G07HomeScreen(
            previewG07HomeUiState,
            false,
            ComposableSingletonsG07HomeScreenKt6_1,
            f2_2(Integer.MAX_VALUE),
            ComposableSingletonsG07HomeScreenKt.`lambda-5`,
            null,
            ComposableSingletonsG07HomeScreenKt6_2,
            ComposableSingletonsG07HomeScreenKt6_3,
            ComposableSingletonsG07HomeScreenKt6_4,
            ComposableSingletonsG07HomeScreenKt6_5,
            ComposableSingletonsG07HomeScreenKt6_6,
            previewNoAction2,
            ComposableSingletonsG07HomeScreenKt6_7,
            ComposableSingletonsG07HomeScreenKt6_8,
            ComposableSingletonsG07HomeScreenKt6_9,
            ComposableSingletonsG07HomeScreenKt6_10,
            ComposableSingletonsG07HomeScreenKt6_11,
            ComposableSingletonsG07HomeScreenKt6_12,
            ComposableSingletonsG07HomeScreenKt6_13,
        )
    }
}
