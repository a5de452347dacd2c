/*
 * Builds one vertically scrolling column of sections from a single G31MyPageUiState and forwards
 * every click upward through the given callbacks, so nothing here holds state of its own. Sections
 * appear top to bottom in call order. state.isLogin picks either the nanaco point area with an 8
 * dp divider or the login area, and it also decides whether the logout area appears. The other
 * sections get the state or isLogin and make their own choices. The column ends with a light gray
 * spacer for the bottom bar.
 */
package jp.co.sellalix.netcvs.customer.feature.mypage

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.ScrollState
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.text.font.FontWeight
import jp.co.sellalix.netcvs.customer.core.model.G03ScreenParam
import jp.co.sellalix.netcvs.customer.core.ui.TextByDp
import jp.co.sellalix.netcvs.customer.core.ui.theme.AreaLightGray
import jp.co.sellalix.netcvs.customer.feature.toolbar.BottomAppBarSpacer

/**
 * Some callbacks go to more than one section. onClickCustomerInfoChange reaches both
 * CustomerNameArea and SevenIdSettingArea, and loadUrlExternalBrowser reaches both OrderMenuArea
 * and CodeMenuArea, so a change to either affects two places.
 */
@Composable
internal fun G31MyPageScreenBody(
    scrollState: ScrollState,
    innerPadding: PaddingValues,
    state: G31MyPageUiState,
    onClickCustomerInfoChange: () -> Unit,
    onClickNanacoPoint: () -> Unit,
    onClickSignIn: () -> Unit,
    onClickSignUp: () -> Unit,
    navigateToG03ListScreen: (G03ScreenParam) -> Unit,
    navigateToG15OrderHistoryScreen: () -> Unit,
    navigateToG32NotificationSettingsScreen: () -> Unit,
    onClickHelp: () -> Unit,
    loadUrlExternalBrowser: (UrlType) -> Unit,
    onClickInformation: (String) -> Unit,
    onClick7iDService: () -> Unit,
    onClickCreditCardSetting: () -> Unit,
    onClickLeaveMember: () -> Unit,
    onClickLoginStateChange: () -> Unit,
    navigateToG34VersionInfoScreen: () -> Unit,
    onClickSpecialCommercialLaw: () -> Unit,
    onClickLogout: () -> Unit,
) {
    // innerPadding is applied after verticalScroll, so the padding is part of the scrolled content
    // rather than a fixed inset around the viewport. Swapping the two modifiers would pin the
    // padding outside the scroll area.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(scrollState) // 縦スクロール可
            .padding(innerPadding), // 上下のBar分調整
        verticalArrangement = Arrangement.Top, // 上寄せ
        horizontalAlignment = Alignment.Start // 左寄せ
    ) {
        // Screen全体のセッショントークン表示
        state.appSessionTokenForDisplay?.let {
            // Shown only when appSessionTokenForDisplay is non-null. When it is null, this text
            // and its 24 dp top padding are skipped entirely.
            TextByDp(
                it,
                Modifier.padding(top = 24.dp),
                fontSize = 12.dp,
                fontWeight = FontWeight.Bold
            )
        }

        // 顧客名エリア
        CustomerNameArea(
            state = state,
            isLogin = state.isLogin,
            onClickCustomerInfoChange = onClickCustomerInfoChange
        )

        // マイページ詳細エリア
        if (state.isLogin) {
            // ログイン中の場合
            // nanacoエリア
            NanacoPointArea(
                state = state,
                onClick = onClickNanacoPoint
            )

            // 区切り線
            Divider(color = AreaLightGray, thickness = 8.dp)
        } else {
            // 未ログインの場合
            LoginArea(
                state = state,
                onClickSignIn = onClickSignIn,
                onClickSignUp = onClickSignUp
            )
        }

        // 注文メニューエリア
        OrderMenuArea(
            isLogin = state.isLogin,
            state = state,
            navigateToG03ListScreen = navigateToG03ListScreen,
            navigateToG15OrderHistoryScreen = navigateToG15OrderHistoryScreen,
            navigateToG32NotificationSettingsScreen = navigateToG32NotificationSettingsScreen,
            onClickHelp = onClickHelp,
            loadUrlExternalBrowser = loadUrlExternalBrowser
        )

        // お知らせエリア
        InformationArea(
            state = state,
            onClickInformation = onClickInformation
        )

        // 7iDエリア
        SevenIdSettingArea(
            state = state,
            onClick7iDService = onClick7iDService,
            onClickCustomerInfoChange = onClickCustomerInfoChange,
            onClickCreditCardSetting = onClickCreditCardSetting,
            onClickLeaveMember = onClickLeaveMember,
            onClickLoginStateChange = onClickLoginStateChange,
            isLogin = state.isLogin
        )

        // コードメニューエリア
        CodeMenuArea(
            state = state,
            navigateToG34VersionInfoScreen = navigateToG34VersionInfoScreen,
            onClickSpecialCommercialLaw = onClickSpecialCommercialLaw,
            loadUrlExternalBrowser = loadUrlExternalBrowser
        )

        // ログアウトエリア
        if (state.isLogin) {
            // Uses the same state.isLogin as the earlier branch, so on a given recomposition a
            // logged-out user sees the login area and no logout area.
            LogoutArea(
                state = state,
                onClick = onClickLogout,
            )
        }

        // ボトムバーのスペースを表示
        BottomAppBarSpacer(
            backgroundColor = AreaLightGray
        )
    }
}
