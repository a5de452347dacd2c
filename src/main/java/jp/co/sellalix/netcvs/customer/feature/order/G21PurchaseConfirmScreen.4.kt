package jp.co.sellalix.netcvs.customer.feature.order

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import jp.co.sellalix.netcvs.customer.core.model.G20GoodsErrorMessage
import jp.co.sellalix.netcvs.customer.feature.error.G89LoginInductionDialog
import jp.co.sellalix.netcvs.customer.feature.error.G89Navigator
import jp.co.sellalix.netcvs.customer.feature.error.G90NetworkErrorDialog
import jp.co.sellalix.netcvs.customer.feature.error.G95UnexpectedErrorDialog
import jp.co.sellalix.netcvs.customer.feature.error.ToG89From
import jp.co.sellalix.netcvs.customer.feature.order.dialog.CodePaymentDialog
import jp.co.sellalix.netcvs.customer.feature.order.dialog.CvvHelpDialog
import jp.co.sellalix.netcvs.customer.feature.order.dialog.G21CodePaymentDialog
import jp.co.sellalix.netcvs.customer.feature.order.dialog.G21CreditCardPaymentDialog
import jp.co.sellalix.netcvs.customer.feature.order.dialog.G21MemberInfoErrorDialog
import jp.co.sellalix.netcvs.customer.feature.order.dialog.G21OrderDetailErrorDialog
import jp.co.sellalix.netcvs.customer.feature.order.dialog.G21OrderFailureNotificationDialog
import jp.co.sellalix.netcvs.customer.feature.order.dialog.G21OrderStatusErrorDialog
import jp.co.sellalix.netcvs.customer.feature.order.dialog.G21PostalCodeGetCheckErrorDialog
import jp.co.sellalix.netcvs.customer.feature.order.dialog.G21PushNotificationAlertDialog
import jp.co.sellalix.netcvs.customer.feature.order.dialog.G21ReceptionErrorDialog
import jp.co.sellalix.netcvs.customer.feature.order.dialog.G21StoreClosedCheckErrorDialog
import jp.co.sellalix.netcvs.customer.feature.order.dialog.G21TobaccoCheckErrorDialog
import jp.co.sellalix.netcvs.customer.feature.order.dialog.G21UseCouponFixedProcessErrorDialog
import jp.co.sellalix.netcvs.customer.feature.order.dialog.OrderAcceptedDialog
import kotlinx.coroutines.delay

// Chooses and shows the dialog for the current purchase-confirm event.
@Composable
private fun ShowDialog(
    dialog: G21UiEvent.Dialog,
    state: G21PurchaseConfirmScreenState,
    navigateToG07HomeScreenDisplay: () -> Unit,
    popUpToG20Screen: () -> Unit,
    navigateToG33AboutPurchaseCigarette: () -> Unit,
    popBackStackWithG20ErrorCodeFromG21: (List<G20GoodsErrorMessage>) -> Unit,
    settingPushNotification: () -> Unit,
    g89Navigator: G89Navigator,
) {

    // Setting showDialog to null removes the current dialog on the next recomposition.
    val onDismiss = { state.showDialog.value = null }
    // The trailing Unit fixes the lambda type as () -> Unit, whatever scrollToErrorMessage
    // returns.
    val onDismissAndScrollToErrorMessage = {
        state.showDialog.value = null
        state.scrollToErrorMessage()
        Unit
    }

    // Events without a branch fall to else and draw nothing.
    when (dialog) {
        G21UiEvent.CvvHelpDialog ->
            CvvHelpDialog(
                title = state.g21PurchaseConfirmUiState.getStrRes(StringResourceG21.CS_G21_157),
                text = state.g21PurchaseConfirmUiState.getStrRes(StringResourceG21.CS_G21_158),
                onDismissRequest = onDismiss
            )

        is G21UiEvent.PaygentConnectionNetworkErrorG90Dialog ->
            G90NetworkErrorDialog(
                showRetry = true,
                onClickPositive = state::retryLoadPaygentConnectionHtml,
                onDismissRequest = onDismiss
            )

        // Positive and negative only close the dialog. Only the detail action moves on to order
        // confirmation.
        G21UiEvent.CodePaymentDialog ->
            G21CodePaymentDialog(
                strRes = state.g21PurchaseConfirmUiState.strResMap,
                onClickPositive = onDismiss,
                onClickNegative = onDismiss,
                onClickDetail = state::onClickOrderConfirm,
            )

        // Same button rules as the code payment dialog.
        G21UiEvent.CreditCardPaymentDialog ->
            G21CreditCardPaymentDialog(
                strRes = state.g21PurchaseConfirmUiState.strResMap,
                onClickPositive = onDismiss,
                onClickNegative = onDismiss,
                onClickDetail = state::onClickOrderConfirm,
            )

        G21UiEvent.G89LoginInductionDialog -> {
            // Called during composition, so this runs again on every recomposition while this
            // event is active, not just once.
            state.onShowG89Dialog()
            G89LoginInductionDialog(
                toG89From = ToG89From.G21,
                navigator = g89Navigator,
                onDismiss = {
                    state.onDismissG89Dialog()
                    onDismiss()
                },
            )
        }

        G21UiEvent.G95UnexpectedErrorDialog ->
            G95UnexpectedErrorDialog(onClickClose = onDismiss)

        G21UiEvent.OrderFailureNotificationDialog -> {
            G21OrderFailureNotificationDialog(
                strRes = state.g21PurchaseConfirmUiState.strResMap,
                onClickNegative = onDismiss,
                onClickPositive = remember(
                    popBackStackWithG20ErrorCodeFromG21
                ) { {
                    // An empty list returns to G20 with no goods error messages. The remember key
                    // keeps this lambda stable until the callback itself changes.
                    popBackStackWithG20ErrorCodeFromG21(emptyList())
                } },
                onClickDetail = state::onClickPositiveOrderFailureNotificationDialog,
            )
        }

        // The negative button is routed to the state handler rather than just closing.
        G21UiEvent.OrderStatusErrorDialog ->
            G21OrderStatusErrorDialog(
                strRes = state.g21PurchaseConfirmUiState.strResMap,
                onClickPositive = onDismiss,
                onClickNegativeButton = state::onClickOrderStatusErrorDialogButton,
            )

        // The positive action leaves for the home screen without clearing showDialog here.
        G21UiEvent.PostalCodeGetCheckErrorDialog ->
            G21PostalCodeGetCheckErrorDialog(
                strRes = state.g21PurchaseConfirmUiState.strResMap,
                onClickNegative = onDismiss,
                onClickPositive = navigateToG07HomeScreenDisplay
            )

        is G21UiEvent.OrderDetailErrorDialog ->
            G21OrderDetailErrorDialog(
                strRes = state.g21PurchaseConfirmUiState.strResMap,
                onClickNegative = onDismiss,
                onClickPositive = {
                    state.clearRamPurchaseConfirmAddressInfoCheckBoxData()
                    popBackStackWithG20ErrorCodeFromG21(dialog.errorMessages)
                },
            )

        // The member-or-not-logged-in negative path clears this dialog before asking for the order
        // confirm dialog.
        G21UiEvent.PushNotificationAlertDialog -> {
            G21PushNotificationAlertDialog(
                strRes = state.g21PurchaseConfirmUiState.strResMap,
                onClickNegative = onDismiss,
                onClickNegativeIfMemberOrNoLogged = {
                    state.showDialog.value = null
                    state.showOrderConfirmDialog()
                },
                onClickPositive = settingPushNotification
            )
        }

        is G21UiEvent.ReceptionErrorDialog ->
            G21ReceptionErrorDialog(
                message = dialog.errorMessage,
                lot = state.g21PurchaseConfirmUiState.getStrRes(StringResourceG21.CS_G21_079),
                onDismissRequest = onDismiss,
                onClickPositive = onDismissAndScrollToErrorMessage,
            )

        is G21UiEvent.StoreClosedCheckErrorDialog ->
            G21StoreClosedCheckErrorDialog(
                message = dialog.errorMessage,
                lot = state.g21PurchaseConfirmUiState.getStrRes(StringResourceG21.CS_G21_077),
                onDismissRequest = onDismiss,
                onClickPositive = onDismissAndScrollToErrorMessage,
            )

        // The positive action goes back to G20, and detail opens G33.
        G21UiEvent.TobaccoCheckErrorDialog ->
            G21TobaccoCheckErrorDialog(
                strRes = state.g21PurchaseConfirmUiState.strResMap,
                onClickNegative = onDismiss,
                onClickPositive = popUpToG20Screen,
                onClickDetail = navigateToG33AboutPurchaseCigarette,
            )

        is G21UiEvent.UseCouponFixedProcessErrorDialog ->
            G21UseCouponFixedProcessErrorDialog(
                message = dialog.errorMessage,
                lot = state.g21PurchaseConfirmUiState.getStrRes(StringResourceG21.CS_G21_081),
                onDismissRequest = onDismiss,
                onClickPositive = onDismissAndScrollToErrorMessage,
            )

        is G21UiEvent.NowCodePayingDialog -> {
            // Like the G89 case, this is called on every recomposition of this branch, including
            // restored ones.
            state.onShowCodePaymentDialog()
            CodePaymentDialog(
                top = state.g21PurchaseConfirmUiState.getStrRes(StringResourceG21.CS_G21_101),
                bottom = state.g21PurchaseConfirmUiState.getStrRes(StringResourceG21.CS_G21_102),
                onClickPositive1st = onDismiss
            )

            // After a restore, the dialog is shown again but the URL is not reopened and G37 is
            // not navigated to a second time.
            if (dialog.isRestored) return
            // With no URL, the dialog is cleared at once and G37 opens only when both IDs are
            // present. If either ID is null, it returns with the dialog already cleared and no
            // navigation.
            if (dialog.url.isNullOrEmpty()) {
                state.showDialog.value = null
                val codePaymentManagementNo = dialog.codePaymentManagementNo
                    ?: return
                val codePaymentValidCheckId = dialog.codePaymentValidCheckId
                    ?: return
                state.navigateToG37(
                    codePaymentManagementNo,
                    codePaymentValidCheckId
                )

            } else {
                // 0.5 秒後に URL を開く
                LaunchedEffect(Unit) {
                    // Keyed on Unit, this runs once while the dialog stays in composition. The 500
                    // ms wait lets CodePaymentDialog show first. If the dialog leaves composition
                    // before then, the coroutine is cancelled and the URI is never opened.
                    delay(500L)
                    state.openUri(dialog.url)
                }
            }
        }

        // No dismiss callback is passed, so this stays shown until showDialog changes elsewhere.
        G21UiEvent.NowOrderTakingDialog ->
            OrderAcceptedDialog(message = state.g21PurchaseConfirmUiState.getStrRes(StringResourceG21.CS_G21_099))

        G21UiEvent.MemberInfoErrorDialog ->
            G21MemberInfoErrorDialog(
                strRes = state.g21PurchaseConfirmUiState.strResMap,
                onClickNegative = onDismiss,
                onClickPositive = onDismissAndScrollToErrorMessage,
            )

        // Handled as an event, not a dialog: the state is cleared during composition and nothing
        // is drawn.
        G21UiEvent.DismissDialog ->
            onDismiss()

        else -> {}
    }
}
