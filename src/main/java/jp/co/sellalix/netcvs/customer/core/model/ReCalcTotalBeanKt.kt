@file:JvmName("ReCalcTotalBeanKt")

package jp.co.sellalix.netcvs.customer.core.model

import jp.co.sellalix.netcvs.customer.core.model.domain.Price
import preview.BoxCouponPreviewDefaults

// purchaseDigitalReceiptTotalDetails keeps its default value
val previewReCalcTotalBean = ReCalcTotalBean(
    boxcouponExistsFlg = false,
    boxcouponisSuccess = false,
    boxcouponList = null,
    boxcouponLargeItemTotalPrice = BoxCouponPreviewDefaults.largeItemTotalPrice,
    boxcouponLargeItemCount = 500,
    boxcouponNoItemsTotalPrice = Price(500),
    usedBoxcouponTotalPrice = null,
    usedBoxcouponTotalDetails = null,
    reorderFlg = null,
    errorMessages = null,
    plastic = null,
    bagAmount = null,
    baggingGst = Price(50),
    subTotalAmount = null,
    totalTaxAmount = null,
    useNanacoPoint = null,
    totalAmount = null,
    totalAmountWithoutTax = null,
    taxRateSubtotal = previewTaxRateSubtotal,
    salesAllDayGstFormat = "",
    displayNanacoPointCouponTotal = false,
    displayCouponTotal = false,
    displayCoupon = null,
    couponDiff = null,
    couponTotal = null,
    couponTotalDetail = null,
    couponPriceWithoutGst = null,
    couponGst = null,
    couponPrice = null,
    couponGstAdj = Price(100),
    couponGstFormat = Price(100),
    cartDigitalReceiptDetailsPrice = Price(25),
    digitalTaxRateSubtotal = Price(10),
    nanaPayQrDiscount = Price(50),
    nanaPayQrBalance = Price(5000),
    nanaPayQrDiscountPresent = null,
    nanaPayQrDiscountApplyAmount = Price(500),
    nanaPayCategoryList = null,
    nanaPayBrandList = null,
    displayNanPayBarCode = null,
    nanaPayQrErrorMessage = null
)
