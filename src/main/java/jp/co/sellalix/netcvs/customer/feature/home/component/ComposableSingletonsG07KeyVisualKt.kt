/*
 * Shows G07KeyVisual with the preview feature data list.
 */
package jp.co.sellalix.netcvs.customer.feature.home.component

import androidx.compose.runtime.Composable
import jp.co.sellalix.netcvs.customer.core.domain.usecase.previewG07FeatureDataList
import jp.co.sellalix.netcvs.customer.core.ui.rememberLoopingPagerState

internal object ComposableSingletonsG07KeyVisualKt {
    /**
     * The pager state is made inside the lambda by rememberLoopingPagerState, and onClick is
     * empty, so selecting an item has no effect.
     */
    internal val lambda_1: @Composable () -> Unit = {
        G07KeyVisual(
            loopingPagerState = rememberLoopingPagerState(3, 0),
            items = previewG07FeatureDataList,
            onClick = {}
        )
    }
}
