package jp.co.sellalix.netcvs.customer.core.openapi.response

import eb.j_2

/**
 * Every field is nullable and defaults to null, so the model can be built with any subset of
 * values. Callers must treat null as its own case: a null list differs from an empty one, and a
 * null flag differs from false. Each key string passed to j_2 matches its property name, so
 * renaming a property leaves its key unchanged.
 */
data class COR003ResponseModel (
    @j_2(name = "errorCodeList") val errorCodeList: List<String>? = null,
    @j_2(name = "cartInfoCount") val cartInfoCount: Int? = null,
    @j_2(name = "addGoodsList") val addGoodsList: List<CartGoodsPlusSevenNowGoodsImgInfoModel>? = null,
    @j_2(name = "pickedGoodsList") val pickedGoodsList: List<CartGoodsPlusSevenNowGoodsImgInfoModel>? = null,
    @j_2(name = "subtotalFeeTaxIn") val subtotalFeeTaxIn: Int? = null,
    @j_2(name = "subtotalFeeTaxEx") val subtotalFeeTaxEx: Int? = null,
    @j_2(name = "freeShippingPrice") val freeShippingPrice: Int? = null,
    @j_2(name = "freeShippingShortagePrice") val freeShippingShortagePrice: Int? = null,
    @j_2(name = "deliveryFeeTaxIn") val deliveryFeeTaxIn: Int? = null,
    @j_2(name = "deliveryFeeTaxEx") val deliveryFeeTaxEx: Int? = null,
    @j_2(name = "deliveryFeeDiscount") val deliveryFeeDiscount: Int? = null,
    @j_2(name = "freeDeliveryMsgDisplayType") val freeDeliveryMsgDisplayType: String? = null,
    @j_2(name = "minimumUsagePrice") val minimumUsagePrice: Int? = null,
    @j_2(name = "minimumUsageShortagePrice") val minimumUsageShortagePrice: Int? = null,
    @j_2(name = "subtotalInfo") val subtotalInfo: SubtotalInfoModel? = null,
    @j_2(name = "smallAmountOrderBorderValue") val smallAmountOrderBorderValue: Int? = null,
    @j_2(name = "smallAmountOrderTaxInDeliveryFee") val smallAmountOrderTaxInDeliveryFee: Int? = null,
    @j_2(name = "maxPrice") val maxPrice: Int? = null,
    @j_2(name = "totalCount") val totalCount: Int? = null,
    @j_2(name = "cigaretteProductsExistsFlg") val cigaretteProductsExistsFlg: Boolean? = null,
    @j_2(name = "cigaretteOrderMaxAmount") val cigaretteOrderMaxAmount: Int? = null,
    @j_2(name = "totalDiscountAmount") val totalDiscountAmount: Int? = null
)
