@file:JvmName("ReCalcTotalBeanKt")

package jp.co.sellalix.netcvs.customer.core.model

import jp.co.sellalix.netcvs.customer.core.model.domain.Price

// purchaseDigitalReceiptTotalDetails keeps its default value
val previewReCalcTotalBean = ReCalcTotalBean(
    cigaretteOrderFlag = false,
    priceChangedFlg = false,
    cartInfoList = null,
    totalCount = 500,
    freeShippingShortagePrice = Price(500),
    taxInDeliveryFee = Price(50),
    subtotalInfo = previewTaxRateSubtotal,
    freeDeliveryMsgDisplayType = "",
    maxTotalPriceFlg = false,
    maxCigarettePriceFlg = false,
    discountAmount = Price(100),
    totalDiscountAmount = Price(100),
    taxExSubtotal = Price(25),
    taxInSubtotal = Price(10),
    usePoints = Price(50),
    paymentAmount = Price(5000),
    minimumUsagePrice = Price(500),
)
