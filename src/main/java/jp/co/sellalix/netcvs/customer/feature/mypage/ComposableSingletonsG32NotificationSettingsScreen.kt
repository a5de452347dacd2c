/*
 * Provides a shared composable lambda whose only content is the bottom app bar spacer.
 */
package jp.co.sellalix.netcvs.customer.feature.mypage

import androidx.compose.runtime.Composable
import jp.co.sellalix.netcvs.customer.feature.toolbar.BottomAppBarSpacer

internal val g32NotificationSettingsScreenLambda1: @Composable () -> Unit = {
    BottomAppBarSpacer()
}
