/*
 * Holds the client-side model of an order confirmation, built from a COR016ResponseModel by the
 * companion factory. The factory copies plain values across unchanged and converts nested response
 * objects through each model type's own of function. It also replaces some absent values with
 * defaults, so callers get an empty list, an empty string or false instead of null. All other
 * properties stay nullable and remain null when the response omits them.
 */
package jp.co.sellalix.netcvs.customer.core.model

import jp.co.sellalix.netcvs.customer.core.model.domain.Price
import jp.co.sellalix.netcvs.customer.core.openapi.response.COR016ResponseModel

/**
 * Every property has a default, so an instance can be built with no arguments. The defaults for
 * stockCheckGoodsList, notificationMessage, couponUseCanselFlag, deliveryFeeChangeFlg and
 * nanacoPointShowFlag match the values that of substitutes when the response leaves those fields
 * null.
 */
data class OrderConfirmation(
    val requestTransactionToken: String? = null,
    val storeInfo: StoreInfo? = null,
    val stockCheck: StockCheckInfo? = null,
    val stockCheckGoodsList: List<StockCheckGoods> = listOf(),
    val subtotalInfo: TaxRateSubtotal? = null,
    val deliveryOrder: DeliveryOrder? = null,
    val paymentMethod: String? = null,
    val orderMethod: String? = null,
    val notificationMessage: String = "",
    val autoCancelHeadsUpMessage: String? = null,
    val deliverableAmountOverFlg: Boolean? = null,
    val deliverableAmount: Int? = null,
    val cancelableFlg: Boolean? = null,
    val loginNanacoNo1: String? = null,
    val loginNanacoNo2: String? = null,
    val loginNanacoNo3: String? = null,
    val loginNanacoNo4: String? = null,
    val couponUseCanselFlag: Boolean = false,
    val confirmStatusFlg: Boolean? = null,
    val liquorSaleableFlg: Boolean? = null,
    val deliveryFeeChangeFlg: Boolean = false,
    val receiptIssuingUpperLimit: Int? = null,
    val nanacoPointBalance: Price? = null,
    val usePoints: Int? = null,
    val paymentAmount: Int? = null,
    val nanacoPointShowFlag: Boolean = false,
    val nanacoPointClearFlag: Boolean? = null,
    val restoreUsePointConfirm: Int? = null,
    val stockCheckCoupon: StockCheckCoupon? = null,
    val specificStoreReplacementInfo: SpecificStoreReplacement? = null,
    val smallAmountOrderBorderValue: Int? = null,
    val smallAmountOrderTaxInDeliveryFee: Int? = null
) {
    companion object {
        /**
         * Maps the response one field at a time. Nested objects go through ?.let, so a null nested
         * response gives a null property and its converter is never called. A null goods list
         * becomes an empty list. A list of three goods yields three StockCheckGoods in the same
         * order.
         */
        fun of(value: COR016ResponseModel): OrderConfirmation {
            // Only three flags fall back to false; cancelableFlg, confirmStatusFlg,
            // liquorSaleableFlg and nanacoPointClearFlag keep null, so readers must tell null
            // apart from false. nanacoPointBalance goes through toInt() before being wrapped in
            // Price, and a null balance gives a null Price.
            return OrderConfirmation(
                requestTransactionToken = value.requestTransactionToken,
                storeInfo = value.storeInfo?.let { StoreInfo.of(it) },
                stockCheck = value.stockCheck?.let { StockCheckInfo.of(it) },
                stockCheckGoodsList = value.stockCheckGoodsList?.map { it -> StockCheckGoods.of(it) } ?: listOf(),
                subtotalInfo = value.subtotalInfo?.let { TaxRateSubtotal.of(it) },
                deliveryOrder = value.deliveryOrder?.let { DeliveryOrder.of(it) },
                paymentMethod = value.paymentMethod,
                orderMethod = value.orderMethod,
                notificationMessage = value.notificationMessage ?: "",
                autoCancelHeadsUpMessage = value.autoCancelHeadsUpMessage,
                deliverableAmountOverFlg = value.deliverableAmountOverFlg,
                deliverableAmount = value.deliverableAmount,
                cancelableFlg = value.cancelableFlg,
                loginNanacoNo1 = value.loginNanacoNo1,
                loginNanacoNo2 = value.loginNanacoNo2,
                loginNanacoNo3 = value.loginNanacoNo3,
                loginNanacoNo4 = value.loginNanacoNo4,
                couponUseCanselFlag = value.couponUseCanselFlag ?: false,
                confirmStatusFlg = value.confirmStatusFlg,
                liquorSaleableFlg = value.liquorSaleableFlg,
                deliveryFeeChangeFlg = value.deliveryFeeChangeFlg ?: false,
                receiptIssuingUpperLimit = value.receiptIssuingUpperLimit,
                nanacoPointBalance = value.nanacoPointBalance?.toInt()?.let { Price(it) },
                usePoints = value.usePoints,
                paymentAmount = value.paymentAmount,
                nanacoPointShowFlag = value.nanacoPointShowFlag ?: false,
                nanacoPointClearFlag = value.nanacoPointClearFlag,
                restoreUsePointConfirm = value.restoreUsePointConfirm,
                stockCheckCoupon = value.stockCheckCoupon?.let { StockCheckCoupon.of(it) },
                specificStoreReplacementInfo = value.specificStoreReplacementInfo?.let { SpecificStoreReplacement.of(it) },
                smallAmountOrderBorderValue = value.smallAmountOrderBorderValue,
                smallAmountOrderTaxInDeliveryFee = value.smallAmountOrderTaxInDeliveryFee
            )
        }
    }
}
