/*
 * Shows a fixed message screen with a logo header, a greeting and a message body, and a green
 * button that goes to the home screen. G71GeneralMessageRoute gets a state holder from
 * rememberG71GeneralMessageScreenState and passes its getUiState() result to
 * G71GeneralMessageScreen. The route also makes the back key finish the host activity, and calls
 * getGeneralMessage on the state holder when the screen first appears. G71GeneralMessageScreen
 * lays out SevenNowLogo as the top bar, the button as the bottom bar, and GeneralMessage as the
 * body. The preview renders the same screen with fixed sample texts.
 */
package jp.co.sellalix.netcvs.customer.feature.error

import android.app.Activity

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material.AppBarDefaults
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import jp.co.sellalix.netcvs.customer.core.model.G71GeneralMessagePattern
import jp.co.sellalix.netcvs.customer.core.ui.BoldText
import jp.co.sellalix.netcvs.customer.core.ui.GreenButton
import jp.co.sellalix.netcvs.customer.core.ui.SetUpStatusBar
import jp.co.sellalix.netcvs.customer.core.ui.TextByDp
import jp.co.sellalix.netcvs.customer.core.ui.theme.SevenNowTheme
import jp.co.sellalix.netcvs.customer.feature.error.navigation.CommonNavigator

/**
 * G_7_1 一般汎用メッセージ-待機
 */
@Composable
fun G71GeneralMessageRoute(
    pattern: G71GeneralMessagePattern?,
    navigateToG07HomeScreen: () -> Unit,
    commonNavigator: CommonNavigator,
) {
    // getUiState() is read again on each recomposition, so the screen shows whatever the holder
    // currently exposes.
    val state = rememberG71GeneralMessageScreenState(commonNavigator)

    // 画面部品の宣言
    G71GeneralMessageScreen(
        navigateToG07HomeScreen = navigateToG07HomeScreen,
        state = state.getUiState(),
    )
    // Android端末の戻る操作でアクティビティを終了する。
    (LocalContext.current as? Activity).apply {
        // BackHandler consumes every back press while this screen is composed, so the back press
        // does not reach navigation.
        BackHandler {
            // If the context is not an Activity, the cast gives null and the handler does nothing,
            // but it still consumes the back press.
            this?.finish()
        }
    }

    // 初回表示時の処理を実行
    LaunchedEffect(pattern) {
        // pattern is not passed to the call and is used only as the effect key, so a new pattern
        // runs getGeneralMessage again.
        state.getGeneralMessage()
    }
}

/**
 * G_7_1 一般汎用メッセージ-待機
 */
@Composable
private fun G71GeneralMessageScreen(
    navigateToG07HomeScreen: () -> Unit,
    state: G71GeneralMessageUiState,
) {
    // The button label is looked up in the UI state's string map under CS_G71_001.
    Scaffold(
        topBar = {
            SevenNowLogo()
        },
        bottomBar = {
            GreenButton(
                onClick = navigateToG07HomeScreen,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(12.dp)
                    .navigationBarsPadding(),
                text = state.getStrRes(StringResourceG71.CS_G71_001),
            )
        },
    ) { paddingValues ->
        GeneralMessage(
            state = state,
            modifier = Modifier.padding(paddingValues),
        )
    }
}

/**
 * 主な本文表示エリア
 *
 * @param state G71GeneralMessageUiState
 * @param modifier Modifier
 */
@Composable
private fun GeneralMessage(
    state: G71GeneralMessageUiState,
    modifier: Modifier,
) {
    // paddingValues from the Scaffold keep this column clear of the logo bar and the button bar.
    Column(modifier = modifier.fillMaxSize()) {
        // 本文ヘッダー
        BoldText(
            text = state.greetingText,
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp)
                .padding(16.dp, 24.dp, 16.dp, 0.dp),
            fontSize = 16f.dp,
        )
        // 本文内容
        TextByDp(
            text = state.messageText,
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp, 24.dp, 16.dp, 0.dp),
            fontSize = 16f.dp,
        )
    }
}

/**
 * G_7_1 一般汎用メッセージ-待機-プレビュー
 */
@Composable
@Preview
private fun Preview() {
    // 画面状態の初期化
    val state = G71GeneralMessageUiState(
        strResMap = previewStringResourceG71Map,
        greetingText = "いつもご利用ありがとうございます。\n7NOWです。",
        messageText = "ご回答ありがとうございました。\nまたのご利用お待ちしております。",
    )

    // The preview uses previewStringResourceG71Map, so the button label resolves without runtime
    // string data.
    SevenNowTheme {
        G71GeneralMessageScreen(
            navigateToG07HomeScreen = {},
            state = state,
        )
    }
}

/**
 * Any screen that uses this logo bar also calls SetUpStatusBar(false) each time the logo bar is
 * composed.
 */
@Composable
internal fun SevenNowLogo() {
    // ステータスバーを設定する。
    SetUpStatusBar(false)

    // The default top app bar elevation gives the logo the shadow of a standard app bar.
    Surface(elevation = AppBarDefaults.TopAppBarElevation) {
        // The logo image is tinted with the bg_2 color resource and has no content description.
        Image(
            painter = painterResource(id = R.drawable.seven_logo),
            contentDescription = null,
            colorFilter = ColorFilter.tint(colorResource(id = R.color.bg_2)),
        )
    }
}
