/*
 * Defines a composable sample that stacks a nanaco point message area above a nanaco point area in
 * a column aligned to the top and start edges. Every argument is a fixed literal, and each click
 * handler is an empty lambda, so nothing here holds state or reacts to input.
 */
package jp.co.sellalix.netcvs.customer.feature.order.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment

/**
 * サンプル値で[NanacoPointMessageArea]と[NanacoPointArea]を縦に並べて表示するComposable。
 */
internal object NanacoPointComposables {
    /**
     * The column keeps its children in call order, so the message area always sits above the point
     * area.
     */
    val lambda1: @Composable () -> Unit = {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Only this area gets non-empty label and point values; its title stays empty and it has no errors.
            NanacoPointMessageArea(paymentMethod = "", emptyList(), savePointMessage = "保有ポイント", savePoint = "10")
            // The use-point state is set, but every text argument is empty, so only the state and
            // the empty callbacks are supplied.
            NanacoPointArea(
                nanacoState = NanacoPointRadioButtonState.SelectUsePoint,
                selectUseNanacoPointText = "",
                selectNoUseNanacoPointText = "",
                useNanacoPointText = "",
                useNanacoPointSettingButtonText = "",
                onClickUsePointSetting = {},
                onClickSettingUseNanacoPoint = {},
            )
        }
    }
}
