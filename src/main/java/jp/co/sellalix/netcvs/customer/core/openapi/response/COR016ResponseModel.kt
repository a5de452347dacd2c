package jp.co.sellalix.netcvs.customer.core.openapi.response

import eb.j_2

/**
 * Every property is nullable and defaults to null, so an instance can be built with no arguments,
 * and any subset of fields can be set. Callers must handle null separately from false, zero or an
 * empty list, since null is the only default the class gives. Each annotation name repeats its
 * property name exactly, including its spelling, so renaming a property leaves the annotated name
 * unchanged. As a data class, equals, hashCode and copy cover all properties.
 */
data class COR016ResponseModel(
    @j_2(name = "requestTransactionToken") val requestTransactionToken: String? = null,
    @j_2(name = "storeInfo") val storeInfo: StoreInfoModel? = null,
    @j_2(name = "stockCheck") val stockCheck: StockCheckInfoModel? = null,
    @j_2(name = "stockCheckGoodsList") val stockCheckGoodsList: List<StockCheckGoodsModel>? = null,
    @j_2(name = "subtotalInfo") val subtotalInfo: SubtotalInfoModel? = null,
    @j_2(name = "deliveryOrder") val deliveryOrder: DeliveryOrderModel? = null,
    @j_2(name = "paymentMethod") val paymentMethod: String? = null,
    @j_2(name = "orderMethod") val orderMethod: String? = null,
    @j_2(name = "notificationMessage") val notificationMessage: String? = null,
    @j_2(name = "autoCancelHeadsUpMessage") val autoCancelHeadsUpMessage: String? = null,
    @j_2(name = "deliverableAmountOverFlg") val deliverableAmountOverFlg: Boolean? = null,
    @j_2(name = "deliverableAmount") val deliverableAmount: Int? = null,
    @j_2(name = "cancelableFlg") val cancelableFlg: Boolean? = null,
    @j_2(name = "loginNanacoNo1") val loginNanacoNo1: String? = null,
    @j_2(name = "loginNanacoNo2") val loginNanacoNo2: String? = null,
    @j_2(name = "loginNanacoNo3") val loginNanacoNo3: String? = null,
    @j_2(name = "loginNanacoNo4") val loginNanacoNo4: String? = null,
    @j_2(name = "couponUseCanselFlag") val couponUseCanselFlag: Boolean? = null,
    @j_2(name = "confirmStatusFlg") val confirmStatusFlg: Boolean? = null,
    @j_2(name = "liquorSaleableFlg") val liquorSaleableFlg: Boolean? = null,
    @j_2(name = "deliveryFeeChangeFlg") val deliveryFeeChangeFlg: Boolean? = null,
    @j_2(name = "receiptIssuingUpperLimit") val receiptIssuingUpperLimit: Int? = null,
    @j_2(name = "nanacoPointBalance") val nanacoPointBalance: Int? = null,
    @j_2(name = "usePoints") val usePoints: Int? = null,
    @j_2(name = "paymentAmount") val paymentAmount: Int? = null,
    @j_2(name = "nanacoPointShowFlag") val nanacoPointShowFlag: Boolean? = null,
    @j_2(name = "nanacoPointClearFlag") val nanacoPointClearFlag: Boolean? = null,
    @j_2(name = "restoreUsePointConfirm") val restoreUsePointConfirm: Int? = null,
    @j_2(name = "totalDiscountAmount") val totalDiscountAmount: Int? = null,
    @j_2(name = "stockCheckCoupon") val stockCheckCoupon: StockCheckCouponModel? = null,
    @j_2(name = "specificStoreReplacementInfo") val specificStoreReplacementInfo: SpecificStoreReplacementModel? = null ,
    @j_2(name = "smallAmountOrderBorderValue") val smallAmountOrderBorderValue: Int? = null,
    @j_2(name = "smallAmountOrderTaxInDeliveryFee") val smallAmountOrderTaxInDeliveryFee: Int? = null,
)
