/*
 * Holds the result of applying coupons and computing order totals, and builds it from a
 * COR006ResponseModel response. The factory copies each response field into the model. Monetary
 * and point amounts become Price values, nested coupon and tax-rate subtotal data go through their
 * own of factories, and missing error lists become empty lists. Every scalar property is nullable
 * and defaults to null, so an absent response field stays null rather than turning into zero.
 */
package jp.co.sellalix.netcvs.customer.core.model

import jp.co.sellalix.netcvs.customer.core.model.domain.Price
import jp.co.sellalix.netcvs.customer.core.openapi.response.COR006ResponseModel

/**
 * クーポン・合計計算結果
 *
 * @property requestTransactionToken リクエストトランザクショントークン
 * @property applyCouponInfo クーポン適用情報
 * @property taxExDeliveryFee 合計消費税抜配送料
 * @property taxInDeliveryFee 合計消費税込配送料
 * @property discountAmount 合計値引き金額
 * @property taxExSubtotal 合計消費税抜小計
 * @property taxInSubtotal 合計消費税込小計
 * @property taxExTotalPrice 合計消費税抜合計金額（商品代のみ）
 * @property taxInTotalPrice 合計消費税込合計金額（商品代のみ）
 * @property subtotalInfo 税率別小計
 * @property cigaretteOrderFlag 喫煙商品注文フラグ
 * @property maxCigarettePrice 喫煙商品数量制限金額
 * @property maxPrice 注文金額制限金額
 * @property smallAmountOrderBorderValue 少額注文判定境界値
 * @property smallAmountOrderTaxInDeliveryFee 少額注文配送料
 * @property purchaseGetNanacoPoint 購入でもらえるnanacoポイント
 * @property couponGetNanacoPoint クーポンでもらえるnanacoポイント
 * @property totalGetNanacoPoint もらえるnanacoポイント合計
 * @property paymentAmount 支払合計金額
 * @property pointUseTargetAmount nanaco利用可能金額
 * @property totalDiscountAmount 合計値引き金額（値引き額のみ）
 * @property usePoints 割引合計nanacoポイント
 * @property goodsErrorList 申込キャンセル対象商品
 * @property deliveryFeeDiscountDiv 送料割引区分
 * @property nanacoUseErrorInfoList nanacoポイント申込エラーフラグ情報
 * @property couponAvailableCheckErrorList クーポン利用可能チェックエラーフラグ情報
 */
data class ApplyCouponTotal(
    val requestTransactionToken: String? = null,
    val applyCouponInfo: ApplyCouponInfo? = null,
    val taxExDeliveryFee: Price? = null,
    val taxInDeliveryFee: Price? = null,
    val discountAmount: Price? = null,
    val taxExSubtotal: Price? = null,
    val taxInSubtotal: Price? = null,
    val taxExTotalPrice: Price? = null,
    val taxInTotalPrice: Price? = null,
    val subtotalInfo: TaxRateSubtotal? = null,
    val cigaretteOrderFlag: Boolean? = null,
    val maxCigarettePrice: Price? = null,
    val maxPrice: Price? = null,
    val smallAmountOrderBorderValue: Price? = null,
    val smallAmountOrderTaxInDeliveryFee: Price? = null,
    val purchaseGetNanacoPoint: Price? = null,
    val couponGetNanacoPoint: Price? = null,
    val totalGetNanacoPoint: Price? = null,
    val paymentAmount: Price? = null,
    val pointUseTargetAmount: Price? = null,
    val totalDiscountAmount: Price? = null,
    val usePoints: Price? = null,
    val goodsErrorList: List<String> = emptyList(),
    val deliveryFeeDiscountDiv: String? = null,
    val nanacoUseErrorInfoList: List<String> = emptyList(),
    val couponAvailableCheckErrorList: List<String> = emptyList()
) {
    /**
     * Keeps the response-to-model mapping beside the data class, so callers build an
     * ApplyCouponTotal from one COR006 response without touching the openapi types field by field.
     */
    companion object {
        /**
         * Maps one response into a full ApplyCouponTotal without any validation. Each amount,
         * including nanaco point counts, goes through toInt and is wrapped in Price only when
         * present, so null passes through as null and is never read as zero. The token, cigarette
         * flag and delivery fee discount division are copied unchanged. The three error lists fall
         * back to emptyList when null, so callers can iterate them without null checks.
         */
        fun of(value: COR006ResponseModel): ApplyCouponTotal {
            // For example, a response with taxInSubtotal 1080, paymentAmount null and
            // goodsErrorList null yields taxInSubtotal Price(1080), paymentAmount null and an
            // empty goodsErrorList.
            return ApplyCouponTotal(
                requestTransactionToken = value.requestTransactionToken,
                applyCouponInfo = value.applyCouponInfo?.let { ApplyCouponInfo.of(it) },
                taxExDeliveryFee = value.taxExDeliveryFee?.let { Price(it.toInt()) },
                taxInDeliveryFee = value.taxInDeliveryFee?.let { Price(it.toInt()) },
                discountAmount = value.discountAmount?.let { Price(it.toInt()) },
                taxExSubtotal = value.taxExSubtotal?.let { Price(it.toInt()) },
                taxInSubtotal = value.taxInSubtotal?.let { Price(it.toInt()) },
                taxExTotalPrice = value.taxExTotalPrice?.let { Price(it.toInt()) },
                taxInTotalPrice = value.taxInTotalPrice?.let { Price(it.toInt()) },
                subtotalInfo = value.subtotalInfo?.let { TaxRateSubtotal.of(it) },
                cigaretteOrderFlag = value.cigaretteOrderFlag,
                maxCigarettePrice = value.maxCigarettePrice?.let { Price(it.toInt()) },
                maxPrice = value.maxPrice?.let { Price(it.toInt()) },
                smallAmountOrderBorderValue = value.smallAmountOrderBorderValue?.let { Price(it.toInt()) },
                smallAmountOrderTaxInDeliveryFee = value.smallAmountOrderTaxInDeliveryFee?.let { Price(it.toInt()) },
                purchaseGetNanacoPoint = value.purchaseGetNanacoPoint?.let { Price(it.toInt()) },
                couponGetNanacoPoint = value.couponGetNanacoPoint?.let { Price(it.toInt()) },
                totalGetNanacoPoint = value.totalGetNanacoPoint?.let { Price(it.toInt()) },
                paymentAmount = value.paymentAmount?.let { Price(it.toInt()) },
                pointUseTargetAmount = value.pointUseTargetAmount?.let { Price(it.toInt()) },
                totalDiscountAmount = value.totalDiscountAmount?.let { Price(it.toInt()) },
                usePoints = value.usePoints?.let { Price(it.toInt()) },
                goodsErrorList = value.goodsErrorList ?: emptyList(),
                deliveryFeeDiscountDiv = value.deliveryFeeDiscountDiv,
                nanacoUseErrorInfoList = value.nanacoUseErrorInfoList ?: emptyList(),
                couponAvailableCheckErrorList = value.couponAvailableCheckErrorList ?: emptyList()
            )
        }
    }
}
