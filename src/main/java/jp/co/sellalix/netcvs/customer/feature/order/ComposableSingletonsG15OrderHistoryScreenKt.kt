/*
 * Keeps three reusable composable lambdas for the order history screen: a BottomAppBarSpacer slot,
 * a CloseButtonSpace list item and a preview that renders G15OrderHistoryScreen from fixed sample
 * data.
 */
package jp.co.sellalix.netcvs.customer.feature.order

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import jp.co.sellalix.netcvs.customer.core.model.previewOrderHistoryLists
import jp.co.sellalix.netcvs.customer.core.ui.CloseButtonSpace
import jp.co.sellalix.netcvs.customer.feature.toolbar.BottomAppBarSpacer

internal object ComposableSingletonsG15OrderHistoryScreenKt {
    internal var lambda_1: @Composable () -> Unit = {
        BottomAppBarSpacer()
    }

    /**
     * LazyItemScope is the receiver, so this lambda can be used as an item inside a lazy list.
     */
    internal var lambda_2: @Composable LazyItemScope.() -> Unit = {
        CloseButtonSpace()
    }

    /**
     * The state is built from previewStringResourceG15Map and previewOrderHistoryLists; the
     * three-argument callback ignores its input, so interaction does nothing.
     */
    internal var lambda_3: @Composable () -> Unit = {
        G15OrderHistoryScreen(
            G15OrderHistoryUiState(
                previewStringResourceG15Map,
                previewOrderHistoryLists
            ),
            { _, _, _ ->
            }
        )
    }
}
