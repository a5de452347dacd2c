/*
 * Carries the decoded JSON body of the COR006 response: the transaction token, price figures in
 * tax-excluded and tax-included pairs, nanaco point figures, and lists of error strings for goods,
 * nanaco use and coupon checks. Each property's Moshi @Json name matches its own name, so the JSON
 * keys map one to one. Every field is nullable and defaults to null, so a key missing from the
 * body is left as null.
 */
package jp.co.sellalix.netcvs.customer.core.openapi.response

import com.squareup.moshi.Json

/**
 * The amounts are plain Int values stored exactly as received. Nothing here recomputes or
 * cross-checks them, so taxInTotalPrice is not derived from the subtotal, delivery fee and
 * discount in this class. Callers must therefore handle null for every field, including the lists,
 * and an absent list is distinct from an empty one.
 */
data class COR006ResponseModel (

    // 取引トークン
    @Json(name = "requestTransactionToken")
    val requestTransactionToken: String? = null,

    // クーポン情報
    @Json(name = "applyCouponInfo")
    val applyCouponInfo: ApplyCouponInfoModel? = null,

    // 税抜配送料金
    @Json(name = "taxExDeliveryFee")
    val taxExDeliveryFee: Int? = null,

    // 税込配送料金
    @Json(name = "taxInDeliveryFee")
    val taxInDeliveryFee: Int? = null,

    // 値引き金額
    @Json(name = "discountAmount")
    val discountAmount: Int? = null,

    // 税抜小計
    @Json(name = "taxExSubtotal")
    val taxExSubtotal: Int? = null,

    // 税込小計
    @Json(name = "taxInSubtotal")
    val taxInSubtotal: Int? = null,

    // 税抜最終Total
    @Json(name = "taxExTotalPrice")
    val taxExTotalPrice: Int? = null,

    // 税込最終Total
    @Json(name = "taxInTotalPrice")
    val taxInTotalPrice: Int? = null,

    // 小計情報
    @Json(name = "subtotalInfo")
    val subtotalInfo: SubtotalInfoModel? = null,

    // たばこ購入フラグ
    @Json(name = "cigaretteOrderFlag")
    val cigaretteOrderFlag: Boolean? = null,

    // たばこ上限単価
    @Json(name = "maxCigarettePrice")
    val maxCigarettePrice: Int? = null,

    // 上限単価
    @Json(name = "maxPrice")
    val maxPrice: Int? = null,

    // 少額購入配送料適用閾値
    @Json(name = "smallAmountOrderBorderValue")
    val smallAmountOrderBorderValue: Int? = null,

    // 少額購入配送料
    @Json(name = "smallAmountOrderTaxInDeliveryFee")
    val smallAmountOrderTaxInDeliveryFee: Int? = null,

    // 購入金額でのnanacoポイント
    @Json(name = "purchaseGetNanacoPoint")
    val purchaseGetNanacoPoint: Int? = null,

    // クーポン値引金額でのnanacoポイント
    @Json(name = "couponGetNanacoPoint")
    val couponGetNanacoPoint: Int? = null,

    // トータルnanacoポイント
    @Json(name = "totalGetNanacoPoint")
    val totalGetNanacoPoint: Int? = null,

    // お支払い金額
    @Json(name = "paymentAmount")
    val paymentAmount: Int? = null,

    // ポイント使用対象額
    @Json(name = "pointUseTargetAmount")
    val pointUseTargetAmount: Int? = null,

    // 割引額計
    @Json(name = "totalDiscountAmount")
    val totalDiscountAmount: Int? = null,

    // 使用ポイント数
    @Json(name = "usePoints")
    val usePoints: Int? = null,

    // 商品エラーリスト
    @Json(name = "goodsErrorList")
    val goodsErrorList: List<String>? = null,

    // 配送料割引区分
    @Json(name = "deliveryFeeDiscountDiv")
    val deliveryFeeDiscountDiv: String? = null,

    // nanaco使用エラー情報リスト
    @Json(name = "nanacoUseErrorInfoList")
    val nanacoUseErrorInfoList: List<String>? = null,

    // クーポン利用可能チェックエラーリスト
    @Json(name = "couponAvailableCheckErrorList")
    val couponAvailableCheckErrorList: List<String>? = null
)
