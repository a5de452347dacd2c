/*
 * Holds the immutable display state for the purchase confirmation screen and derives the values
 * the UI reads from it. The constructor fields carry loaded order, stock, coupon and saved-input
 * data plus per-control selection and validation states. Properties in the body are computed once
 * from those fields when an instance is built, while the getters and functions recompute on each
 * call from the same fields and localized strings looked up through getStrRes. Updates go through
 * copy, so any derived value is rebuilt from the new field values; the one exception is
 * selectedCreditCardIndex, which allCreditCardStateAndTextInfo reassigns in place.
 */
package jp.co.sellalix.netcvs.customer.feature.order

import jp.co.sellalix.netcvs.customer.core.domain.usecase.G21WholeMessageAreaPattern
import jp.co.sellalix.netcvs.customer.core.domain.usecase.GetG21ErrorMessageToG20UseCaseStrings
import jp.co.sellalix.netcvs.customer.core.domain.usecase.PaymentText
import jp.co.sellalix.netcvs.customer.core.model.ApplyCouponTotal
import jp.co.sellalix.netcvs.customer.core.model.BoxCouponInfo
import jp.co.sellalix.netcvs.customer.core.model.DeliveryListItem
import jp.co.sellalix.netcvs.customer.core.model.GoodsStockInfo
import jp.co.sellalix.netcvs.customer.core.model.LoadingState
import jp.co.sellalix.netcvs.customer.core.model.OrderCustomerInfo
import jp.co.sellalix.netcvs.customer.core.model.constant.ApiErrorCode
import jp.co.sellalix.netcvs.customer.core.model.domain.Price
import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource
import jp.co.sellalix.netcvs.customer.core.model.domain.StringResourceState
import jp.co.sellalix.netcvs.customer.core.model.ram.PurchaseConfirmScreenInputData
import jp.co.sellalix.netcvs.customer.core.ui.extension.appendOrBlank
import jp.co.sellalix.netcvs.customer.feature.order.component.CreditCardRadioButtonState
import jp.co.sellalix.netcvs.customer.feature.order.component.CreditCardStateAndTextInfo
import jp.co.sellalix.netcvs.customer.feature.order.component.NanacoPointRadioButtonState
import jp.co.sellalix.netcvs.customer.feature.order.component.PaymentMethodRadioButtonState
import jp.co.sellalix.netcvs.customer.feature.order.domain.G21InitialInputState

/**
 * Every field has a default, so the no-argument constructor gives the initial loading state.
 * strResMap overrides StringResourceState and backs every getStrRes call below.
 */
data class G21PurchaseConfirmUiState(
    override val strResMap: Map<StringResource, String> = emptyMap(),
    val pageLoadingState: LoadingState = LoadingState.Loading,
    val orderCustomerInfo: OrderCustomerInfo = OrderCustomerInfo(),
    val goodsStockInfo: GoodsStockInfo = GoodsStockInfo(),
    val applyCouponTotal: ApplyCouponTotal? = null,
    val boxCouponInfoList: List<BoxCouponInfo> = listOf(),
    val g93CustomerReportInfo: G93CustomerReportInfo = G93CustomerReportInfo(),
    val ramPurchaseConfirmScreenInputData: PurchaseConfirmScreenInputData = PurchaseConfirmScreenInputData(),
    val ramDeliveryListItem: DeliveryListItem? = null,
    val previousPaymentMethodFromDB: String? = null,
    val previousCreditCardSequenceFromDB: Int? = null,
    val familyNameInputState: NameInputState = NameInputState.Normal,
    val firstNameInputState: NameInputState = NameInputState.Normal,
    val firstMobilePhoneState: MobilePhoneState = MobilePhoneState.Normal,
    val secondMobilePhoneState: MobilePhoneState = MobilePhoneState.Normal,
    val thirdMobilePhoneState: MobilePhoneState = MobilePhoneState.Normal,
    val cutleryRadioButtonState: CutleryRadioButtonState = CutleryRadioButtonState.SelectNo,
    val paymentRadioButtonState: PaymentMethodRadioButtonState? = PaymentMethodRadioButtonState.SelectCreditCard,
    val nanacoPointRadioButtonState: NanacoPointRadioButtonState = NanacoPointRadioButtonState.SelectNoUse,
    val campaignCodeCouponRadioButtonState: CampaignCodeCouponRadioButtonState = CampaignCodeCouponRadioButtonState.SelectUseCampaignCodeCode,
    val shouldShowWholeMessagePattern1: Boolean = false,
    val paymentErrorCreditCardIndex: Int? = null,
    /** 選択中のクレジットカードindex */
    var selectedCreditCardIndex: Int? = null,
    /** 選択中のボックスクーポンindex */
    val selectedBoxCouponIndex: Int? = null,
    val selectedBoxCouponName: String? = null,
    val wholeMessagePattern: G21WholeMessageAreaPattern = G21WholeMessageAreaPattern.PATTERN1_OR_NONE,
    /** 確定ボタン押下時のエラーメッセージ */
    private val step4ErrorMessageByConfirm: List<String> = listOf(),
    /** nanacoポイントのエラーメッセージ */
    val nanacoPointErrorMessage: List<String> = listOf(),
    /** キャンペーンコード・クーポンのエラーメッセージ */
    val campaignCodeCouponErrorMessage: String? = null,
    /** 税別合計金額 */
    val taxExSubtotal: Price? = null,
    /** nanacoポイント文言で表示するnanacoポイント */
    val displayNanacoPoint: Int? = null,
    /** 最大金額 */
    val maxPrice: Price? = null,
    /** たばこ配送料 */
    val cigaretteDeliveryFee: String? = null,
    /** 支払い確認フラグ */
    val paymentConfirmFlag: String? = null,
    /** 注文に失敗した場合true */
    val isOrderFailed: Boolean = false,
    /** 支払い方法の表示文言 */
    val paymentText: PaymentText = PaymentText(),
    /** コード決済エラー */
    val isCodePaymentError: Boolean = false,
    /** セキュリティコード入力値のリスト */
    val inputtedCreditCvvList: List<String> = listOf(),
    /** 地図のズーム値 */
    val currentZoomValue: Float = 19f,
    val isDisplayCheckBoxConfirmArea: Boolean = false,
    val isRestoreStoreAndCartRequesting: Boolean = false,
    val isInit: Boolean = false,
) : StringResourceState {
    // Merges confirm-time errors with the customer-info step4 list into a set. Duplicates appear
    // once, and the confirm-time messages come first. The value is fixed at construction, so a
    // change to either source only shows after a copy.
    val paymentMethodErrorMessage: Set<String> =
        (step4ErrorMessageByConfirm + orderCustomerInfo.step4ErrorList).toSet()

    /** 文字列リソースから各エラーメッセージを取得 */
    val g21UseCaseStrings = GetG21ErrorMessageToG20UseCaseStrings(
        CS_G21_122 = getStrRes(StringResourceG21.CS_G21_122),
        CS_G21_123 = getStrRes(StringResourceG21.CS_G21_123),
        CS_G21_124 = getStrRes(StringResourceG21.CS_G21_124),
        CS_G21_125 = getStrRes(StringResourceG21.CS_G21_125),
        CS_G21_127 = getStrRes(StringResourceG21.CS_G21_127),
        CS_G21_128 = getStrRes(StringResourceG21.CS_G21_128),
        CS_G21_129 = getStrRes(StringResourceG21.CS_G21_129)
    )

    // Bundles the loaded and saved inputs the screen starts from; formattedPostalCode reads its
    // initPostalCode.
    val g21InitialInputState = G21InitialInputState(
        orderCustomerInfo = orderCustomerInfo,
        ramPurchaseConfirmScreenInputData = ramPurchaseConfirmScreenInputData,
        ramDeliveryListItem = ramDeliveryListItem,
        applyCouponTotal = applyCouponTotal,
        previousPaymentMethodFromDB = previousPaymentMethodFromDB,
        selectedBoxCouponName = selectedBoxCouponName,
        isDisplayCheckBoxConfirmArea = isDisplayCheckBoxConfirmArea,
    )

    /** 配送先メッセージエリアにメッセージを表示するか */
    val isDisplayingDeliveryAddressMessageAreaMessage: Boolean =
        when {
            // The conditions are checked in order, so either name error flag in the customer info
            // is enough, whatever the input states are.
            orderCustomerInfo.proostFamilyNameErrorFlg || orderCustomerInfo.proostFirstNameErrorFlg -> true
            // A message is also shown when the cart restore step3 error list holds any of three
            // API error codes; a missing restore info or list counts as no match.
            goodsStockInfo.cartRestoreInfo?.step3ErrorList?.contains(ApiErrorCode.SC_W_CSA1613.name) == true -> true
            goodsStockInfo.cartRestoreInfo?.step3ErrorList?.contains(ApiErrorCode.SC_W_CSA1614.name) == true -> true
            goodsStockInfo.cartRestoreInfo?.step3ErrorList?.contains(ApiErrorCode.SC_W_CSA1615.name) == true -> true
            else -> familyNameInputState == NameInputState.Error ||
                firstNameInputState == NameInputState.Error
        }

    /** 再注文フラグ */
    val reorderFlg = orderCustomerInfo.cartInfo?.reorderFlg ?: false
    // This is false only for a reorder that was paid by credit card; for example, reorderFlg=true
    // with creditCardFlg=false gives true, and any non-reorder gives true.
    val isNewOrderOrPreviousOrderCodePayment =
        ((reorderFlg && !orderCustomerInfo.creditCardFlg) || !reorderFlg)
    // A null payment radio state counts as not selecting a credit card.
    val isSelectCreditCard = paymentRadioButtonState == PaymentMethodRadioButtonState.SelectCreditCard

    /** クレカ選択中かつ再注文のクレカ払いではないか */
    val selectCreditCardAndNotReorderCreditCardFlag = isSelectCreditCard && !(reorderFlg && orderCustomerInfo.creditCardFlg)
    // Builds one display item per saved card, and also updates the mutable selectedCreditCardIndex
    // as it goes. A selection that points at a locked card is first cleared. During the mapping,
    // the first unlocked card is then selected if nothing is. For cards [locked, unlocked,
    // unlocked] with index 0 selected, index 0 is cleared and index 1 becomes selected, so only
    // item 1 has isSelected true. A missing card info or list gives an empty list.
    fun allCreditCardStateAndTextInfo(): List<CreditCardStateAndTextInfo> {
        orderCustomerInfo.creditCardInfo?.creditCardList?.forEachIndexed { index, item ->
            if (item.cardLockFlag && selectedCreditCardIndex == index) {
                // Clearing here lets the mapping below fall back to an unlocked card.
                selectedCreditCardIndex = null
            }
        }
        return orderCustomerInfo.creditCardInfo?.creditCardList?.mapIndexed { index, item ->
                if (item.cardLockFlag.not() && selectedCreditCardIndex == null){
                    // Assigning inside the mapping means the isSelected check on this same item
                    // already sees the new index.
                    selectedCreditCardIndex = index
                }
                CreditCardStateAndTextInfo(
                    creditCardState = when {
                        // A lock wins over a payment error, so a locked card that is also the
                        // error index still shows as unusable.
                        item.cardLockFlag -> CreditCardRadioButtonState.UnableToUse
                        index != paymentErrorCreditCardIndex -> CreditCardRadioButtonState.Normal
                        else -> CreditCardRadioButtonState.Error
                    },
                    unAvailable = getStrRes(StringResourceG21.CS_G21_136),
                    blandNameAndLastFourDigits = buildString {
                        // Produces acqName, a space, the CS_G21_043 label, a space, then the last
                        // four digits; appendOrBlank handles a null part.
                        appendOrBlank(item.acqName)
                        append(" ")
                        append(getStrRes(StringResourceG21.CS_G21_043))
                        append(" ")
                        appendOrBlank(item.creditCardLastFourDigits)
                    },
                    customerName = item.creditCardNominee ?: "",
                    expirationDate = getStrRes(StringResourceG21.CS_G21_044) +
                        (item.creditCardExpirationDate?.let {
                            // Uses the first two and last two characters of the stored expiry with
                            // the CS_G21_130 separator between them; for example "0527" gives
                            // "05", separator, "27". A null expiry leaves only the CS_G21_044
                            // label.
                            it.take(2) +
                                getStrRes(StringResourceG21.CS_G21_130) +
                                it.takeLast(2)
                        } ?: ""),
                    cvvText = getStrRes(StringResourceG21.CS_G21_154),
                    cvvRequiredMark = getStrRes(StringResourceG21.CS_G21_155),
                    cvvCautionWording = getStrRes(StringResourceG21.CS_G21_156),
                    isSelected = selectedCreditCardIndex?.let{index == it} ?: false
                )
            } ?: listOf()
    }

    // Empties the customer-info step4 list so that paymentMethodErrorMessage in the copy contains
    // only the given messages.
    fun updateStep4ErrorByConfirm(message: List<String>): G21PurchaseConfirmUiState = copy(
        orderCustomerInfo = orderCustomerInfo.copy(step4ErrorList = listOf()),
        step4ErrorMessageByConfirm = message
    )

    /** nanacoポイント文言で表示するnanacoポイント */
    val displayNanacoPointText: String
        get() = displayNanacoPoint?.let {
            // Only a positive point count is shown, as Price.withComma followed by the CS_G21_050
            // unit text; zero, a negative value or null gives an empty string.
            if (it > 0) "${Price(it).withComma ?: ""}${getStrRes(StringResourceG21.CS_G21_050)}" else ""
        } ?: ""

    /** 郵便番号をフォーマット */
    val formattedPostalCode: String
        get() = (g21InitialInputState.initPostalCode ?: "").let { postalCode ->
            getStrRes(StringResourceG21.CS_G21_131) + postalCode.take(3) +
                getStrRes(StringResourceG21.CS_G21_132) + postalCode.takeLast(4)
        }

    /** キャンペーンコード・クーポンのエラーメッセージを表示するか */
    val isShowCampaignCodeCouponErrorMessage: Boolean
        get() = !campaignCodeCouponErrorMessage.isNullOrEmpty() || boxCouponInfoList.isEmpty()

    /** 少額注文時の配送料メッセージを表示するか */
    fun shouldShowSmallOrderDeliveryFeeMessage(): Boolean = orderCustomerInfo.cartInfo?.reCalcTotalBean?.let{
        // For each of these values, the applied-coupon total takes priority when present, and the
        // cart's recalculated totals are the fallback.
        val cigaretteOrderFlag = applyCouponTotal?.cigaretteOrderFlag ?: it.cigaretteOrderFlag
        val smallAmountOrderBorderValue = applyCouponTotal?.smallAmountOrderBorderValue ?: it.smallAmountOrderBorderValue
        val smallAmountOrderTaxInDeliveryFee = applyCouponTotal?.smallAmountOrderTaxInDeliveryFee ?: it.smallAmountOrderTaxInDeliveryFee
        val taxInDeliveryFee = applyCouponTotal?.taxInDeliveryFee ?: it.taxInDeliveryFee
        val taxExSubtotal = applyCouponTotal?.taxExSubtotal ?: it.taxExSubtotal

        // Shown only for a non-cigarette order where the border value and both fees are positive
        // and the subtotal is below the border. For example, border 1000, subtotal 800 and
        // positive fees give true. Missing prices count as 0.0, and a missing recalculated total
        // gives false.
        !cigaretteOrderFlag &&
            (smallAmountOrderBorderValue?.raw ?: 0.0) > 0.0 &&
            (smallAmountOrderTaxInDeliveryFee?.raw ?: 0.0) > 0.0 &&
            (taxInDeliveryFee?.raw ?: 0.0) > 0.0 &&
            (taxExSubtotal?.raw ?: 0.0) < (smallAmountOrderBorderValue?.raw ?: 0.0)
    } ?: false

    companion object {
        /**
         * A shared all-defaults instance, with pageLoadingState set to Loading.
         */
        val loading = G21PurchaseConfirmUiState()
    }
}
