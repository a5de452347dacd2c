/*
 * Converts cart API responses of two shapes, COR003ResponseModel and COR002ResponseModel, into one
 * immutable CartListStatus. Each overload of of copies the response field by field: nullable lists
 * become empty lists, a nullable count becomes 0, a nullable flag becomes false, and each nullable
 * amount is wrapped in Price only when it is present. Both overloads pass their values to the
 * constructor by position, so the order of the local values must match the order of the
 * constructor parameters.
 */
package jp.co.sellalix.netcvs.customer.core.model

import jp.co.sellalix.netcvs.customer.core.model.constant.ApiErrorCode
import jp.co.sellalix.netcvs.customer.core.model.constant.toApiErrorCode
import jp.co.sellalix.netcvs.customer.core.model.domain.Price
import jp.co.sellalix.netcvs.customer.core.openapi.response.COR002ResponseModel
import jp.co.sellalix.netcvs.customer.core.openapi.response.COR003ResponseModel

/**
 * Every property has a default, so CartListStatus() gives a status with no errors, zero quantity,
 * empty lists and null amounts; the factories below set every property explicitly.
 */
data class CartListStatus(
    val errorCodeList: List<ApiErrorCode> = listOf(),
    /** カート内数量 */
    val totalQuantityInCart: Int = 0,
    /** カートに投入された商品の一覧（既存商品＋追加比商品） */
    val addGoodsList: List<CartGoodsInfo> = listOf(),
    /** カートに追加された商品一覧 */
    val pickedGoodsList: List<CartGoodsInfo> = listOf(),
    val subtotalFeeTaxIn: Price? = null,
    val subtotalFeeTaxEx: Price? = null,
    /** 送料無料購入可能金額 */
    val freeShippingPrice: Price? = null,
    /** 送料無料購入可能金額までの差額 */
    val freeShippingShortagePrice: Price? = null,
    val deliveryFeeTaxIn: Price? = null,
    val deliveryFeeTaxEx: Price? = null,
    /** 送料無料となった際の送料割引情報 */
    val deliveryFeeDiscount: Price? = null,
    val freeDeliveryMsgDisplayType: String? = null,
    /** 最低利用額 */
    val minimumUsagePrice: Price? = null,
    /** 最低利用額までの差額 */
    val minimumUsageShortagePrice: Price? = null,

    /** 税率毎の小計情報 */
    val subtotalInfo: TaxRateSubtotal? = null,
    /** 少額注文手数料閾値價額 */
    val smallAmountOrderBorderValue: Price? = null,
    /** 少額注文手数料 */
    val smallAmountOrderTaxInDeliveryFee: Price? = null,
    val maxPrice: Price? = null,
    val goodsUpperLimit: Int? = null,
    val cigaretteProductsExistsFlg: Boolean = false,
    val cigaretteOrderMaxAmount: Price? = null,
    /** 割引金額合計 */
    val totalDiscountAmount: Price? = null,
) {
    /**
     * Two factory overloads are chosen by the static type of the response passed in; their bodies
     * are the same except for the value sent to goodsUpperLimit.
     */
    companion object {
        /**
         * Builds the status from a COR003 response; this is the only overload that can carry a
         * non-null value into goodsUpperLimit.
         */
        fun of(value: COR003ResponseModel): CartListStatus {
            // mapNotNull drops each raw code for which toApiErrorCode returns null, so such codes
            // vanish instead of failing; a null list from the response gives an empty list.
            val errorCodeList: List<ApiErrorCode> = value.errorCodeList?.mapNotNull { it -> it.toApiErrorCode() } ?: listOf()
            // A missing count reads as 0, so an absent cartInfoCount and an empty cart look the
            // same to callers.
            val totalQuantityInCart = value.cartInfoCount ?: 0
            // Each response item is converted with CartGoodsInfo.of, keeping its order; a null
            // list becomes empty, never null.
            val addGoodsList = value.addGoodsList?.map { CartGoodsInfo.of(it) } ?: listOf()
            val pickedGoodsList = value.pickedGoodsList?.map { CartGoodsInfo.of(it) } ?: listOf()
            // let runs only on a non-null amount, so a missing amount stays null instead of
            // becoming a zero Price; the same pattern holds for every Price field below.
            val subtotalFeeTaxIn = value.subtotalFeeTaxIn?.let { Price(it) }
            val subtotalFeeTaxEx = value.subtotalFeeTaxEx?.let { Price(it) }
            val freeShippingPrice = value.freeShippingPrice?.let { Price(it) }
            val freeShippingShortagePrice = value.freeShippingShortagePrice?.let { Price(it) }
            val deliveryFeeTaxIn = value.deliveryFeeTaxIn?.let { Price(it) }
            val deliveryFeeTaxEx = value.deliveryFeeTaxEx?.let { Price(it) }
            val deliveryFeeDiscount = value.deliveryFeeDiscount?.let { Price(it) }
            val freeDeliveryMsgDisplayType = value.freeDeliveryMsgDisplayType
            val minimumUsagePrice = value.minimumUsagePrice?.let { Price(it) }
            val minimumUsageShortagePrice = value.minimumUsageShortagePrice?.let { Price(it) }
            // Tax-rate subtotals go through TaxRateSubtotal.of and stay null when the response has
            // none.
            val subtotal = value.subtotalInfo?.let { TaxRateSubtotal.of(it) }
            val smallAmountOrderBorderValue = value.smallAmountOrderBorderValue?.let { Price(it) }
            val smallAmountOrderTaxInDeliveryFee = value.smallAmountOrderTaxInDeliveryFee?.let { Price(it) }
            val maxPrice = value.maxPrice?.let { Price(it) }
            // This value is the 19th positional argument, which is the goodsUpperLimit parameter,
            // so value.totalCount ends up in goodsUpperLimit.
            val totalCount = value.totalCount
            // A missing flag is read as false.
            val cigaretteProductsExistsFlg = value.cigaretteProductsExistsFlg ?: false
            val cigaretteOrderMaxAmount = value.cigaretteOrderMaxAmount?.let { Price(it) }
            val totalDiscountAmount = value.totalDiscountAmount?.let { Price(it) }
            // Arguments are positional, so inserting, removing or reordering a constructor
            // parameter shifts values into the wrong properties without a compile error wherever
            // the types still match, as with the many Price? fields.
            return CartListStatus(
                errorCodeList,
                totalQuantityInCart,
                addGoodsList,
                pickedGoodsList,
                subtotalFeeTaxIn,
                subtotalFeeTaxEx,
                freeShippingPrice,
                freeShippingShortagePrice,
                deliveryFeeTaxIn,
                deliveryFeeTaxEx,
                deliveryFeeDiscount,
                freeDeliveryMsgDisplayType,
                minimumUsagePrice,
                minimumUsageShortagePrice,
                subtotal,
                smallAmountOrderBorderValue,
                smallAmountOrderTaxInDeliveryFee,
                maxPrice,
                totalCount,
                cigaretteProductsExistsFlg,
                cigaretteOrderMaxAmount,
                totalDiscountAmount,
            )
        }
        /**
         * Builds the status from a COR002 response with the same rules as the COR003 overload.
         */
        fun of(value: COR002ResponseModel): CartListStatus {
            val errorCodeList: List<ApiErrorCode> = value.errorCodeList?.mapNotNull { it -> it.toApiErrorCode() } ?: listOf()
            val totalQuantityInCart = value.cartInfoCount ?: 0
            val addGoodsList = value.addGoodsList?.map { CartGoodsInfo.of(it) } ?: listOf()
            val pickedGoodsList = value.pickedGoodsList?.map { CartGoodsInfo.of(it) } ?: listOf()
            val subtotalFeeTaxIn = value.subtotalFeeTaxIn?.let { Price(it) }
            val subtotalFeeTaxEx = value.subtotalFeeTaxEx?.let { Price(it) }
            val freeShippingPrice = value.freeShippingPrice?.let { Price(it) }
            val freeShippingShortagePrice = value.freeShippingShortagePrice?.let { Price(it) }
            val deliveryFeeTaxIn = value.deliveryFeeTaxIn?.let { Price(it) }
            val deliveryFeeTaxEx = value.deliveryFeeTaxEx?.let { Price(it) }
            val deliveryFeeDiscount = value.deliveryFeeDiscount?.let { Price(it) }
            val freeDeliveryMsgDisplayType = value.freeDeliveryMsgDisplayType
            val minimumUsagePrice = value.minimumUsagePrice?.let { Price(it) }
            val minimumUsageShortagePrice = value.minimumUsageShortagePrice?.let { Price(it) }
            val subtotal = value.subtotalInfo?.let { TaxRateSubtotal.of(it) }
            val smallAmountOrderBorderValue = value.smallAmountOrderBorderValue?.let { Price(it) }
            val smallAmountOrderTaxInDeliveryFee = value.smallAmountOrderTaxInDeliveryFee?.let { Price(it) }
            val maxPrice = value.maxPrice?.let { Price(it) }
            // No response field is read here, so goodsUpperLimit is always null for this overload.
            val totalCount = null
            val cigaretteProductsExistsFlg = value.cigaretteProductsExistsFlg ?: false
            val cigaretteOrderMaxAmount = value.cigaretteOrderMaxAmount?.let { Price(it) }
            val totalDiscountAmount = value.totalDiscountAmount?.let { Price(it) }
            // The same positional order applies as in the COR003 overload; any constructor change
            // must be mirrored in both calls.
            return CartListStatus(
                errorCodeList,
                totalQuantityInCart,
                addGoodsList,
                pickedGoodsList,
                subtotalFeeTaxIn,
                subtotalFeeTaxEx,
                freeShippingPrice,
                freeShippingShortagePrice,
                deliveryFeeTaxIn,
                deliveryFeeTaxEx,
                deliveryFeeDiscount,
                freeDeliveryMsgDisplayType,
                minimumUsagePrice,
                minimumUsageShortagePrice,
                subtotal,
                smallAmountOrderBorderValue,
                smallAmountOrderTaxInDeliveryFee,
                maxPrice,
                totalCount,
                cigaretteProductsExistsFlg,
                cigaretteOrderMaxAmount,
                totalDiscountAmount,
            )
        }
    }
}
