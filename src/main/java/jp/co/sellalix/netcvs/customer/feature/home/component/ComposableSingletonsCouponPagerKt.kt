/*
 * Renders CouponPager once, turning every entry of the preview coupon list into CouponData through
 * CouponData.of.
 */
package jp.co.sellalix.netcvs.customer.feature.home.component

import androidx.compose.runtime.Composable
import jp.co.sellalix.netcvs.customer.core.model.CouponData
import jp.co.sellalix.netcvs.customer.core.model.previewBoxCouponInfoList
import jp.co.sellalix.netcvs.customer.core.ui.rememberLoopingPagerState

internal object ComposableSingletonsCouponPagerKt {
    /**
     * Fixed Japanese strings are passed for the expiry label, the expiry suffix and the
     * usable-time label, so CouponPager shows exactly these literals here.
     */
    internal val lambda_1: @Composable () -> Unit = {
        CouponPager(
            loopingPagerState = rememberLoopingPagerState(3, 0),
            items = previewBoxCouponInfoList.map { CouponData.of(it) },
            effectiveDateLabel = "有効期限：",
            effectiveDateSuffix = "まで",
            availablePeriodOfTimeLabel = "使用可能時間帯："
        )
    }
}
