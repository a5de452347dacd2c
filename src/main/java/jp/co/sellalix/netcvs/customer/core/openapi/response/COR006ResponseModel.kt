package jp.co.sellalix.netcvs.customer.core.openapi.response

import com.squareup.moshi.Json

data class COR006ResponseModel (

    // 取引トークン
    @Json("requestTransactionToken")
    val requestTransactionToken: String? = null,

    // クーポン情報
    @Json("applyCouponInfo")
    val applyCouponInfo: ApplyCouponInfoModel? = null,

    // 税抜配送料金
    @Json("taxExDeliveryFee")
    val taxExDeliveryFee: Int? = null,

    // 税込配送料金
    @Json("taxInDeliveryFee")
    val taxInDeliveryFee: Int? = null,

    // 値引き金額
    @Json("discountAmount")
    val discountAmount: Int? = null,

    // 税抜小計
    @Json("taxExSubtotal")
    val taxExSubtotal: Int? = null,

    // 税込小計
    @Json("taxInSubtotal")
    val taxInSubtotal: Int? = null,

    // 税抜最終Total
    @Json("taxExTotalPrice")
    val taxExTotalPrice: Int? = null,

    // 税込最終Total
    @Json("taxInTotalPrice")
    val taxInTotalPrice: Int? = null,

    // 小計情報
    @Json("subtotalInfo")
    val subtotalInfo: SubtotalInfoModel? = null,

    // たばこ購入フラグ
    @Json("cigaretteOrderFlag")
    val cigaretteOrderFlag: Boolean? = null,

    // たばこ上限単価
    @Json("maxCigarettePrice")
    val maxCigarettePrice: Int? = null,

    // 上限単価
    @Json("maxPrice")
    val maxPrice: Int? = null,

    // 少額購入配送料適用閾値
    @Json("smallAmountOrderBorderValue")
    val smallAmountOrderBorderValue: Int? = null,

    // 少額購入配送料
    @Json("smallAmountOrderTaxInDeliveryFee")
    val smallAmountOrderTaxInDeliveryFee: Int? = null,

    // 購入金額でのnanacoポイント
    @Json("purchaseGetNanacoPoint")
    val purchaseGetNanacoPoint: Int? = null,

    // クーポン値引金額でのnanacoポイント
    @Json("couponGetNanacoPoint")
    val couponGetNanacoPoint: Int? = null,

    // トータルnanacoポイント
    @Json("totalGetNanacoPoint")
    val totalGetNanacoPoint: Int? = null,

    // お支払い金額
    @Json("paymentAmount")
    val paymentAmount: Int? = null,

    // ポイント使用対象額
    @Json("pointUseTargetAmount")
    val pointUseTargetAmount: Int? = null,

    // 割引額計
    @Json("totalDiscountAmount")
    val totalDiscountAmount: Int? = null,

    // 使用ポイント数
    @Json("usePoints")
    val usePoints: Int? = null,

    // 商品エラーリスト
    @Json("goodsErrorList")
    val goodsErrorList: List<String>? = null,

    // 配送料割引区分
    @Json("deliveryFeeDiscountDiv")
    val deliveryFeeDiscountDiv: String? = null,

    // nanaco使用エラー情報リスト
    @Json("nanacoUseErrorInfoList")
    val nanacoUseErrorInfoList: List<String>? = null,

    // クーポン利用可能チェックエラーリスト
    @Json("couponAvailableCheckErrorList")
    val couponAvailableCheckErrorList: List<String>? = null
)
