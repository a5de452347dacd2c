package jp.co.sellalix.netcvs.customer.feature.order

import jp.co.sellalix.netcvs.customer.core.model.DeliveryOrder
import jp.co.sellalix.netcvs.customer.core.model.StockCheckCoupon
import jp.co.sellalix.netcvs.customer.core.model.TaxRateSubtotal
import jp.co.sellalix.netcvs.customer.core.model.domain.Price

/**
 * Fixed sample values for previews. Each amount is set on its own and none is derived from
 * another, so totals do not match their parts: totalExclTax 1000 against totalInclTax 99999.
 */
val previewG93CustomerReport: G93CustomerReportInfo = run {
    val deliveryFee = Price(100)
    val refrigeratedServiceFee = Price(1000)
    val clothesHandlingFee = Price(1000)
    val couponInfo = StockCheckCoupon(
        couponId = "00",
        storeId = null,
        couponNo = "01",
        couponName = "02",
        couponCnt = null,
        isExistEffectGoods = false
    )
    val justBornPoint = Price(1000)
    val giftPoint = Price(1000)
    val grantedPoint = Price(1000)
    val payJpPaymentAmount = Price(88888)
    val totalInclTax = Price(99999)
    val totalExclTax = Price(1000)
    val usedCoupon = Price(1000)
    // Every 8% and 10% figure is 1000, so both tax-rate rows render identical values. disExistFlag
    // is false.
    val taxRateSubtotal = TaxRateSubtotal(
        goodsAmountSubtotal8 = Price(1000),
        goodsAmountSubtotal10 = Price(1000),
        consumeGoodsSubtotal8 = Price(1000),
        consumeGoodsSubtotal10 = Price(1000),
        tax8 = Price(1000),
        tax10 = Price(1000),
        subsidTotal8 = Price(1000),
        subsidTotal10 = Price(1000),
        giftPoint8 = Price(1000),
        giftPoint10 = Price(1000),
        grantedPoint8 = Price(1000),
        grantedPoint10 = Price(1000),
        bonusPoint8 = Price(1000),
        bonusPoint10 = Price(1000),
        totalInclTax8 = Price(1000),
        totalInclTax10 = Price(1000),
        disExistFlag = false,
        disBase = Price(1000),
        disRate = Price(1000),
        pay = Price(1000),
    )
    val usePoint = Price(1000)
    val prepaidAmount = Price(100000)
    // Only the kana names are given; all other DeliveryOrder fields keep their constructor
    // defaults.
    val deliveryOrder = DeliveryOrder(
        lastNameKana = "テスト",
        firstNameKana = "ハナコ",
    )
    val paymentMethodName = "PayPay"

    val totalUsePoint = Price(1000)
    val canceledBonusPoint = Price(10)
    val totalBonusPoint = Price(10)
    val totalGrantedPoint = Price(10)
    // Only the logged-in variant is shown by this sample.
    val login = true

    G93CustomerReportInfo(
        deliveryFee = deliveryFee,
        refrigeratedServiceFee = refrigeratedServiceFee,
        clothesHandlingFee = clothesHandlingFee,
        couponInfo = couponInfo,
        justBornPoint = justBornPoint,
        giftPoint = giftPoint,
        grantedPoint = grantedPoint,
        payJpPaymentAmount = payJpPaymentAmount,
        totalInclTax = totalInclTax,
        totalExclTax = totalExclTax,
        usedCoupon = usedCoupon,
        taxRateSubtotal = taxRateSubtotal,
        usePoint = usePoint,
        prepaidAmount = prepaidAmount,
        deliveryOrder = deliveryOrder,
        paymentMethodName = paymentMethodName,
        totalUsePoint = totalUsePoint,
        canceledBonusPoint = canceledBonusPoint,
        totalBonusPoint = totalBonusPoint,
        totalGrantedPoint = totalGrantedPoint,
        isLogin = login,
        orderNo = "11111111",
    )
}
