/*
 * Builds one fixed G93CustomerReportInfo for Compose previews. All monetary fields hold constant
 * Price values rather than totals computed from one another.
 */
package jp.co.sellalix.netcvs.customer.feature.order

import jp.co.sellalix.netcvs.customer.core.model.DeliveryOrder
import jp.co.sellalix.netcvs.customer.core.model.StockCheckCoupon
import jp.co.sellalix.netcvs.customer.core.model.TaxRateSubtotal
import jp.co.sellalix.netcvs.customer.core.model.domain.Price

/**
 * run evaluates the block once, when the top-level property is initialised, and the value of its
 * last expression becomes the property's value.
 */
val previewG93CustomerReport: G93CustomerReportInfo = run {
    val deliveryFee = Price(100)
    val refrigeratedServiceFee = Price(1000)
    val clothesHandlingFee = Price(1000)
    // Only the couponCodeUsingFg flag and the two null fields carry meaning here; the other coupon
    // fields are short literal strings.
    val couponInfo = StockCheckCoupon(
        couponCd = "00",
        couponGetMethod = null,
        couponType = "01",
        couponName = "02",
        partShortageCouponReleaseFg = null,
        couponCodeUsingFg = false
    )
    val justBornPoint = Price(1000)
    val giftPoint = Price(1000)
    val grantedPoint = Price(1000)
    val payJpPaymentAmount = Price(88888)
    val totalInclTax = Price(99999)
    val totalExclTax = Price(1000)
    val usedCoupon = Price(1000)
    // Every amount is Price(1000) and taxReductionFlag is false. Views reading this object
    // therefore show identical figures in each 8% and 10% row.
    val taxRateSubtotal = TaxRateSubtotal(
        subtotalTaxEx8 = Price(1000),
        subtotalTaxEx10 = Price(1000),
        subtotalTaxIn8 = Price(1000),
        subtotalTaxIn10 = Price(1000),
        exciseTax8 = Price(1000),
        exciseTax10 = Price(1000),
        subtotalAllTax8 = Price(1000),
        subtotalAllTax10 = Price(1000),
        exciseAllTax8 = Price(1000),
        exciseAllTax10 = Price(1000),
        taxExReduced8Rate = Price(1000),
        taxEx10Rate = Price(1000),
        taxInReduced8Rate = Price(1000),
        taxIn10Rate = Price(1000),
        sumDisDeliFeeTaxEx8 = Price(1000),
        sumDisDeliFeeTaxEx10 = Price(1000),
        taxReductionFlag = false,
        taxInDeliveryFee = Price(1000),
        deliveryFeeTaxRate = Price(1000),
        taxInTotalPrice = Price(1000),
    )
    val usePoint = Price(1000)
    val prepaidAmount = Price(100000)
    // Only the recipient's family and given names are supplied; every other DeliveryOrder field
    // takes its constructor default.
    val deliveryOrder = DeliveryOrder(
        deliveryFamilyName = "テスト",
        deliveryGivenName = "ハナコ",
    )
    val paymentMethodName = "PayPay"

    // These locals are bound to arguments purely through the named parameters below. Their own
    // names do not describe where they end up: totalUsePoint fills couponGetNanacoPoint, and login
    // fills attachedFlag.
    val totalUsePoint = Price(1000)
    val canceledBonusPoint = Price(10)
    val totalBonusPoint = Price(10)
    val totalGrantedPoint = Price(10)
    val login = true

    // The amounts are not kept consistent with each other. For example, paymentAmount is 88888
    // while taxInTotalPrice is 99999 and totalDiscountAmount is 100000. Any UI math previewed with
    // this object will not balance.
    G93CustomerReportInfo(
        taxInDeliveryFee = deliveryFee,
        smallAmountOrderTaxInDeliveryFee = refrigeratedServiceFee,
        deliveryFeeDiscount = clothesHandlingFee,
        stockCheckCoupon = couponInfo,
        totalGetNanacoPoint = justBornPoint,
        purchaseGetNanacoPoint = giftPoint,
        campaignGetNanacoPoint = grantedPoint,
        paymentAmount = payJpPaymentAmount,
        taxInTotalPrice = totalInclTax,
        totalDiscountTargetAmountTaxEx = totalExclTax,
        totalCouponDiscountAmount = usedCoupon,
        taxRateSubtotal = taxRateSubtotal,
        usePoints = usePoint,
        totalDiscountAmount = prepaidAmount,
        deliveryOrder = deliveryOrder,
        paymentMethod = paymentMethodName,
        couponGetNanacoPoint = totalUsePoint,
        sumDiscountDeliveryFeeTaxEx8 = canceledBonusPoint,
        sumDiscountDeliveryFeeTaxEx10 = totalBonusPoint,
        sumDiscountDeliveryFeeDivideTaxEx8 = totalGrantedPoint,
        attachedFlag = login,
        orderNo = "11111111",
    )
}
