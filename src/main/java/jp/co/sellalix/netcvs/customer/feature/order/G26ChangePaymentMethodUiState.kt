/*
 * Holds the state of the payment-method change screen and derives from it the credit card rows and
 * whether the confirm button is enabled. The two lock flags are computed once, when an instance is
 * built from paymentChange and sevenIdMemberInfo. isOrangeButtonEnabled calls
 * allCreditCardStateAndTextInfo, which may fill a missing selectedCreditCardIndex, and then checks
 * the CVV typed at that index. Each card row's status, labels and selection come from the
 * registered card list, the deposit card info and the lock and auth-error flags, with text taken
 * through getStrRes.
 */
package jp.co.sellalix.netcvs.customer.feature.order

import jp.co.sellalix.netcvs.customer.core.domain.usecase.PaymentText
import jp.co.sellalix.netcvs.customer.core.model.PaymentChange
import jp.co.sellalix.netcvs.customer.core.model.SevenIdMemberInfo
import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource
import jp.co.sellalix.netcvs.customer.core.model.domain.StringResourceState
import jp.co.sellalix.netcvs.customer.core.ui.extension.appendOrBlank
import jp.co.sellalix.netcvs.customer.feature.order.component.CreditCardRadioButtonState
import jp.co.sellalix.netcvs.customer.feature.order.component.CreditCardStateAndTextInfo
import jp.co.sellalix.netcvs.customer.feature.order.component.PaymentMethodRadioButtonState

/**
 * G26-支払い方法選択画面: UI状態
 *
 * @property paymentChange 支払い方法変更情報
 * @property sevenIdMemberInfo 7iDメンバー情報
 * @property clientLockByBadRequest 注文情報取得APIが400エラーを返した場合
 * @property isCodePaymentError 選択したコード決済の再認証エラー判定
 * @property isErrorCardDisplayed 認証エラーのカード表示済みフラグ
 * @property displayLinkTextFlag セブンイレブンアプリへの誘導表示フラグ
 * @property notificationMessageId <<通知>>メッセージ(マスタ参照)ID
 * @property paymentRadioButtonState 支払い方法選択ステータス
 * @property selectedCreditCardIndex クレジットカード選択インデックス
 * @property paymentText 支払い方法テキスト
 * @property inputtedCreditCvvList クレジットカードCVV
 * @property incommUrl URLスキーマ
 */
data class G26ChangePaymentMethodUiState(
    override val strResMap: Map<StringResource, String> = emptyMap(),
    val paymentChange: PaymentChange = PaymentChange(),
    val sevenIdMemberInfo: SevenIdMemberInfo = SevenIdMemberInfo(),
    val paymentRadioButtonState: PaymentMethodRadioButtonState? = null,
    var selectedCreditCardIndex: Int? = null,
    val isErrorCardDisplayed: Boolean = false,
    val notificationMessageId: StringResource = StringResourceG26.CS_G26_025,
    val displayLinkTextFlag: Boolean = false,
    val clientLockByBadRequest: Boolean = false,
    val incommUrl: String = "",
    val isCodePaymentError: Boolean = false,
    val paymentText: PaymentText = PaymentText(),
    val inputtedCreditCvvList: List<String> = emptyList(),
    val isShowPaymentTabLayout: Boolean = false,
    val isUnAvailableCard: Boolean = false,
    val isErrorClientLocked: Boolean = false,
    val isPreviousCreditCard: Boolean = false,
    val isCreditCardLockedErrorShown: Boolean = false,
    val isCreditCardError: Boolean = false,
) : StringResourceState {
    /**
     * True if the customer lock flag is the string "1" or the deposit credit info reports
     * clientLockFlg true; any null along that chain counts as false. It is evaluated at
     * construction, so each copy() recomputes it from the copied fields.
     */
    val creditCardClientLockFlg: Boolean =
        paymentChange.customerLockFlag == "1" ||
                sevenIdMemberInfo.depositCreditInfoApi?.creditCardInfo?.clientLockFlg == true

    /**
     * Null when the registered card list is null, false for an empty list, and true as soon as one
     * card's flag is "1".
     */
    val initCreditCardLockFlg: Boolean? = paymentChange.registeredCreditCardList?.any { card -> card.cardLockFlag == "1" }

    /**
     * False when no index is selected, when the index is negative or past the CVV list, or when
     * the entry there is empty; for example index 1 with a list of one CVV gives false.
     */
    private val isCreditCvvValid: Boolean
        get() = selectedCreditCardIndex?.let { idx ->
            idx >= 0 && idx < inputtedCreditCvvList.size && inputtedCreditCvvList[idx].isNotEmpty()
        } ?: false

    /**
     * Recomputed on each read. For credit card the left operand runs first, so a null
     * selectedCreditCardIndex is filled before isCreditCvvValid reads it.
     */
    val isOrangeButtonEnabled
        get() = when (paymentRadioButtonState) {
            // PayPay決済選択の場合
            PaymentMethodRadioButtonState.SelectPayPay,
                // d払い決済選択の場合
            PaymentMethodRadioButtonState.SelectDPay,
                // au PAY決済選択の場合
            PaymentMethodRadioButtonState.SelectAuPay,
                -> {
                true
            }
            // クレジットカード選択の場合
            PaymentMethodRadioButtonState.SelectCreditCard -> {
                // A null card list yields no rows, so this is false and the CVV check is skipped.
                allCreditCardStateAndTextInfo().any { state ->
                    state.isSelected
                } && isCreditCvvValid
            }
            // 選択無しの場合
            else -> false
        }

    /**
     * Builds one row per registered card, in list order; an absent registered list gives an empty
     * list.
     */
    fun allCreditCardStateAndTextInfo(): List<CreditCardStateAndTextInfo> {
        val cardInfos = sevenIdMemberInfo.depositCreditInfoApi?.cardInfo
        val creditCardSeqNoThatFailedAuth = paymentChange.creditCardSeqNoThatFailedAuth
        val registerCreditCardList =
            paymentChange.registeredCreditCardList?.toMutableList()

        // Side effect: fills selectedCreditCardIndex on the first call when it is null. The value
        // then stays on this instance and carries into copy(). isCreditCvvValid is evaluated on
        // each access, so it sees this assignment.
        selectedCreditCardIndex =
            selectedCreditCardIndex ?: registerCreditCardList.getAvailableCreditCardIndex(sevenIdMemberInfo)

        // idx is the card's position in the registered list, compared with selectedCreditCardIndex
        // both for the Error case and for isSelected.
        return registerCreditCardList?.mapIndexed { idx, creditCard ->
            val cardLockState =
                cardInfos
                    ?.firstOrNull { item -> item.creditCardSequence != null && item.creditCardSequence == creditCard.creditCardSeqNo }
                    ?.cardLockFlag == true
            // Branches run in priority order, so a card that is locked and also failed auth shows
            // UnableToUse, not Error.
            val status = when {
                // カードロックフラグが１ （利用不可）
                creditCard.cardLockFlag == "1" -> {
                    CreditCardRadioButtonState.UnableToUse
                }
                // カードロックフラグが0　潜在的にロックされている　もしくは　400エラーが発生　もしくは　顧客ロックフラグが1　あり の場合
                cardLockState || clientLockByBadRequest || creditCardClientLockFlg -> {
                    CreditCardRadioButtonState.UnableToUse
                }
                // カードロックフラグが0　利用可能　かつ顧客ロックフラグが0　なし　selectedCreditCardIndexが表示されているクレジットカード一覧の最上位のカードロックフラグが0　なし
                // selectedCreditCardIndexが表示されているクレジットカード一覧の先頭にいる場合かつ認証エラーのフラグが0の場合
                creditCardSeqNoThatFailedAuth != null && creditCardSeqNoThatFailedAuth == creditCard.creditCardSeqNo
                        && selectedCreditCardIndex == 0 && !isErrorCardDisplayed -> {
                    // Error is shown only while the first row is selected and the auth-error card
                    // has not yet been displayed.
                    CreditCardRadioButtonState.Error
                }
                else -> {
                    CreditCardRadioButtonState.Normal
                }
            }

            // With acqName "VISA" and last four digits "1234" this gives "VISA", a space, the
            // CS_G26_007 text, a space and "1234"; both spaces are always appended.
            val processingCntText =
                buildString {
                    appendOrBlank(creditCard.acqName)
                    append(" ")
                    append(getStrRes(StringResourceG26.CS_G26_007))
                    append(" ")
                    appendOrBlank(creditCard.cardNumberLast4Digits)
                }
            var expireTime = ""
            val creditCardVldLmt = creditCard.creditCardVldLmt
            if (creditCardVldLmt != null) {
                // Keeps the first and last two characters, so "1226" gives "12/26"; when the limit
                // is null the label is shown with nothing after it.
                expireTime =
                    creditCardVldLmt.take(2) + "/" + creditCardVldLmt.takeLast(2)
            }

            // isSelected needs a matching index, a usable status and no client lock, so under a
            // client lock no row is selected and the credit card button stays disabled.
            CreditCardStateAndTextInfo(
                status,
                getStrRes(StringResourceG26.CS_G26_047),
                processingCntText,
                creditCard.creditCardMegiPerson.orEmpty(),
                getStrRes(StringResourceG26.CS_G26_008) + expireTime,
                getStrRes(StringResourceG26.CS_G26_048),
                getStrRes(StringResourceG26.CS_G26_049),
                getStrRes(StringResourceG26.CS_G26_050),
                isSelected = selectedCreditCardIndex == idx && status != CreditCardRadioButtonState.UnableToUse && !creditCardClientLockFlg,
            )
        } ?: emptyList()
    }
}
