/*
 * Renders G07FeatureContentType with the preview goods feature data.
 */
package jp.co.sellalix.netcvs.customer.feature.home.component

import androidx.compose.runtime.Composable
import jp.co.sellalix.netcvs.customer.core.domain.usecase.previewG07FeatureDataGoods

internal object ComposableSingletonsG07FeatureContentTypeKt {
    /**
     * onClickImage is an empty lambda, so tapping an image does nothing.
     */
    internal val lambda_1: @Composable () -> Unit = {
        G07FeatureContentType(
            data = previewG07FeatureDataGoods,
            onClickImage = {}
        )
    }
}
