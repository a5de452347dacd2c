/*
 * Holds one decoded response whose top-level JSON keys map one-to-one onto constructor properties
 * through Moshi's @Json names. Scalar fields come back as Strings, Ints or Booleans, and the
 * structured parts are nested model types. Every property is nullable and defaults to null, so an
 * absent key leaves its field null when decoding runs through Moshi's Kotlin support. Callers must
 * null-check each value before use, including the flags, where null is distinct from false.
 */
package jp.co.sellalix.netcvs.customer.core.openapi.response

import com.squareup.moshi.Json

data class COR016ResponseModel(
    @Json(name = "requestTransactionToken") val requestTransactionToken: String? = null,
    @Json(name = "storeInfo") val storeInfo: StoreInfoModel? = null,
    @Json(name = "stockCheck") val stockCheck: StockCheckInfoModel? = null,
    @Json(name = "stockCheckGoodsList") val stockCheckGoodsList: List<StockCheckGoodsModel>? = null,
    @Json(name = "subtotalInfo") val subtotalInfo: SubtotalInfoModel? = null,
    @Json(name = "deliveryOrder") val deliveryOrder: DeliveryOrderModel? = null,
    @Json(name = "paymentMethod") val paymentMethod: String? = null,
    @Json(name = "orderMethod") val orderMethod: String? = null,
    @Json(name = "notificationMessage") val notificationMessage: String? = null,
    @Json(name = "autoCancelHeadsUpMessage") val autoCancelHeadsUpMessage: String? = null,
    @Json(name = "deliverableAmountOverFlg") val deliverableAmountOverFlg: Boolean? = null,
    @Json(name = "deliverableAmount") val deliverableAmount: Int? = null,
    @Json(name = "cancelableFlg") val cancelableFlg: Boolean? = null,
    @Json(name = "loginNanacoNo1") val loginNanacoNo1: String? = null,
    @Json(name = "loginNanacoNo2") val loginNanacoNo2: String? = null,
    @Json(name = "loginNanacoNo3") val loginNanacoNo3: String? = null,
    @Json(name = "loginNanacoNo4") val loginNanacoNo4: String? = null,
    @Json(name = "couponUseCanselFlag") val couponUseCanselFlag: Boolean? = null,
    @Json(name = "confirmStatusFlg") val confirmStatusFlg: Boolean? = null,
    @Json(name = "liquorSaleableFlg") val liquorSaleableFlg: Boolean? = null,
    @Json(name = "deliveryFeeChangeFlg") val deliveryFeeChangeFlg: Boolean? = null,
    @Json(name = "receiptIssuingUpperLimit") val receiptIssuingUpperLimit: Int? = null,
    @Json(name = "nanacoPointBalance") val nanacoPointBalance: Int? = null,
    @Json(name = "usePoints") val usePoints: Int? = null,
    @Json(name = "paymentAmount") val paymentAmount: Int? = null,
    @Json(name = "nanacoPointShowFlag") val nanacoPointShowFlag: Boolean? = null,
    @Json(name = "nanacoPointClearFlag") val nanacoPointClearFlag: Boolean? = null,
    @Json(name = "restoreUsePointConfirm") val restoreUsePointConfirm: Int? = null,
    @Json(name = "totalDiscountAmount") val totalDiscountAmount: Int? = null,
    @Json(name = "stockCheckCoupon") val stockCheckCoupon: StockCheckCouponModel? = null,
    @Json(name = "specificStoreReplacementInfo") val specificStoreReplacementInfo: SpecificStoreReplacementModel? = null ,
    @Json(name = "smallAmountOrderBorderValue") val smallAmountOrderBorderValue: Int? = null,
    @Json(name = "smallAmountOrderTaxInDeliveryFee") val smallAmountOrderTaxInDeliveryFee: Int? = null,
)
