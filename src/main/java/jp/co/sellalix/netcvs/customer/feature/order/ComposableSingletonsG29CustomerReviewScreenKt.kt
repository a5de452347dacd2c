/*
 * Keeps one composable lambda that draws TopAppBarType7White with a fixed title for the customer
 * review screen.
 */
package jp.co.sellalix.netcvs.customer.feature.order

import androidx.compose.runtime.Composable
import jp.co.sellalix.netcvs.customer.feature.toolbar.TopAppBarType7White

internal object ComposableSingletonsG29CustomerReviewScreenKt {
    internal var lambda_1: @Composable () -> Unit = {
        TopAppBarType7White("お客様アンケート")
    }
}
