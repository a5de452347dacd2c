/*
 * Folds the result of the goods-stock confirm call into G21PurchaseConfirmUiState and maps the
 * confirm use case's dialog events to G21 dialog events. Every function returns a copied state and
 * leaves the receiver unchanged, reading strResMap and selectedCreditCardIndex from it.
 * applyStep4Error detects lock cases by exact string equality with the two message constants, so
 * it must see the raw step4ErrorList before replaceStep4ErrorMessageIfNeeded swaps those strings
 * for CS_G21_148. lockSelectedCardByCvvError reuses the single-card lock path with that same
 * message.
 */
package jp.co.sellalix.netcvs.customer.feature.order.domain

import jp.co.sellalix.netcvs.customer.core.domain.extension.indexOfFirstOrNull
import jp.co.sellalix.netcvs.customer.core.domain.usecase.ConfirmG21GoodsStockUseCase
import jp.co.sellalix.netcvs.customer.core.model.CreditCardDetailInfo
import jp.co.sellalix.netcvs.customer.core.model.GoodsStockInfo
import jp.co.sellalix.netcvs.customer.core.model.constant.ApiErrorCode
import jp.co.sellalix.netcvs.customer.core.model.constant.toApiErrorCode
import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource
import jp.co.sellalix.netcvs.customer.core.model.domain.getStrRes
import jp.co.sellalix.netcvs.customer.feature.order.G21PurchaseConfirmUiState
import jp.co.sellalix.netcvs.customer.feature.order.G21UiEvent
import jp.co.sellalix.netcvs.customer.feature.order.StringResourceG21
import jp.co.sellalix.netcvs.customer.feature.order.component.PaymentMethodRadioButtonState
import jp.co.sellalix.netcvs.customer.feature.order.convertToCampaignCodeCouponErrorMessage

/** クレジットカードロックメッセージ. */
const val CREDIT_CARD_LOCK_MSG = "クレジットカードの利用がロックされています。\nお支払い方法の変更をお願いします。"

/** クレジットカード顧客ロックメッセージ. */
const val CREDIT_CLIENT_LOCK_MSG = "クレジットカードが顧客ロックされています。\nお支払い方法の変更をお願いします。"

/**
 * Confirm結果でUI状態を更新する
 *
 * @param result Confirm API結果
 * @return 更新後のUI状態
 */
fun G21PurchaseConfirmUiState.applyGoodsStockInfo(
    result: GoodsStockInfo,
): G21PurchaseConfirmUiState {
    // Each nanaco error string is converted to an ApiErrorCode; SC_W_CUS2100 becomes CS_G21_150
    // and every other value becomes CS_G21_151. A null cartRestoreInfo or list yields an empty
    // list.
    val nanacoErrorMessageList =
        result.cartRestoreInfo?.nanacoErrorList.orEmpty().map { nanacoErrorString ->
            nanacoErrorString.toApiErrorCode().convertToNanacoErrorMessage(
                strResMap = strResMap,
            )
        }
    val couponErrorList = result.cartRestoreInfo?.couponErrorList.orEmpty()
    val campaignCodeErrorList = result.cartRestoreInfo?.campaignCodeErrorList.orEmpty()
    // Campaign-code errors come before coupon errors in the combined list passed to the converter.
    // A null or empty result counts as "no message" in shouldShowSmartVision below.
    val campaignErrorMessage =
        (campaignCodeErrorList + couponErrorList).convertToCampaignCodeCouponErrorMessage(
            strResMap = strResMap,
        )

    // クレジットカード支払いでステップ4エラーがあり、クレカロックでない場合のみ
    // 選択中のクレカのインデックスを保持する
    val shouldResetCreditCard =
        if (paymentRadioButtonState == PaymentMethodRadioButtonState.SelectCreditCard) {
            // Despite its name, shouldResetCreditCard holds a card index, not a flag. For example,
            // with the credit-card radio selected, selectedCreditCardIndex 2 and step4 errors
            // ["X"], it yields 2. If the list contains CREDIT_CARD_LOCK_MSG, is empty or is null,
            // it yields null. Only the card-lock message is excluded here; CREDIT_CLIENT_LOCK_MSG
            // still keeps the index.
            val step4Errors = result.cartRestoreInfo?.step4ErrorList
            if (!step4Errors.isNullOrEmpty() && !step4Errors.contains(CREDIT_CARD_LOCK_MSG)) {
                selectedCreditCardIndex
            } else {
                null
            }
        } else {
            null
        }

    // 配送先住所メッセージ、nanacoポイントエラー、キャンペーンコード・クーポンエラーのいずれかが表示中の場合
    val shouldShowSmartVision = (
        isDisplayingDeliveryAddressMessageAreaMessage ||
            nanacoErrorMessageList.isNotEmpty() ||
            !campaignErrorMessage.isNullOrEmpty()
    )

    // The safe call makes a missing cartRestoreInfo and an empty list both count as no step-4
    // error.
    val hasStep4Error = !result.cartRestoreInfo?.step4ErrorList.isNullOrEmpty()

    // isOrderFailed is sticky: a receiver already marked failed stays failed even when this result
    // has no errors. paymentConfirmFlag is compared as the strings "1" and "2".
    return this.copy(
        goodsStockInfo = result,
        nanacoPointErrorMessage = nanacoErrorMessageList,
        campaignCodeCouponErrorMessage = campaignErrorMessage,
        shouldShowWholeMessagePattern1 = shouldShowSmartVision,
        paymentErrorCreditCardIndex = shouldResetCreditCard,
        isOrderFailed = hasStep4Error ||
        // paymentConfirmFlagが1または2の時も注文失敗とみなす
        paymentConfirmFlag == "1" || paymentConfirmFlag == "2" || isOrderFailed,
    )
}

/**
 * ステップ4エラーでUI状態を更新する
 *
 * @param goodsStockInfo Confirm API結果
 * @return 更新後のUI状態
 */
fun G21PurchaseConfirmUiState.applyStep4Error(
    goodsStockInfo: GoodsStockInfo,
): G21PurchaseConfirmUiState {
    // Only a null cartRestoreInfo or null list returns the state untouched. An empty list falls
    // through to the else branch with no messages.
    val step4ErrorList = goodsStockInfo.cartRestoreInfo?.step4ErrorList ?: return this

    return when {
        // The card-lock check comes first, so a list holding both lock messages locks only the
        // selected card.
        step4ErrorList.contains(CREDIT_CARD_LOCK_MSG) -> {
            // クレジットカードロック処理: 該当カードのロックフラグを立てる
            val orgCreditCards = orderCustomerInfo.creditCardInfo?.creditCardList
            // A null creditCardList leaves updatedCards null, which also clears
            // selectedCreditCardIndex below. For cards [A, B(locked), C] with index 0 selected, A
            // is locked and the first unlocked card, index 2, becomes selected.
            val updatedCards = orgCreditCards?.lockCardByIndex(
                index = selectedCreditCardIndex,
            )
            // The copy replaces orderCustomerInfo on the state returned by
            // updateStep4ErrorByConfirm, rebuilding it from the receiver's customer info.
            this.updateStep4ErrorByConfirm(
                step4ErrorList.replaceStep4ErrorMessageIfNeeded(strResMap),
            ).copy(
                orderCustomerInfo = orderCustomerInfo.copy(
                    creditCardInfo = orderCustomerInfo.creditCardInfo?.copy(
                        creditCardList = updatedCards,
                    ),
                ),
                // 未ロックのクレカの中で1番上のクレカを選択状態にする
                selectedCreditCardIndex = updatedCards?.indexOfFirstOrNull { !it.cardLockFlag },
            )
        }

        // A client lock locks every card regardless of selection and leaves no card selected.
        step4ErrorList.contains(CREDIT_CLIENT_LOCK_MSG) -> {
            // クレジットカード顧客ロック処理: 全カードのロックフラグを立てる
            val orgCreditCards = orderCustomerInfo.creditCardInfo?.creditCardList
            this.updateStep4ErrorByConfirm(
                step4ErrorList.replaceStep4ErrorMessageIfNeeded(strResMap),
            ).copy(
                orderCustomerInfo = orderCustomerInfo.copy(
                    creditCardInfo = orderCustomerInfo.creditCardInfo?.copy(
                        creditCardList = orgCreditCards?.map { creditCardDetailInfo ->
                            creditCardDetailInfo.copy(cardLockFlag = true)
                        },
                    ),
                ),
                selectedCreditCardIndex = null,
            )
        }

        else -> {
            // その他のステップ4エラー
            this.updateStep4ErrorByConfirm(
                step4ErrorList.replaceStep4ErrorMessageIfNeeded(strResMap),
            )
        }
    }
}

/**
 * ナナコエラーメッセージに変換する
 *
 * @param strResMap 文字列リソースマップ
 * @return エラーメッセージ
 */
private fun ApiErrorCode?.convertToNanacoErrorMessage(
    strResMap: Map<StringResource, String>,
): String = when (this) {
    // The mapping is decided purely by the code; the original error string is not shown to the
    // user.
    ApiErrorCode.SC_W_CUS2100 -> strResMap.getStrRes(StringResourceG21.CS_G21_150)
    else -> strResMap.getStrRes(StringResourceG21.CS_G21_151)
}

/**
 * インデックス指定でクレジットカードをロック状態にする
 */
private fun List<CreditCardDetailInfo>.lockCardByIndex(
    index: Int?,
): List<CreditCardDetailInfo> {
    // A null index returns the same list. An index outside the list matches no card, so every card
    // is copied unchanged.
    if (index == null) return this
    return this.mapIndexed { cardIndex, cardDetailInfo ->
        if (cardIndex == index) {
            cardDetailInfo.copy(cardLockFlag = true)
        } else {
            cardDetailInfo
        }
    }
}

/**
 * 選択中のクレジットカードをロックする（CVVエラー時）
 */
fun G21PurchaseConfirmUiState.lockSelectedCardByCvvError(): G21PurchaseConfirmUiState {
    // This uses the same lock-and-reselect logic as the card-lock branch of applyStep4Error, but
    // needs no confirm result.
    val orgCreditCards = orderCustomerInfo.creditCardInfo?.creditCardList
    val updatedCards = orgCreditCards?.lockCardByIndex(selectedCreditCardIndex)
    // The step-4 error is set to CS_G21_148, the same text the lock messages are rewritten to, so
    // CVV and lock failures read identically.
    return this.updateStep4ErrorByConfirm(
        listOf(strResMap.getStrRes(StringResourceG21.CS_G21_148)),
    ).copy(
        orderCustomerInfo = orderCustomerInfo.copy(
            creditCardInfo = orderCustomerInfo.creditCardInfo?.copy(
                creditCardList = updatedCards,
            ),
        ),
        // 未ロックのクレカの中で1番上のクレカを選択状態にする
        selectedCreditCardIndex = updatedCards?.indexOfFirstOrNull { !it.cardLockFlag },
    )
}

/**
 * ステップ4エラーメッセージを置換する
 *
 * クレジットカードロックメッセージをCS_G21_148の文言に置換する
 *
 * @param strResMap 文字列リソースマップ
 * @return 置換後のエラーメッセージリスト
 */
private fun List<String>.replaceStep4ErrorMessageIfNeeded(
    strResMap: Map<StringResource, String>,
): List<String> = this.map { message ->
    if (message == CREDIT_CARD_LOCK_MSG || message == CREDIT_CLIENT_LOCK_MSG) {
        // Both lock messages collapse to one resource string, and other messages pass through
        // unchanged. After this rewrite, the lock branches can no longer be detected from the
        // list.
        strResMap.getStrRes(StringResourceG21.CS_G21_148)
    } else {
        message
    }
}

/** Confirm イベント（ダイアログ）を G21 UI イベントに変換する */
fun ConfirmG21GoodsStockUseCase.ConfirmG21UiEvent.Dialog.toG21UiEvent(): G21UiEvent.Dialog {
    // Dialog is not sealed, so an event without a mapping here falls back to the unexpected-error
    // dialog.
    return when (val uiEvent = this) {
        // Events without payload are matched by equality, while events with payload use an `is`
        // check and copy their fields across.
        ConfirmG21GoodsStockUseCase.ConfirmG21UiEvent.ShowG95UnExpectedErrorDialog -> {
            G21UiEvent.G95UnexpectedErrorDialog
        }

        ConfirmG21GoodsStockUseCase.ConfirmG21UiEvent.ShowMemberInfoErrorDialog -> {
            G21UiEvent.MemberInfoErrorDialog
        }

        is ConfirmG21GoodsStockUseCase.ConfirmG21UiEvent.ShowNowCodePayingDialog -> {
            // isRestored is always false on this path.
            G21UiEvent.NowCodePayingDialog(
                isRestored = false,
                url = uiEvent.url,
                codePaymentManagementNo = uiEvent.codePaymentManagementNo,
                codePaymentValidCheckId = uiEvent.codePaymentValidCheckId,
            )
        }

        is ConfirmG21GoodsStockUseCase.ConfirmG21UiEvent.ShowOrderDetailErrorDialog -> {
            // The error message list is passed through as is, without translation.
            G21UiEvent.OrderDetailErrorDialog(
                errorMessages = uiEvent.errorMessages,
            )
        }

        ConfirmG21GoodsStockUseCase.ConfirmG21UiEvent.ShowOrderStatusErrorDialog -> {
            G21UiEvent.OrderStatusErrorDialog
        }

        ConfirmG21GoodsStockUseCase.ConfirmG21UiEvent.ShowPostalCodeGetCheckErrorDialog -> {
            G21UiEvent.PostalCodeGetCheckErrorDialog
        }

        is ConfirmG21GoodsStockUseCase.ConfirmG21UiEvent.ShowReceptionErrorDialog -> {
            // The reception, store-closed and coupon-fixed-process dialogs each forward a single
            // errorMessage unchanged.
            G21UiEvent.ReceptionErrorDialog(
                errorMessage = uiEvent.errorMessage,
            )
        }

        is ConfirmG21GoodsStockUseCase.ConfirmG21UiEvent.ShowStoreClosedCheckErrorDialog -> {
            G21UiEvent.StoreClosedCheckErrorDialog(
                errorMessage = uiEvent.errorMessage,
            )
        }

        ConfirmG21GoodsStockUseCase.ConfirmG21UiEvent.ShowTobaccoCheckErrorDialog -> {
            G21UiEvent.TobaccoCheckErrorDialog
        }

        is ConfirmG21GoodsStockUseCase.ConfirmG21UiEvent.ShowUseCouponFixedProcessErrorDialog -> {
            G21UiEvent.UseCouponFixedProcessErrorDialog(
                errorMessage = uiEvent.errorMessage,
            )
        }

        else -> G21UiEvent.G95UnexpectedErrorDialog
    }
}
