/*
 * Holds the result of a cart total recalculation as read from JSON with Moshi, one immutable value
 * per response. Every key maps to a nullable property that defaults to null, so a partial response
 * still yields an object and any key it omits reads as null. Per-item detail arrives as a nested
 * list of CartGoodsInfoModel and subtotal detail as a SubtotalInfoModel, both parsed by the same
 * adapter pass. Amounts are held as pairs with a tax-excluded and a tax-included value, as the
 * subtotal comments show, next to flags, point counts and a display-type string.
 */
package jp.co.sellalix.netcvs.customer.core.openapi.response

import com.squareup.moshi.Json

data class ReCalcTotalBeanModel (
    // 価格変動があればtrue
    @Json(name = "priceChangedFlg")
    val priceChangedFlg: Boolean? = null,

    @Json(name = "maxTotalPriceFlg")
    val maxTotalPriceFlg: Boolean? = null,

    @Json(name = "freeShoppingPrice")
    val freeShoppingPrice: Int? = null,

    // カート商品情報
    @Json(name = "cartInfoList")
    val cartInfoList: List<CartGoodsInfoModel>? = null,

    @Json(name = "taxExDeliveryFee")
    val taxExDeliveryFee: Int? = null,

    @Json(name = "taxInDeliveryFee")
    val taxInDeliveryFee: Int? = null,

    // 割引額
    @Json(name = "discountAmount")
    val discountAmount: Int? = null,

    @Json(name = "recommendTaxExDeliveryFee")
    val recommendTaxExDeliveryFee: Int? = null,
    // 送料(税込)
    @Json(name = "recommendTaxInDeliveryFee")
    val recommendTaxInDeliveryFee: Int? = null,

    @Json(name = "merchantTaxExDeliveryFee")
    val merchantTaxExDeliveryFee: Int? = null,

    @Json(name = "merchantTaxInDeliveryFee")
    val merchantTaxInDeliveryFee: Int? = null,

    @Json(name = "merchantDeliveryFeeFlag")
    val merchantDeliveryFeeFlag: Boolean? = null,

    // 販売単価小計(税抜)
    @Json(name = "taxExSubtotal")
    val taxExSubtotal: Int? = null,
    // 販売単価小計(税込)
    @Json(name = "taxInSubtotal")
    val taxInSubtotal: Int? = null,

    @Json(name = "freeShoppingShortagePrice")
    val freeShoppingShortagePrice: Int? = null,

    @Json(name = "taxExTotalPrice")
    val taxExTotalPrice: Int? = null,
    @Json(name = "taxInTotalPrice")
    val taxInTotalPrice: Int? = null,
    // 商品点数
    @Json(name = "totalCount")
    val totalCount: Int? = null,

    @Json(name = "subtotalInfo")
    val subtotalInfo: SubtotalInfoModel? = null,

    @Json(name = "freeDeliveryMsgDisplayType")
    val freeDeliveryMsgDisplayType: String? = null,

    @Json(name = "cigaretteOrderFlag")
    val cigaretteOrderFlag: Boolean? = null,

    @Json(name = "maxCigarettePriceFlg")
    val maxCigarettePriceFlg: Boolean? = null,

    @Json(name = "maxCigarettePrice")
    val maxCigarettePrice: Int? = null,

    @Json(name = "totalServiceFeeExTaxExPrice")
    val totalServiceFeeExTaxExPrice: Int? = null,

    @Json(name = "totalServiceFeeExTaxInPrice")
    val totalServiceFeeExTaxInPrice: Int? = null,

    @Json(name = "totalServiceFeeTaxExPrice")
    val totalServiceFeeTaxExPrice: Int? = null,

    @Json(name = "totalServiceFeeTaxInPrice")
    val totalServiceFeeTaxInPrice: Int? = null,

    @Json(name = "minimumUsagePrice")
    val minimumUsagePrice: Int? = null,

    @Json(name = "minimumUsageShortagePrice")
    val minimumUsageShortagePrice: Int? = null,

    @Json(name = "smallAmountOrderBorderValue")
    val smallAmountOrderBorderValue: Int? = null,

    @Json(name = "smallAmountOrderTaxInDeliveryFee")
    val smallAmountOrderTaxInDeliveryFee: Int? = null,

    @Json(name = "maxPrice")
    val maxPrice: Int? = null,

    @Json(name = "purchaseGetNanacoPoint")
    val purchaseGetNanacoPoint: Int? = null,

    @Json(name = "couponGetNanacoPoint")
    val couponGetNanacoPoint: Int? = null,

    @Json(name = "totalGetNanacoPoint")
    val totalGetNanacoPoint: Int? = null,

    @Json(name = "paymentAmount")
    val paymentAmount: Int? = null,

    @Json(name = "pointUseTargetAmount")
    val pointUseTargetAmount: Int? = null,

    @Json(name = "usePoints")
    val usePoints: Int? = null,

    @Json(name = "usePointsChangeFlg")
    val usePointsChangeFlg: Boolean? = null,

    @Json(name = "beforeCouponDeliveryFeeFreeFlg")
    val beforeCouponDeliveryFeeFreeFlg: Boolean? = null,

    @Json(name = "couponTargetGoodsExistFlg")
    val couponTargetGoodsExistFlg: Boolean? = null,

    @Json(name = "totalDiscountAmount")
    val totalDiscountAmount: Int? = null
)
