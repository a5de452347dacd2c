package jp.co.sellalix.netcvs.customer.core.openapi.response

import eb.j_2

/**
 * Every field is nullable and defaults to null, so an instance can be built with any subset
 * present; callers must null-check each one, including both Int amounts, before use.
 */
internal data class COR013ResponseModel(
    @j_2(name = "stockCheck")
    val stockCheck: StockCheckInfoModel? = null,
    @j_2(name = "stockCheckGoodsList")
    val stockCheckGoodsList: List<StockCheckGoodsModel>? = null,
    @j_2(name = "subtotalInfo")
    val subtotalInfo: SubtotalInfoModel? = null,
    @j_2(name = "deliveryOrder")
    val deliveryOrder: DeliveryOrderModel? = null,
    @j_2(name = "stockCheckCoupon")
    val stockCheckCoupon: StockCheckCouponModel? = null,
    @j_2(name = "storeName")
    val storeName: String? = null,
    @j_2(name = "paymentMethodName")
    val paymentMethodName: String? = null,
    @j_2(name = "specificStoreReplacementInfo")
    val specificStoreReplacementInfo: SpecificStoreReplacementModel? = null,
    @j_2(name = "smallAmountOrderBorderValue")
    val smallAmountOrderBorderValue: Int? = null,
    @j_2(name = "smallAmountOrderTaxInDeliveryFee")
    val smallAmountOrderTaxInDeliveryFee: Int? = null
) {
}
