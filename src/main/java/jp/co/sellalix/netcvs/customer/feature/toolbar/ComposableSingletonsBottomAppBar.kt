package jp.co.sellalix.netcvs.customer.feature.toolbar

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import jp.co.sellalix.netcvs.customer.feature.toolbar.component.BottomCouponAreaHeight

/**
 * Each lambda is stored once as an object property, so every use shares the same instance.
 */
object ComposableSingletonsBottomAppBar {

    /**
     * Blank space exactly BottomAppBarHeight tall.
     */
    internal val lambda_1: @Composable () -> Unit = {
        Spacer(Modifier.height(BottomAppBarHeight))
    }

    /**
     * The AnimatedVisibilityScope receiver lets this serve as AnimatedVisibility content. It
     * reserves BottomCouponAreaHeight.
     */
    internal val lambda_2: @Composable AnimatedVisibilityScope.() -> Unit = {
        Spacer(Modifier.height(BottomCouponAreaHeight))
    }
}
