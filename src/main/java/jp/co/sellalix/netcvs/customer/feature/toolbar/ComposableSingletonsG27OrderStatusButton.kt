package jp.co.sellalix.netcvs.customer.feature.toolbar

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import jp.co.sellalix.netcvs.customer.feature.toolbar.component.BottomCouponAreaHeight

object ComposableSingletonsG27OrderStatusButton {

    /**
     * Reserves BottomCouponAreaHeight as AnimatedVisibility content, the same spacer the bottom
     * bar singleton uses.
     */
    internal val lambda_1: @Composable AnimatedVisibilityScope.() -> Unit = {
        Spacer(Modifier.height(BottomCouponAreaHeight))
    }
}
