/*
 * Provides two composable lambdas for the delivery info card: one that draws nothing, and one that
 * renders AvailablePeriodRectangle.
 */
package jp.co.sellalix.netcvs.customer.feature.home.component

import androidx.compose.runtime.Composable
import java.time.LocalTime
import jp.co.sellalix.netcvs.customer.feature.home.previewStringResourceG07Map

internal object ComposableSingletonsG07DeliveryInfoCardKt {
    internal val lambda_1: @Composable () -> Unit = {
    }
    /**
     * LocalTime.of takes the hour, then the minute, so the two times passed are 00:00 and 00:02.
     * The preview G07 map supplies the text.
     */
    internal val lambda_2: @Composable () -> Unit = {
        AvailablePeriodRectangle(
            LocalTime.of(0, 0),
            true,
            LocalTime.of(0, 2),
            previewStringResourceG07Map
        )
    }
}
