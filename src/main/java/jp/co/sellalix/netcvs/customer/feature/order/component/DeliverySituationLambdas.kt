/*
 * Supplies one composable lambda that draws a Divider in the theme's LightGray.
 */
package jp.co.sellalix.netcvs.customer.feature.order.component

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable

import jp.co.sellalix.netcvs.customer.core.ui.theme.LightGray

// Content shown inside SlideInAnimation on the delivery situation screen.
internal object DeliverySituationLambdas {
    /**
     * Typed as an AnimatedVisibilityScope extension so it can be passed where animated content is
     * expected; the lambda body never uses that scope.
     */
    internal val `lambda-1`: @Composable AnimatedVisibilityScope.() -> Unit = {
        Divider(color = LightGray)
    }
}
