/*
 * Holds the customer and payment state of an order confirmation step, built from a
 * COR008ResponseModel API response. The companion factory copies each response field across.
 * Nested response objects become model types through their own of functions. Absent flags become
 * false, absent lists become empty lists, and absent phone and name parts become empty strings, so
 * only the object-valued and free-text fields can still be null. Being a data class, a changed
 * state can be derived with copy.
 */
package jp.co.sellalix.netcvs.customer.core.model

import jp.co.sellalix.netcvs.customer.core.model.domain.Price
import jp.co.sellalix.netcvs.customer.core.openapi.response.COR008ResponseModel

/**
 * Every property has a default, so calling OrderCustomerInfo() with no arguments gives an empty
 * state: nulls, false flags, empty lists and empty strings.
 */
data class OrderCustomerInfo(
    val requestTransactionToken: String? = null,
    val cartInfo: PurchaseConfirmCartInfo? = null,
    val deliveryInfo: CartDeliveryInfo? = null,
    val viewControlInfo: CartViewControlInfo? = null,
    val paymentCartRestoreFlag: Boolean = false,
    val defaultPaymentMethod: String? = null,
    val creditCardInfo: CreditCardInfo? = null,
    val attachedFlg: Boolean = false,
    val cigaretteFlag: Boolean = false,
    val selectedPaymentMethod: String? = null,
    val creditCardFlg: Boolean = false,
    val creditCardCounts: String? = null,
    val nameInputModeFlg: Boolean = false,
    val proostFamilyNameErrorFlg: Boolean = false,
    val proostFirstNameErrorFlg: Boolean = false,
    val step4ErrorList: List<String> = emptyList(),
    val cartRestorePopup: Boolean = false,
    val codePaymentManagementNo: String? = null,
    val nanacoUseErrorInfoList: List<String> = emptyList(),
    val campaignCodeErrorInfoList: List<String> = emptyList(),
    val couponErrorInfoList: List<String> = emptyList(),
    val applyCouponInfo: ApplyCouponInfo? = null,
    val deliveryAddressInfo: DeliveryAddressInfo? = null,
    val nanacoPointBalance: Price? = null,
    val usePoints: Int? = null,
    val telNum1: String = "",
    val telNum2: String = "",
    val telNum3: String = "",
    val familyName: String = "",
    val givenName: String = "",
    val proostPostalCode: String? = null,
    val proostAddress: String? = null

) {

    /**
     * Holds the only factory shown, which maps the API response into this model.
     */
    companion object {
        /**
         * cartRestorePopup is true only for the exact string "true"; "TRUE", "1" or null all give
         * false. step4ErrorList keeps only the non-null previousPaymentMethodError of each entry,
         * so three entries with one null error give a two-element list. creditCardInfo is read
         * from the response's creditLockInfo. nanacoPointBalance goes through toInt() before being
         * wrapped in Price. A null nested object stays null, and its of function is not called.
         */
        fun of(value: COR008ResponseModel) = OrderCustomerInfo(
            requestTransactionToken = value.requestTransactionToken,
            cartInfo = value.cartInfo?.let { PurchaseConfirmCartInfo.of(it) },
            deliveryInfo = value.deliveryInfo?.let { CartDeliveryInfo.of(it) },
            viewControlInfo = value.viewControlInfo?.let { CartViewControlInfo.of(it) },
            paymentCartRestoreFlag = value.paymentCartRestoreFlag ?: false,
            defaultPaymentMethod = value.defaultPaymentMethod,
            creditCardInfo = value.creditLockInfo?.let { CreditCardInfo.of(it) },
            attachedFlg = value.attachedFlg ?: false,
            cigaretteFlag = value.cigaretteFlag ?: false,
            selectedPaymentMethod = value.selectedPaymentMethod,
            creditCardFlg = value.creditCardFlg ?: false,
            creditCardCounts = value.creditCardCounts,
            nameInputModeFlg = value.nameInputModeFlg ?: false,
            proostFamilyNameErrorFlg = value.proostFamilyNameErrorFlg ?: false,
            proostFirstNameErrorFlg = value.proostFirstNameErrorFlg ?: false,
            step4ErrorList = value.step4ErrorList?.mapNotNull { it.previousPaymentMethodError } ?: listOf(),
            cartRestorePopup = value.cartRestorePopup == "true",
            codePaymentManagementNo = value.codePaymentManagementNo,
            nanacoUseErrorInfoList = value.nanacoUseErrorInfoList ?: emptyList(),
            campaignCodeErrorInfoList = value.campaignCodeErrorInfoList ?: emptyList(),
            couponErrorInfoList = value.couponErrorInfoList ?: emptyList(),
            applyCouponInfo = value.applyCouponInfo?.let { ApplyCouponInfo.of(it) },
            deliveryAddressInfo = value.deliveryAddressInfo?.let {DeliveryAddressInfo.of(it)},
            nanacoPointBalance = value.nanacoPointBalance?.let { Price(it.toInt())},
            usePoints = value.usePoints,
            telNum1 =value.telNum1?:"",
            telNum2 = value.telNum2?:"",
            telNum3 =value.telNum3?:"",
            familyName =value.familyName?:"",
            givenName = value.givenName?:"",
            proostPostalCode =value.proostPostalCode,
            proostAddress =value.proostAddress

        )

    }
}
