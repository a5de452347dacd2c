/*
 * Declares the order flow contract as suspend calls. It covers stock checks, purchase confirmation
 * display, payment method and point selection, coupon codes, order history, cancellation, reviews,
 * receipts, code payment outcomes and reordering. The previous payment method and the previous
 * credit card sequence each have their own get, save and delete methods. Most order-specific calls
 * take a deliveryOrderId String.
 */
package jp.co.sellalix.netcvs.customer.core.domain.repository

import jp.co.sellalix.netcvs.customer.core.model.AnnouncementList
import jp.co.sellalix.netcvs.customer.core.model.ChangePaymentFixRequest
import jp.co.sellalix.netcvs.customer.core.model.CodePaymentRequest
import jp.co.sellalix.netcvs.customer.core.model.CodePaymentResponse
import jp.co.sellalix.netcvs.customer.core.model.CouponInfo
import jp.co.sellalix.netcvs.customer.core.model.CustomerReviewInfo
import jp.co.sellalix.netcvs.customer.core.model.CustomerReviewRequest
import jp.co.sellalix.netcvs.customer.core.model.FailureCodeSettlementRequest
import jp.co.sellalix.netcvs.customer.core.model.FailureCodeSettlementResponse
import jp.co.sellalix.netcvs.customer.core.model.FixPaymentMethodRequest
import jp.co.sellalix.netcvs.customer.core.model.GoodsStockInfo
import jp.co.sellalix.netcvs.customer.core.model.NanacoPointInfo
import jp.co.sellalix.netcvs.customer.core.model.OrderCompletion
import jp.co.sellalix.netcvs.customer.core.model.OrderConfirmFix
import jp.co.sellalix.netcvs.customer.core.model.OrderConfirmation
import jp.co.sellalix.netcvs.customer.core.model.OrderCustomerInfo
import jp.co.sellalix.netcvs.customer.core.model.OrderHistory
import jp.co.sellalix.netcvs.customer.core.model.PaymentChange
import jp.co.sellalix.netcvs.customer.core.model.ReorderRequest
import unnamed.CustomerInfoRequiredForDelivery

interface OrderRepository {
    suspend fun getOrderConfirm(): String
    suspend fun getPreviousPaymentMethod(): String
    /**
     * The getter returns a non-null Int while savePreviousCreditCardSequence accepts null, so a
     * read value never signals absence with null.
     */
    suspend fun getPreviousCreditCardSequence(): Int
    suspend fun savePreviousPaymentMethod(value: String)
    suspend fun savePreviousCreditCardSequence(value: Int?)
    suspend fun deletePreviousPaymentMethod()
    suspend fun deletePreviousCreditCardSequence()
    suspend fun confirmGoodsStock(customerInfoRequiredForDelivery: CustomerInfoRequiredForDelivery): GoodsStockInfo
    /**
     * Both nullable String parameters lack defaults, so callers must pass them explicitly; the
     * result is nullable.
     */
    suspend fun getPurchaseConfirmInitializeDisplay(
        codePaymentManagementNo: String?,
        cartRestorePopupFlg: String?,
        isNavigating: Boolean = false
    ): OrderCustomerInfo?

    suspend fun fixPaymentMethod(changePaymentFixRequest: ChangePaymentFixRequest? = null): FixPaymentMethodRequest
    /**
     * usePoints defaults to null, so callers can fix an order without naming a point amount.
     */
    suspend fun orderConfirmFix(deliveryOrderId: String, usePoints: Int? = null): OrderConfirmFix
    suspend fun getCampaignCode(couponCd: String): CouponInfo
    /**
     * Takes no arguments and returns nothing, unlike getCampaignCode, which needs a couponCd.
     */
    suspend fun setCampaignCode()
    /**
     * pointUseTargetAmountFlg has no default, so every caller must choose it.
     */
    suspend fun getNanacoPointInfo(pointUseTargetAmountFlg: Boolean): NanacoPointInfo
    /**
     * usePoints is a non-null Int here but nullable in orderConfirmFix; useScreenId and
     * isNavigating are optional.
     */
    suspend fun setUseNanacoPoint(usePoints: Int, useScreenId: String? = null, isNavigating: Boolean = false)
    suspend fun orderHistoryInfoList(): List<OrderHistory>?
    suspend fun cancelOrderConfirm(deliveryOrderId: String, isNavigating: Boolean = false): String
    suspend fun getAnnouncement(isNavigating: Boolean = false): AnnouncementList
    suspend fun getCustomerReviewInfo(deliveryOrderId: String): CustomerReviewInfo
    suspend fun sendCustomerReview(customerReviewRequest: CustomerReviewRequest)
    /**
     * isNavigating has no default here, unlike most methods in this interface, so every call must
     * supply it.
     */
    suspend fun getOrderConfirmation(deliveryOrderId: String, messagePattern: String? = null, isNavigating: Boolean): OrderConfirmation
    suspend fun getOrderCompletion(deliveryOrderId: String): OrderCompletion
    suspend fun initPaymentChange(deliveryOrderId: String): PaymentChange?
    suspend fun checkCreditCardValidity(deliveryOrderId: String, cardSeqNo: Int, cardInfoToken: String)
    /**
     * getReceiptUrl and displayReceipt both take deliveryOrderId and return a String, while
     * makingReceipt returns nothing.
     */
    suspend fun getReceiptUrl(deliveryOrderId: String): String
    suspend fun displayReceipt(deliveryOrderId: String): String
    /**
     * The success and cancel calls share CodePaymentRequest and CodePaymentResponse, and the
     * failure call has its own types; all three results are nullable.
     */
    suspend fun successCodePayment(codePaymentRequest: CodePaymentRequest): CodePaymentResponse?
    suspend fun failedCodePayment(failureCodeSettlementRequest: FailureCodeSettlementRequest): FailureCodeSettlementResponse?
    suspend fun cancelCodePayment(codePaymentRequest: CodePaymentRequest): CodePaymentResponse?
    suspend fun logoutNotice(commonMemberIdHash: String): String

    /**
     * Both parameters are optional, so a call with no arguments is allowed.
     */
    suspend fun reorderRequest(reorderRequest: ReorderRequest? = null, isNavigating: Boolean = false)
    suspend fun makingReceipt(deliveryOrderId: String)
}
