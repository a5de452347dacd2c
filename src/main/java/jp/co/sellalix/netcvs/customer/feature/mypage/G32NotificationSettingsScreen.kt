/*
 * Builds a notification settings screen. A route composable gets a state holder and reads its UI
 * state, then passes that state and the holder's callbacks to a stateless screen. The screen shows
 * a gray guidance area whose underlined middle text asks to open the device notification settings.
 * Below it come two rows, for feature and coupon notices, each with a title, a message and a
 * switch. The switches show featureNotifyFlg and couponNotifyFlg and report taps to the holder.
 * All text is looked up by StringResourceG32 keys in the UI state's string map.
 */
package jp.co.sellalix.netcvs.customer.feature.mypage

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource
import jp.co.sellalix.netcvs.customer.core.model.domain.getStrRes
import jp.co.sellalix.netcvs.customer.core.ui.BoldText
import jp.co.sellalix.netcvs.customer.core.ui.CloseButtonSpace
import jp.co.sellalix.netcvs.customer.core.ui.TextByDp
import jp.co.sellalix.netcvs.customer.core.ui.extension.noRippleSafeClickable
import jp.co.sellalix.netcvs.customer.core.ui.theme.AreaLightGray
import jp.co.sellalix.netcvs.customer.core.ui.theme.Green
import jp.co.sellalix.netcvs.customer.core.ui.theme.LightGray
import jp.co.sellalix.netcvs.customer.feature.error.navigation.CommonNavigator
import jp.co.sellalix.netcvs.customer.feature.toolbar.BottomAppBarState
import jp.co.sellalix.netcvs.customer.feature.toolbar.TopAppBarType7White

@Composable
fun G32NotificationSettingsRoute(
    bottomAppBarState: BottomAppBarState,
    onClose: () -> Unit,
    commonNavigator: CommonNavigator
) {
    // The holder is built from commonNavigator, and getUiState() below is called again on every
    // recomposition of this route.
    val g32NotificationSettingsState = rememberG32NotificationSettingsState(commonNavigator)

    // The safe cast yields null when the composition's context is not an Activity, and that null
    // is passed to launchNotificationSetting unchanged.
    val activity = LocalContext.current as? Activity

    // The scroll state is created here rather than in the screen, so the screen stays stateless
    // and the preview can supply its own.
    val scrollState = rememberScrollState()

    // The two switch handlers are passed as method references, while the launch handler is a
    // lambda because it must capture the activity found above.
    G32NotificationSettingsScreen(
        uiState = g32NotificationSettingsState.getUiState(),
        scrollState = scrollState,
        launchNotificationSetting = {
            g32NotificationSettingsState.launchNotificationSetting(activity)
        },
        onClickFeatureSetting = g32NotificationSettingsState::onClickFeatureSetting,
        onClickCouponSetting = g32NotificationSettingsState::onClickCouponSetting
    )

    // BackHandler is enabled by default, so a system back press runs onClose instead of the
    // default back behavior while this route is shown.
    BackHandler { onClose() }

    // The same onClose is bound to the bottom bar's close button, so back press and close button
    // leave the screen in the same way.
    bottomAppBarState.SetUpCloseButton(onClose)
}

@Composable
private fun G32NotificationSettingsScreen(
    uiState: G32NotificationSettingsUiState,
    scrollState: ScrollState,
    launchNotificationSetting: () -> Unit,
    onClickFeatureSetting: (Boolean) -> Unit,
    onClickCouponSetting: (Boolean) -> Unit
) {
    // The Scaffold's own bottom bar is empty, and the column instead ends with CloseButtonSpace as
    // bottom margin.
    Scaffold(
        topBar = {
            TopAppBarType7White(uiState.strResMap.getStrRes(StringResourceG32.CS_G32_001))
        },
        bottomBar = {}
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .padding(innerPadding)
                .fillMaxSize()
                .verticalScroll(scrollState)
        ) {
            // 機能のデバイス向け通知設定案内
            DeviceNotificationSettingsArea(uiState.strResMap, launchNotificationSetting)
            // 機能からのお知らせ受け取り設定
            IndividualNotificationSettingsArea(
                checkedState = uiState.featureNotifyFlg,
                onCheckedChange = onClickFeatureSetting,
                title = uiState.strResMap.getStrRes(StringResourceG32.CS_G32_006),
                message = uiState.strResMap.getStrRes(StringResourceG32.CS_G32_007)
            )
            // クーポンからのお知らせ受け取り設定
            IndividualNotificationSettingsArea(
                checkedState = uiState.couponNotifyFlg,
                onCheckedChange = onClickCouponSetting,
                title = uiState.strResMap.getStrRes(StringResourceG32.CS_G32_008),
                message = uiState.strResMap.getStrRes(StringResourceG32.CS_G32_009)
            )

            // 下部余白
            CloseButtonSpace()
        }
    }
}

/**
 * 機能のデバイス向け通知設定案内
 */
@Composable
private fun DeviceNotificationSettingsArea(
    strResMap: Map<StringResource, String>,
    onClick: () -> Unit
) {
    // Padding comes before height in the chain, so the 56dp limits only the text area inside the
    // padding. That room holds two 20dp lines, and the whole area measures 80dp tall.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(AreaLightGray)
            .padding(start = 17.dp, top = 20.dp, end = 18.dp, bottom = 4.dp)
            .height(56.dp)
    ) {
        // The three texts share one row so that only the middle text is underlined and clickable,
        // reading as an inline link between the texts on either side.
        Row {
            TextByDp(
                text = strResMap.getStrRes(StringResourceG32.CS_G32_002),
                fontSize = 13.dp,
                letterSpacing = 0.65.dp,
                lineHeight = 20.dp
            )
            // A tap calls onClick, which the route maps to launchNotificationSetting with the
            // captured activity.
            TextByDp(
                text = strResMap.getStrRes(StringResourceG32.CS_G32_003),
                modifier = Modifier.noRippleSafeClickable { onClick() },
                fontSize = 13.dp,
                letterSpacing = 0.65.dp,
                textDecoration = TextDecoration.Underline,
                lineHeight = 20.dp
            )
            TextByDp(
                text = strResMap.getStrRes(StringResourceG32.CS_G32_004),
                fontSize = 13.dp,
                letterSpacing = 0.65.dp,
                lineHeight = 20.dp
            )
        }
        // Sits under the row as the second line of the fixed-height area.
        TextByDp(
            text = strResMap.getStrRes(StringResourceG32.CS_G32_005),
            fontSize = 13.dp,
            letterSpacing = 0.65.dp,
            lineHeight = 20.dp
        )
    }
}

/**
 * 個別通知設定エリア
 */
@Composable
private fun IndividualNotificationSettingsArea(
    checkedState: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    title: String,
    message: String
) {
    Column {
        Row(modifier = Modifier.padding(start = 18.dp, end = 17.dp)) {
            // タイトルとメッセージ
            Column(modifier = Modifier.padding(top = 29.dp)) {
                BoldText(
                    text = title,
                    fontSize = 13.dp,
                    letterSpacing = 0.65.dp,
                    lineHeight = 20.dp
                )
                Spacer(Modifier.height(15.dp))
                TextByDp(
                    text = message,
                    fontSize = 10.dp,
                    letterSpacing = 0.5.dp,
                    lineHeight = 15.dp
                )
                Spacer(Modifier.height(25.dp))
            }

            // This weighted spacer takes the row's leftover width and pushes the switch column to
            // the right edge.
            Spacer(Modifier.weight(1f))

            Column {
                // The switch column starts 20dp down while the text column starts 29dp down, so
                // the 30dp-tall switch sits a little above the title line.
                Spacer(Modifier.height(20.dp))
                // スイッチ
                NotificationSwitch(checkedState, onCheckedChange)
            }
        }
        // Each settings area draws its own 3dp divider under itself, in the same gray as the
        // guidance area.
        Divider(color = AreaLightGray, thickness = 3.dp)
    }
}

/**
 * 通知設定スイッチ
 */
@Composable
private fun NotificationSwitch(checkedState: Boolean, onCheckedChange: (Boolean) -> Unit) {
    // The switch is controlled. It shows only checkedState and passes the toggled value to
    // onCheckedChange, so it moves only after the caller's state changes.
    Switch(
        checked = checkedState,
        onCheckedChange = onCheckedChange,
        modifier = Modifier.size(56.dp, 30.dp),
        colors = SwitchDefaults.colors(
            checkedThumbColor = Color.White,
            checkedTrackColor = Green,
            uncheckedThumbColor = Color.White,
            uncheckedTrackColor = LightGray,
            uncheckedBorderColor = LightGray
        )
    )
}

/**
 * The preview sets only strResMap, so both flags take the UI state's default values, and every
 * callback does nothing.
 */
@Preview
@Composable
private fun PreviewG32NotificationSettings() {
    val scrollState = rememberScrollState()

    G32NotificationSettingsScreen(
        G32NotificationSettingsUiState(
            strResMap = previewStringResourceG32Map
        ),
        scrollState = scrollState,
        launchNotificationSetting = {},
        onClickFeatureSetting = {},
        onClickCouponSetting = {}
    )
}
