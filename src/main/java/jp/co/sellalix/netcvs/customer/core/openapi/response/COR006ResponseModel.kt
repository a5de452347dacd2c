package jp.co.sellalix.netcvs.customer.core.openapi.response

import json.JsonName

data class COR006ResponseModel (

    // 取引トークン
    @JsonName("requestTransactionToken")
    val requestTransactionToken: String? = null,

    // クーポン情報
    @JsonName("applyCouponInfo")
    val applyCouponInfo: ApplyCouponInfoModel? = null,

    // 税抜配送料金
    @JsonName("taxExDeliveryFee")
    val taxExDeliveryFee: Int? = null,

    // 税込配送料金
    @JsonName("taxInDeliveryFee")
    val taxInDeliveryFee: Int? = null,

    // 値引き金額
    @JsonName("discountAmount")
    val discountAmount: Int? = null,

    // 税抜小計
    @JsonName("taxExSubtotal")
    val taxExSubtotal: Int? = null,

    // 税込小計
    @JsonName("taxInSubtotal")
    val taxInSubtotal: Int? = null,

    // 税抜最終Total
    @JsonName("taxExTotalPrice")
    val taxExTotalPrice: Int? = null,

    // 税込最終Total
    @JsonName("taxInTotalPrice")
    val taxInTotalPrice: Int? = null,

    // 小計情報
    @JsonName("subtotalInfo")
    val subtotalInfo: SubtotalInfoModel? = null,

    // たばこ購入フラグ
    @JsonName("cigaretteOrderFlag")
    val cigaretteOrderFlag: Boolean? = null,

    // たばこ上限単価
    @JsonName("maxCigarettePrice")
    val maxCigarettePrice: Int? = null,

    // 上限単価
    @JsonName("maxPrice")
    val maxPrice: Int? = null,

    // 少額購入配送料適用閾値
    @JsonName("smallAmountOrderBorderValue")
    val smallAmountOrderBorderValue: Int? = null,

    // 少額購入配送料
    @JsonName("smallAmountOrderTaxInDeliveryFee")
    val smallAmountOrderTaxInDeliveryFee: Int? = null,

    // 購入金額でのnanacoポイント
    @JsonName("purchaseGetNanacoPoint")
    val purchaseGetNanacoPoint: Int? = null,

    // クーポン値引金額でのnanacoポイント
    @JsonName("couponGetNanacoPoint")
    val couponGetNanacoPoint: Int? = null,

    // トータルnanacoポイント
    @JsonName("totalGetNanacoPoint")
    val totalGetNanacoPoint: Int? = null,

    // お支払い金額
    @JsonName("paymentAmount")
    val paymentAmount: Int? = null,

    // ポイント使用対象額
    @JsonName("pointUseTargetAmount")
    val pointUseTargetAmount: Int? = null,

    // 割引額計
    @JsonName("totalDiscountAmount")
    val totalDiscountAmount: Int? = null,

    // 使用ポイント数
    @JsonName("usePoints")
    val usePoints: Int? = null,

    // 商品エラーリスト
    @JsonName("goodsErrorList")
    val goodsErrorList: List<String>? = null,

    // 配送料割引区分
    @JsonName("deliveryFeeDiscountDiv")
    val deliveryFeeDiscountDiv: String? = null,

    // nanaco使用エラー情報リスト
    @JsonName("nanacoUseErrorInfoList")
    val nanacoUseErrorInfoList: List<String>? = null,

    // クーポン利用可能チェックエラーリスト
    @JsonName("couponAvailableCheckErrorList")
    val couponAvailableCheckErrorList: List<String>? = null
)
