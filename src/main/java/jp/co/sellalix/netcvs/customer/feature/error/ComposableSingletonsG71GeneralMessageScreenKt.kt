/*
 * Holds two fixed composable lambdas for the G71 general message screen: one delegates to a logo
 * composable, the other draws the common_img_logo image centred in a full-size box.
 */
package jp.co.sellalix.netcvs.customer.feature.error

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import jp.co.sellalix.netcvs.customer.core.ui.R

/**
 * Composable lambda singletons for the G71 general message screen.
 */
object ComposableSingletonsG71GeneralMessageScreenKt {

    /**
     * As a val inside an object, this lambda is created once and the same instance is shared by
     * every caller.
     */
    internal val lambda_1: @Composable () -> Unit = {
        SevenNowLogo()
    }

    /**
     * statusBarsPadding keeps the box's content clear of the status bar inset, so centring happens
     * within the space left below it.
     */
    internal val lambda_2: @Composable () -> Unit = {
        Box(
            modifier = Modifier.fillMaxSize().statusBarsPadding()
        ) {
            // The null contentDescription marks the logo as decorative for accessibility, and the
            // 10.dp top padding nudges it below true centre.
            Image(
                modifier = Modifier.align(Alignment.Center).padding(top = 10.dp),
                painter = painterResource(id = R.drawable.common_img_logo),
                contentDescription = null
            )
        }
    }
}
