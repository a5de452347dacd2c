package jp.co.sellalix.netcvs.customer.core.openapi.response

import json.JsonName

data class COR002ResponseModel(
    @JsonName(name = "errorCodeList")
    val errorCodeList: List<String>? = null,

    @JsonName(name = "cartInfoCount")
    val cartInfoCount: Int? = null,

    @JsonName(name = "addGoodsList")
    val addGoodsList: List<CartGoodsInfoModel>? = null,

    @JsonName(name = "pickedGoodsList")
    val pickedGoodsList: List<CartGoodsInfoModel>? = null,

    @JsonName(name = "subtotalFeeTaxIn")
    val subtotalFeeTaxIn: Int? = null,

    @JsonName(name = "subtotalFeeTaxEx")
    val subtotalFeeTaxEx: Int? = null,

    @JsonName(name = "freeShippingPrice")
    val freeShippingPrice: Int? = null,

    @JsonName(name = "freeShippingShortagePrice")
    val freeShippingShortagePrice: Int? = null,

    @JsonName(name = "deliveryFeeTaxIn")
    val deliveryFeeTaxIn: Int? = null,

    @JsonName(name = "deliveryFeeTaxEx")
    val deliveryFeeTaxEx: Int? = null,

    @JsonName(name = "deliveryFeeDiscount")
    val deliveryFeeDiscount: Int? = null,

    @JsonName(name = "freeDeliveryMsgDisplayType")
    val freeDeliveryMsgDisplayType: String? = null,

    @JsonName(name = "minimumUsagePrice")
    val minimumUsagePrice: Int? = null,

    @JsonName(name = "minimumUsageShortagePrice")
    val minimumUsageShortagePrice: Int? = null,

    @JsonName(name = "subtotalInfo")
    val subtotalInfo: SubtotalInfoModel? = null,

    @JsonName(name = "smallAmountOrderBorderValue")
    val smallAmountOrderBorderValue: Int? = null,

    @JsonName(name = "smallAmountOrderTaxInDeliveryFee")
    val smallAmountOrderTaxInDeliveryFee: Int? = null,

    @JsonName(name = "maxPrice")
    val maxPrice: Int? = null,
    @JsonName(name = "cigaretteProductsExistsFlg")
    val cigaretteProductsExistsFlg: Boolean? = null,
    @JsonName(name = "cigaretteOrderMaxAmount")
    val cigaretteOrderMaxAmount: Int? = null,
    @JsonName(name = "cigaretteFlag")
    val cigaretteFlag: Boolean? = null,
    @JsonName(name = "totalDiscountAmount")
    val totalDiscountAmount: Int? = null
)
