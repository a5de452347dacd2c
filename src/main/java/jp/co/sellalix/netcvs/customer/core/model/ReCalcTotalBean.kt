/*
 * Converts a cart recalculation response model into an immutable bean holding totals, delivery
 * fees, merchant fees, cigarette limits and nanaco point figures. The single factory reads each
 * model field and replaces null with a default for the flags the bean cannot leave null. Amount
 * fields are converted with toInt() and wrapped in Price, and cart lines and the tax-rate subtotal
 * go to their own of factories. Other integer fields pass through unchanged, so null in the model
 * stays null in the bean.
 */
package jp.co.sellalix.netcvs.customer.core.model

import jp.co.sellalix.netcvs.customer.core.model.domain.Price
import jp.co.sellalix.netcvs.customer.core.openapi.response.ReCalcTotalBeanModel

/**
 * カート再計算情報を保持Bean
 */
data class ReCalcTotalBean(
    val priceChangedFlg: Boolean = false, // 価格変更フラグ
    val maxTotalPriceFlg: Boolean = false, // 購買不可上限金額フラグ
    val freeShoppingPrice: Int? = null, // 送料無料価格
    val cartInfoList: List<CartGoodsInfo>? = null, // カートリスト
    val taxExDeliveryFee: Int? = null, // 送料(税抜)
    val taxInDeliveryFee: Price? = null, // 送料(税込)
    val discountAmount: Price? = null, // 割引き金額(税込)
    val recommendTaxExDeliveryFee: Int? = null, // 推奨送料(税抜)
    val recommendTaxInDeliveryFee: Int? = null, // 推奨送料(税込)
    val merchantTaxExDeliveryFee: Int? = null, // 加盟店送料(税抜)
    val merchantTaxInDeliveryFee: Int? = null, // 加盟店送料(税込)
    val merchantDeliveryFeeFlag: Boolean? = null, // 加盟店送料フラグ
    val taxExSubtotal: Price? = null, // 小計(税抜き)
    val taxInSubtotal: Price? = null, // 小計(税込み)
    val freeShippingShortagePrice: Price? = null, // 配送無料不足額
    val taxExTotalPrice: Int? = null, // 合計金額(税抜き)
    val taxInTotalPrice: Int? = null, // 合計金額(税込み)
    val totalCount: Int? = null, // 個数
    val subtotalInfo: TaxRateSubtotal? = null, // 消費税合計情報
    val freeDeliveryMsgDisplayType: String, // 配送無料金額表示判定情報
    val cigaretteOrderFlag: Boolean, // タバコカート不足額表示フラグ
    val maxCigarettePriceFlg: Boolean = false, // タバコ金額フラグ
    val maxCigarettePrice: Price? = null, // タバコ購入限度額
    val totalServiceFeeExTaxExPrice: Int? = null, // 加盟店手数料合計（税抜コンビニカウンタ）
    val totalServiceFeeExTaxInPrice: Int? = null, // 加盟店手数料合計（税込コンビニカウンタ）
    val totalServiceFeeTaxExPrice: Int? = null, // 加盟店手数料合計（Web競合注文）（税抜）
    val totalServiceFeeTaxInPrice: Int? = null, // 加盟店手数料合計（Web競合注文）（税込）
    val minimumUsagePrice: Price? = null, // 最低利用金額
    val minimumUsageShortagePrice: Price? = null, // 不足額表示
    val smallAmountOrderBorderValue: Price? = null, // 少額配送境界値（小額配送料金適用注文） 
    val smallAmountOrderTaxInDeliveryFee: Price? = null, // 少額注文配送料 
    val maxPrice: Price? = null, // 上限金額(税込み)
    val purchaseGetNanacoPoint: Price? = null, // 購入商品nanacoポイント
    val couponGetNanacoPoint: Price? = null, // クーポン利用nanacoポイント
    val totalGetNanacoPoint: Price? = null, // 取得予定nanacoポイント合計
    val paymentAmount: Price? = null, // 支払金額
    val pointUseTargetAmount: Int? = null, // nanaco支払対象となる金額
    val usePoints: Price? = null, // ポイント利用額
    val usePointsChangeFlg: Boolean? = null, // ポイント利用金額変更されたかどうか
    val beforeCouponDeliveryFeeFreeFlg: Boolean? = null, // クーポン適用前送料無料フラグ
    val couponTargetGoodsExistFlg: Boolean? = null, // クーポン適用対象商品が存在するかどうかフラグ
    val totalDiscountAmount: Price? = null // 割引き金額合計
) {

    // Holds the only conversion path from the response model, and callers need no bean instance to
    // use it.
    companion object {
        /**
         * Each local below reads one model field and none depends on another, so their order does
         * not matter. The named arguments at the end keep the constructor mapping independent of
         * that order.
         */
        fun of(value: ReCalcTotalBeanModel): ReCalcTotalBean {
            // Null from the model becomes false. The constructor default would give the same
            // result, but supplying it here lets every argument be bound by name.
            val priceChangedFlg = value.priceChangedFlg ?: false
            val maxTotalPriceFlg = value.maxTotalPriceFlg ?: false
            val freeShoppingPrice = value.freeShoppingPrice
            // Each cart line goes through CartGoodsInfo.of in list order. A null list stays null
            // while an empty list yields an empty list, so callers must tell the two apart.
            val cartInfoList = value.cartInfoList?.map { CartGoodsInfo.of(it) }
            // Amounts follow one pattern: convert with toInt(), then wrap in Price, skipping both
            // steps on null. For example, a model value of 1200 becomes Price(1200), and null
            // stays null rather than becoming Price(0).
            val taxExSubtotal = value.taxExSubtotal?.toInt()?.let { Price(it) }
            // Plain Int fields like this one are copied without Price wrapping, so the bean mixes
            // the two types for related fees; taxInDeliveryFee is a Price while this one is an
            // Int.
            val taxExDeliveryFee = value.taxExDeliveryFee
            val discountAmount = value.discountAmount?.toInt()?.let { Price(it) }
            val recommendTaxExDeliveryFee = value.recommendTaxExDeliveryFee
            val recommendTaxInDeliveryFee = value.recommendTaxInDeliveryFee
            val taxInSubtotal = value.taxInSubtotal?.toInt()?.let { Price(it) }
            val taxExTotalPrice = value.taxExTotalPrice
            val taxInTotalPrice = value.taxInTotalPrice
            val totalCount = value.totalCount
            // The tax-rate breakdown is converted by TaxRateSubtotal.of only when present,
            // otherwise it stays null.
            val subtotalInfo = value.subtotalInfo?.let { TaxRateSubtotal.of(it) }
            // The constructor parameter is non-null and has no default, so a missing model value
            // must be replaced here, and the elvis on the next line supplies an empty string.
            val freeDeliveryMsgDisplayType = value.freeDeliveryMsgDisplayType
                ?: ""
            // This parameter is also required by the constructor with no default, so null is
            // forced to false here. Unlike priceChangedFlg and maxTotalPriceFlg, it cannot be left
            // out of the call.
            val cigaretteOrderFlag = value.cigaretteOrderFlag ?: false
            val maxCigarettePriceFlg = value.maxCigarettePriceFlg ?: false
            val maxCigarettePrice = value.maxCigarettePrice?.toInt()?.let { Price(it) }
            val totalServiceFeeExTaxExPrice = value.totalServiceFeeExTaxExPrice
            val totalServiceFeeExTaxInPrice = value.totalServiceFeeExTaxInPrice
            val totalServiceFeeTaxExPrice = value.totalServiceFeeTaxExPrice
            val totalServiceFeeTaxInPrice = value.totalServiceFeeTaxInPrice
            val minimumUsagePrice = value.minimumUsagePrice?.toInt()?.let { Price(it) }
            val smallAmountOrderBorderValue =
                value.smallAmountOrderBorderValue?.toInt()?.let { Price(it) }
            val smallAmountOrderTaxInDeliveryFee =
                value.smallAmountOrderTaxInDeliveryFee?.toInt()?.let { Price(it) }
            // The upper price limit, the nanaco point amounts, the payment amount and the used
            // points all take the same toInt and Price path as the subtotals.
            val maxPrice = value.maxPrice?.toInt()?.let { Price(it) }
            val purchaseGetNanacoPoint = value.purchaseGetNanacoPoint?.toInt()?.let { Price(it) }
            val couponGetNanacoPoint = value.couponGetNanacoPoint?.toInt()?.let { Price(it) }
            val totalGetNanacoPoint = value.totalGetNanacoPoint?.toInt()?.let { Price(it) }
            val paymentAmount = value.paymentAmount?.toInt()?.let { Price(it) }
            // This stays an Int while usePoints beside it becomes a Price, so comparing the two
            // needs a conversion on one side.
            val pointUseTargetAmount = value.pointUseTargetAmount
            val usePoints = value.usePoints?.toInt()?.let { Price(it) }
            // These three flags keep null, so a missing value stays distinct from false and
            // callers must handle all three states.
            val usePointsChangeFlg = value.usePointsChangeFlg
            val beforeCouponDeliveryFeeFreeFlg = value.beforeCouponDeliveryFeeFreeFlg
            val couponTargetGoodsExistFlg = value.couponTargetGoodsExistFlg
            val taxInDeliveryFee = value.taxInDeliveryFee?.toInt()?.let { Price(it) }
            val merchantTaxExDeliveryFee = value.merchantTaxExDeliveryFee
            val merchantTaxInDeliveryFee = value.merchantTaxInDeliveryFee
            val merchantDeliveryFeeFlag = value.merchantDeliveryFeeFlag
            // Reads the model's freeShoppingShortagePrice spelling and stores it under
            // freeShippingShortagePrice, so renaming either side must keep this pairing.
            val freeShippingShortagePrice = value.freeShoppingShortagePrice?.toInt()?.let { Price(it) }
            val minimumUsageShortagePrice = value.minimumUsageShortagePrice?.toInt()?.let { Price(it) }
            val totalDiscountAmount = value.totalDiscountAmount?.toInt()?.let { Price(it) }
            // Arguments are passed by name, so their order here can differ from the locals above
            // with no effect. A new bean field needs both a local and an argument, or it silently
            // takes its constructor default.
            return ReCalcTotalBean(
                priceChangedFlg = priceChangedFlg,
                maxTotalPriceFlg = maxTotalPriceFlg,
                freeShoppingPrice = freeShoppingPrice,
                cartInfoList = cartInfoList,
                taxExDeliveryFee = taxExDeliveryFee,
                taxInDeliveryFee = taxInDeliveryFee,
                discountAmount = discountAmount,
                recommendTaxExDeliveryFee = recommendTaxExDeliveryFee,
                recommendTaxInDeliveryFee = recommendTaxInDeliveryFee,
                merchantTaxExDeliveryFee = merchantTaxExDeliveryFee,
                merchantTaxInDeliveryFee = merchantTaxInDeliveryFee,
                merchantDeliveryFeeFlag = merchantDeliveryFeeFlag,
                taxExSubtotal = taxExSubtotal,
                taxInSubtotal = taxInSubtotal,
                freeShippingShortagePrice = freeShippingShortagePrice,
                taxExTotalPrice = taxExTotalPrice,
                taxInTotalPrice = taxInTotalPrice,
                totalCount = totalCount,
                subtotalInfo = subtotalInfo,
                freeDeliveryMsgDisplayType = freeDeliveryMsgDisplayType,
                cigaretteOrderFlag = cigaretteOrderFlag,
                maxCigarettePriceFlg = maxCigarettePriceFlg,
                maxCigarettePrice = maxCigarettePrice,
                totalServiceFeeExTaxExPrice = totalServiceFeeExTaxExPrice,
                totalServiceFeeExTaxInPrice = totalServiceFeeExTaxInPrice,
                totalServiceFeeTaxExPrice = totalServiceFeeTaxExPrice,
                totalServiceFeeTaxInPrice = totalServiceFeeTaxInPrice,
                minimumUsagePrice = minimumUsagePrice,
                minimumUsageShortagePrice = minimumUsageShortagePrice,
                smallAmountOrderBorderValue = smallAmountOrderBorderValue,
                smallAmountOrderTaxInDeliveryFee = smallAmountOrderTaxInDeliveryFee,
                maxPrice = maxPrice,
                purchaseGetNanacoPoint = purchaseGetNanacoPoint,
                couponGetNanacoPoint = couponGetNanacoPoint,
                totalGetNanacoPoint = totalGetNanacoPoint,
                paymentAmount = paymentAmount,
                pointUseTargetAmount = pointUseTargetAmount,
                usePoints = usePoints,
                usePointsChangeFlg = usePointsChangeFlg,
                beforeCouponDeliveryFeeFreeFlg = beforeCouponDeliveryFeeFreeFlg,
                couponTargetGoodsExistFlg = couponTargetGoodsExistFlg,
                totalDiscountAmount = totalDiscountAmount
            )
        }
    }
}
