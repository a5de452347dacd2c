package jp.co.sellalix.netcvs.customer.feature.order.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import ui.BoxCouponPreviewDefaults

/**
 * サンプル値で[NanacoPointMessageArea]と[NanacoPointArea]を縦に並べて表示するComposable。
 */
internal object NanacoPointComposables {
    val lambda1: @Composable () -> Unit = {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Only this area gets non-empty label and point values; its detailUrl stays empty.
            NanacoPointMessageArea(detailUrl = "", BoxCouponPreviewDefaults.Default, label = "保有ポイント", point = "10")
            // All strings are empty and both callbacks are no-ops, so tapping here changes
            // nothing.
            NanacoPointArea(
                state = NanacoPointRadioButtonState.SelectUsePoint,
                detailUrl = "",
                registrationUrl = "",
                totalPaymentPrice = "",
                availablePoint = "",
                onClickRadioButton = {},
                onClickLinkRegistrationUrl = {},
            )
        }
    }
}
