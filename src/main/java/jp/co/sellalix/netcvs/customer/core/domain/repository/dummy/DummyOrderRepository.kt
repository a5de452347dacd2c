/*
 * Implements OrderRepository without any network or storage: every call returns a fixed preview
 * model, an empty string, zero or nothing. A few results can be swapped by assigning the public
 * result properties, which are read again on each call, so a change takes effect on the next call.
 * Calls that save or delete previous payment data only log, and some also raise a boolean flag so
 * a caller can check afterwards that the call happened. No state links one method to another, so
 * calls may come in any order.
 */
package jp.co.sellalix.netcvs.customer.core.domain.repository.dummy

import jp.co.sellalix.netcvs.customer.core.domain.repository.OrderRepository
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
import jp.co.sellalix.netcvs.customer.core.model.exception.SevenNowApiException
import jp.co.sellalix.netcvs.customer.core.model.previewAnnouncementList
import jp.co.sellalix.netcvs.customer.core.model.previewCodePaymentResponse
import jp.co.sellalix.netcvs.customer.core.model.previewCouponInfo
import jp.co.sellalix.netcvs.customer.core.model.previewCustomerReviewInfo
import jp.co.sellalix.netcvs.customer.core.model.previewFailureCodeSettlementResponse
import jp.co.sellalix.netcvs.customer.core.model.previewFixPaymentMethodRequest
import jp.co.sellalix.netcvs.customer.core.model.previewGoodsStockInfoNoError
import jp.co.sellalix.netcvs.customer.core.model.previewNanacoPointInfo
import jp.co.sellalix.netcvs.customer.core.model.previewOrderCompletion
import jp.co.sellalix.netcvs.customer.core.model.previewOrderConfirmFix
import jp.co.sellalix.netcvs.customer.core.model.previewOrderConfirmation_26_01_1
import jp.co.sellalix.netcvs.customer.core.model.previewOrderCustomerInfo
import jp.co.sellalix.netcvs.customer.core.model.previewOrderHistory
import jp.co.sellalix.netcvs.customer.core.model.previewPaymentChange
import jp.co.sellalix.netcvs.customer.core.model.previewPaymentChange_16_01_1

import timber.log.Timber as Logger


import unnamed.CustomerInfoRequiredForDelivery

class DummyOrderRepository : OrderRepository {

    override suspend fun checkCreditCardValidity(
        deliveryOrderId: String,
        cardSeqNo: Int,
        cardInfoToken: String
    ) {
        // When an exception has been assigned, every call throws that same instance until the
        // property is set back to null; with null, the call returns normally without checking the
        // card.
        resultCheckCreditCardValidityException?.also { throw it }
        // Do nothing.
    }

    var resultCheckCreditCardValidityException: SevenNowApiException? = null

    override suspend fun confirmGoodsStock(
        customerInfoRequiredForDelivery: CustomerInfoRequiredForDelivery
    ): GoodsStockInfo = resultConfirmGoodsStockInfo()

    /**
     * Held as a lambda and invoked on each confirmGoodsStock call, so a new lambda changes later
     * results, and one that throws makes confirmGoodsStock throw; the customer info argument is
     * ignored.
     */
    var resultConfirmGoodsStockInfo: () -> GoodsStockInfo = { previewGoodsStockInfoNoError }

    override suspend fun fixPaymentMethod(
        changePaymentFixRequest: ChangePaymentFixRequest?
    ): FixPaymentMethodRequest = resultFixPaymentMethod()

    /**
     * Works like resultConfirmGoodsStockInfo: invoked once per fixPaymentMethod call, whose
     * request argument, null or not, is ignored.
     */
    var resultFixPaymentMethod: () -> FixPaymentMethodRequest = { previewFixPaymentMethodRequest }

    override suspend fun getCustomerReviewInfo(deliveryOrderId: String): CustomerReviewInfo =
        previewCustomerReviewInfo

    override suspend fun savePreviousPaymentMethod(value: String) {
        Logger.d("savePreviousPaymentMethod executed.")
        // Do nothing.
    }

    /**
     * Set to true by deletePreviousPaymentMethod and never set back to false inside this class, so
     * a caller reusing the instance must reset it before checking again.
     */
    var isCalledDeletePreviousPaymentMethod = false

    override suspend fun deletePreviousPaymentMethod() {
        Logger.d("deletePreviousPaymentMethod executed.")
        isCalledDeletePreviousPaymentMethod = true
        // Do nothing.
    }

    override suspend fun getPreviousPaymentMethod(): String {
        Logger.d("getPreviousPaymentMethod= executed.")
        // Nothing is stored by savePreviousPaymentMethod, so the value saved earlier is never
        // returned here.
        return ""
    }

    override suspend fun savePreviousCreditCardSequence(value: Int?) {
        Logger.d("savePreviousCreditCardSequence executed.")
        isCalledSavePreviousCreditCardSequence = true
        // Do nothing.
    }

    /**
     * Raised by savePreviousCreditCardSequence for both null and non-null values; like the other
     * flags, it stays true until a caller resets it.
     */
    var isCalledSavePreviousCreditCardSequence = false

    override suspend fun deletePreviousCreditCardSequence() {
        Logger.d("deletePreviousCreditCardSequence executed.")
        isCalledDeletePreviousCreditCardSequence = true
        // Do nothing.
    }

    var isCalledDeletePreviousCreditCardSequence = false

    override suspend fun getPreviousCreditCardSequence(): Int {
        Logger.d("getPreviousCreditCardSequence=0 executed.")
        // Always zero, whatever savePreviousCreditCardSequence received and whether or not
        // deletePreviousCreditCardSequence ran.
        return 0
    }

    /**
     * Picks the result by order id: only an id equal to the preview confirmation's delivery order
     * id gets the special preview. If that preview has no delivery order, the ?. call yields null,
     * comparing it with the non-null id is false, and every id falls through to
     * resultPaymentChange.
     */
    override suspend fun initPaymentChange(deliveryOrderId: String): PaymentChange =
        if (deliveryOrderId == previewOrderConfirmation_26_01_1.deliveryOrder?.deliveryOrderId) {
            // The preview order gets its own payment change preview.
            previewPaymentChange_16_01_1
        } else {
            resultPaymentChange
        }

    /**
     * Read on every initPaymentChange call for ids other than the preview order's, so replacing it
     * changes those later results; unlike the lambda properties it holds a plain value, so it
     * cannot be made to throw.
     */
    var resultPaymentChange = previewPaymentChange

    override suspend fun getOrderCompletion(deliveryOrderId: String): OrderCompletion =
        previewOrderCompletion

    override suspend fun successCodePayment(codePaymentRequest: CodePaymentRequest): CodePaymentResponse =
        previewCodePaymentResponse

    override suspend fun failedCodePayment(failureCodeSettlementRequest: FailureCodeSettlementRequest): FailureCodeSettlementResponse =
        previewFailureCodeSettlementResponse

    override suspend fun cancelCodePayment(codePaymentRequest: CodePaymentRequest): CodePaymentResponse =
        previewCodePaymentResponse

    override suspend fun getPurchaseConfirmInitializeDisplay(
        codePaymentManagementNo: String?,
        cartRestorePopupFlg: String?,
        isNavigating: Boolean
    ): OrderCustomerInfo = resultGetPurchaseConfirmInitializeDisplay()

    /**
     * Invoked on each getPurchaseConfirmInitializeDisplay call; the management number, popup flag
     * and navigation flag are all ignored.
     */
    var resultGetPurchaseConfirmInitializeDisplay: () -> OrderCustomerInfo =
        { previewOrderCustomerInfo }

    override suspend fun cancelOrderConfirm(deliveryOrderId: String, isNavigating: Boolean): String = ""

    override suspend fun getOrderConfirm(): String = ""

    override suspend fun displayReceipt(deliveryOrderId: String): String = ""

    override suspend fun getNanacoPointInfo(pointUseTargetAmountFlg: Boolean): NanacoPointInfo =
        previewNanacoPointInfo

    override suspend fun orderConfirmFix(deliveryOrderId: String, usePoints: Int?): OrderConfirmFix =
        previewOrderConfirmFix

    /**
     * Returns the same preview confirmation whose delivery order id initPaymentChange checks, so
     * passing that id on to initPaymentChange yields the matching payment change preview when the
     * confirmation has a delivery order.
     */
    override suspend fun getOrderConfirmation(
        deliveryOrderId: String,
        messagePattern: String?,
        isNavigating: Boolean
    ): OrderConfirmation =
        previewOrderConfirmation_26_01_1

    /**
     * Always a one-element list holding the same preview history entry.
     */
    override suspend fun orderHistoryInfoList(): List<OrderHistory> =
        listOf(previewOrderHistory)

    override suspend fun getCampaignCode(couponCd: String): CouponInfo = previewCouponInfo

    override suspend fun setCampaignCode() {}

    override suspend fun sendCustomerReview(customerReviewRequest: CustomerReviewRequest) {
        Logger.d("sendCustomerReview($customerReviewRequest) executed.")
    }

    override suspend fun reorderRequest(reorderRequest: ReorderRequest?, isNavigating: Boolean) {}

    override suspend fun getAnnouncement(isNavigating: Boolean): AnnouncementList =
        previewAnnouncementList

    override suspend fun logoutNotice(commonMemberIdHash: String): String = ""

    override suspend fun setUseNanacoPoint(
        usePoints: Int,
        useScreenId: String?,
        isNavigating: Boolean
    ) {
        // Do nothing.
    }

    override suspend fun getReceiptUrl(deliveryOrderId: String): String = ""

    override suspend fun makingReceipt(deliveryOrderId: String) {
        // Do nothing.
    }
}
