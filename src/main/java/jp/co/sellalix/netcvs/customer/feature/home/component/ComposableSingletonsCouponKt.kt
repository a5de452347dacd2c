/*
 * Holds four composable lambdas that take no arguments. Each renders PreviewCoupon with a
 * different preview coupon value from the core model: standard, short, max-size and many-lines.
 * One coupon component can then be checked against each data shape.
 */
package jp.co.sellalix.netcvs.customer.feature.home.component

import androidx.compose.runtime.Composable
import jp.co.sellalix.netcvs.customer.core.model.previewBoxCouponInfo
import jp.co.sellalix.netcvs.customer.core.model.previewBoxCouponInfoLotsOfLines
import jp.co.sellalix.netcvs.customer.core.model.previewBoxCouponInfoMaxSize
import jp.co.sellalix.netcvs.customer.core.model.previewBoxCouponInfoShort

/**
 * Each val in this object is set once and shared by every caller, so no lambda is rebuilt at the
 * call site.
 */
internal object ComposableSingletonsCouponKt {
    internal val lambda_1: @Composable () -> Unit = {
        PreviewCoupon(previewBoxCouponInfo)
    }
    internal val lambda_2: @Composable () -> Unit = {
        PreviewCoupon(previewBoxCouponInfoShort)
    }
    internal val lambda_3: @Composable () -> Unit = {
        PreviewCoupon(previewBoxCouponInfoMaxSize)
    }
    internal val lambda_4: @Composable () -> Unit = {
        PreviewCoupon(previewBoxCouponInfoLotsOfLines)
    }
}
