/*
 * Fixes the chosen payment method for a delivery order and routes the UI. An empty order ID emits
 * a G71 event, and a null fixPaymentMethod response ends silently. A non-null response either
 * opens a URL or emits a G30 event.
 */
package jp.co.sellalix.netcvs.customer.feature.order

import jp.co.sellalix.netcvs.customer.core.model.G71GeneralMessagePattern

/**
 * 決済種類を確定し、結果に応じて UI イベントを発行するか URL を開きます.
 * - deliveryOrderId が空の場合は G71 へ遷移
 * - 決済種類確定に失敗した場合は何もしない
 */
internal suspend fun fixPaymentMethodAndNavigate(
    deliveryOrderId: String,
    model: G26ChangePaymentMethodViewModel,
    dialog: G26ConfirmDialog,
    openUri: (String) -> Unit
) {
    // 配送注文IDが空の場合はG71へ遷移
    if (deliveryOrderId.isEmpty()) {
        model._uiEvent.emit(
            G26UiEvent.NavigateToG71Screen(G71GeneralMessagePattern.P003)
        )
        return
    }
    val paymentMethod = model.getPaymentMethodCode(model.uiState.value.paymentRadioButtonState)
    // A missing transaction token is sent as an empty string rather than aborting.
    val requestTransactionToken = model.ramRepository.transactionToken ?: ""
    // This is null when no card index is selected or the index falls outside the registered card
    // list; for example, index 2 with two cards gives null.
    val creditCardSeqNo = model.uiState.value.selectedCreditCardIndex?.let { index ->
        model.uiState.value.paymentChange.registeredCreditCardList?.getOrNull(index)?.creditCardSeqNo
    }
    val response = model.fixPaymentMethod(deliveryOrderId, paymentMethod, requestTransactionToken, creditCardSeqNo)
    // 決済種類確定に失敗している場合は以降の処理をスキップ
    response ?: return
    // ダイアログごとの遷移処理
    if (dialog == G26ConfirmDialog.CodePaymentConfirmDialog) {
        // コード決済の場合、決済手段画面のURLを開く
        response.settlementMeansScreenUrl?.let(openUri)
    } else {
        // それ以外はG30へ画面遷移
        model._uiEvent.emit(G26UiEvent.NavigateToG30Screen)
    }
}
