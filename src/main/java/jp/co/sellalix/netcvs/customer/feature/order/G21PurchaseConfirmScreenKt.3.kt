package jp.co.sellalix.netcvs.customer.feature.order

import android.app.Activity
import android.content.Intent
import android.provider.Settings
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import jp.co.sellalix.netcvs.customer.core.model.G33ScreenParam
import jp.co.sellalix.netcvs.customer.core.ui.keyboardState
import jp.co.sellalix.netcvs.customer.feature.order.component.PaymentMethodAreaUiState
import jp.co.sellalix.netcvs.customer.feature.order.navigation.G21Navigator

/**
 * Kept at file level, so it outlives recomposition and this screen's instances. While non-null,
 * the next composition closes the open dialog and clears it.
 */
private var notificationIdObservedByG21: String? = null

// 画面ルートスクリーン
@Composable
fun G21PurchaseConfirmRoute(
    codePaymentManagement: String?,
    cartRecoveryPopupFlag: String?,
    paymentConfirmFlag: String?,
    goodsErrorCodeList: List<String>?,
    maxPrice: Int?,
    maxCigarettePrice: Int?,
    g21CallApiCor008: Boolean,
    navigator: G21Navigator,
) {
    val context = LocalContext.current
    // Null when the context is not an Activity; then the package extra is null and no settings
    // screen is started.
    val activity = context as? Activity

    val appNotificationIntent =
        Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).apply {
            putExtra(Settings.EXTRA_APP_PACKAGE, activity?.packageName)
        }

    // G21画面のスクロール状態を制御
    val autoScrollY = rememberScrollState()

    // autoScrollY goes to both the state and the screen, so scroll jobs in the state move the same
    // scroll the screen shows.
    val state = rememberG21PurchaseConfirmScreenState(
        codePaymentManagement,
        cartRecoveryPopupFlag,
        paymentConfirmFlag,
        g21CallApiCor008,
        autoScrollY,
        navigator,
    )

    // G21画面のスクロール状態を制御
    val scrollConnection = rememberG21ScrollConnection(state::cancelScrollJob)

    // 通知IDが設定済みの場合はダイアログを閉じて通知IDをリセットする
    if (notificationIdObservedByG21 != null) {
        // Runs during composition. Clearing the ID right after means the dialog is closed only
        // once per ID that is set.
        state.showDialog.value = null
        notificationIdObservedByG21 = null
    }

    // ライフサイクルの監視
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed only on lifecycleOwner, so the observer keeps the goodsErrorCodeList, maxPrice and
    // maxCigarettePrice it was built with until the owner changes.
    DisposableEffect(lifecycleOwner) {
        val observer = G21PurchaseConfirmObserver(state, goodsErrorCodeList, maxPrice, maxCigarettePrice)
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    // state.showDialogがNull以外の場合にダイアログを表示する
    state.showDialog.value?.also { showingDialog ->
        ShowDialog(
            showingDialog,
            state,
            navigator.navigateToG07HomeScreenDisplay,
            navigator.navigateToBack,
            {
                navigator.navigateToG33AboutPurchaseCigarette.invoke(
                    G33ScreenParam(true),
                )
            },
            navigator.popBackStackWithG20ErrorCodeFromG21,
            {
                // The flag is set before the settings screen opens, so it is already true when
                // this screen resumes.
                state.setBackFromAppNotificationSettingFlg(true)
                activity?.startActivity(appNotificationIntent)
            },
            navigator.g89Navigator,
        )
    }

    val keyboardState by keyboardState()

    Column(modifier = androidx.compose.foundation.layout.b_2.c(Modifier.nestedScroll(scrollConnection))) {
        G21PurchaseConfirmScreen(
            state.g21PurchaseConfirmUiState,
            PaymentMethodAreaUiState.ofG21(
                state.g21PurchaseConfirmUiState,
                state::onClickCvvHelpIcon,
                state::onChangeCreditCvv,
                state::onClickPaymentMethodRadioButton,
                state::updateSelectedCreditCard,
                state::navigateToSubscribeCreditCard,
            ),
            state.inputtedFamilyName,
            state.inputtedFirstName,
            state.inputtedTelNo1,
            state.inputtedTelNo2,
            state.inputtedTelNo3,
            state.confirmedAddressCheckBox,
            state::updateInputFieldState,
            state::onClickCutleryRadioButton,
            state::onClickNanacoPointRadioButton,
            state::onClickCampaignCodeCouponRadioButton,
            state::onClickAddressChange,
            state::onClickAddressAdjust,
            state::onClickSettingUseCampaignCode,
            state::onClickSettingUseNanacoPoint,
            state::navigateToFaq,
            state.g21SetScrollPositionAction,
            autoScrollY,
        )
        // キーボード表示中はフッターを表示しない
        if (!keyboardState) {
            FooterOrderButtonArea(
                state.g21PurchaseConfirmUiState.strResMap,
                state::onClickFooterOrderButton,
                state::onClickBack,
                state.orderButtonEnabled,
            )
        }
    }

    // バックキーを押下時に処理を実行
    BackHandler {
        // The system back key goes through the same handler as the footer back button.
        state.onClickBack()
    }
}
