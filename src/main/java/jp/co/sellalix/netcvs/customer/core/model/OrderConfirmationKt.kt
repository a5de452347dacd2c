/*
 * Defines two sample OrderConfirmation instances built from nested store, stock-check, goods,
 * tax-subtotal and coupon data. Both pass most arguments by position, so their meaning depends
 * entirely on the parameter order of OrderConfirmation, StoreInfo, StockCheckInfo and
 * StockCheckCoupon. Inserting or reordering a parameter of the same type there silently rebinds
 * these values instead of failing to compile. The two samples share previewDeliveryOrder and an
 * identical TaxRateSubtotal, and differ in store detail, goods, status and payment method.
 */
@file:JvmName("OrderConfirmationKt")

package jp.co.sellalix.netcvs.customer.core.model

import java.time.LocalDateTime
import java.time.Month

import jp.co.sellalix.netcvs.customer.core.model.domain.GoodsName
import jp.co.sellalix.netcvs.customer.core.model.domain.Price
import jp.co.sellalix.netcvs.customer.core.model.domain.S3ImageUrl

/**
 * Minimal sample with an out-of-stock order status and a 300-yen-off coupon, paid by code payment
 * (コード決済). Its two goods lines cover two picking states. The first has 1 of 1 units picked with
 * pickingStatus 1 and a long name written as Unicode escapes. The second has 0 of 4 picked with
 * pickingStatus 2 and discountFlg set. Both lines use goodsCd "111", so any code that keys goods
 * by goodsCd sees a duplicate here. orderPaymentAmount (2000) and confirmPaymentAmount (2020)
 * differ by 20, so the two amounts can be told apart wherever they are read.
 */
val previewOrderConfirmation = OrderConfirmation(
    "transactionTokenTest",
    StoreInfo("storeNo", "テスト店舗"),
    StockCheckInfo(
        stockCheckNo = "200110-029051-103",
        orderTaxExSubtotal = 2000,
        orderStatus = PurchaseHistoryOrderStatus.OutOfStock,
        orderTotalDiscountAmount = 0,
        orderPaymentAmount = Price(2000), confirmPaymentAmount = Price(2020)
    ),
    listOf(
        StockCheckGoods(
            goodsCd = "111", goodsCount = 1, pickingCount = 1, pickingStatus = 1,
            goodsName = GoodsName("\u5f01\u5f53\u3067\u3059\u3046\u3046\u3046\u3046\u3046\u3046\u3046\u3046\u3046\u3046\u3046\u3046\u3046\u3046\u3046\u3046\u3046\u3046\u3046\u3046\u3046\u3046\u3046\u3046\u3046\u3046\u3046\u3046\u3046\u3046\u3046"),
            taxExPrice = 500, taxInPrice = 550, taxInPriceDecimal = "550", recommendedTaxExPrice = 1000,
            recommendedTaxInPriceDecimal = "1100", discountFlg = false, goodsStatusCd = "7",
            goodsImage = S3ImageUrl(""),
            newGoodsFlg = true, liquorFlg = false,
            infoSeparation = "",
            customerGoodsImage = S3ImageUrl(""), sevenNowGoodsImgName = S3ImageUrl(""),
            shopServiceSection = GoodsSectionState.Reorder,
        ),
        StockCheckGoods(
            goodsCd = "111", goodsCount = 4, pickingCount = 0, pickingStatus = 2,
            goodsName = GoodsName("お茶"),
            taxExPrice = 100, taxInPrice = 110, taxInPriceDecimal = "110", recommendedTaxExPrice = 200,
            recommendedTaxInPriceDecimal = "220", discountFlg = true, goodsStatusCd = "7",
            goodsImage = S3ImageUrl(""),
            newGoodsFlg = false, liquorFlg = false,
            infoSeparation = "",
            customerGoodsImage = S3ImageUrl(""), sevenNowGoodsImgName = S3ImageUrl(""),
            shopServiceSection = GoodsSectionState.Reorder,
        )
    ),
    TaxRateSubtotal(
        sumDisDeliFeeTaxEx8 = Price(300), sumDisDeliFeeTaxEx10 = Price(20), sumDisDeliFeeDivideTaxEx8 = Price(30),
        sumDisDeliFeeDivideTaxEx10 = Price(50), totalDiscountTargetAmountTaxEx = Price(40), subtotalTaxEx8 = Price(70),
        exciseTax8 = Price(80), subtotalTaxEx10 = Price(1000), exciseTax10 = Price(1000),
        subtotalTaxIn8 = Price(1000), subtotalTaxIn10 = Price(1000), subtotalAllTax8 = Price(100),
        subtotalAllTax10 = Price(100), exciseAllTax8 = Price(100), exciseAllTax10 = Price(100),
        taxExReduced8Rate = Price(100), taxEx10Rate = Price(100), taxInReduced8Rate = Price(100),
        taxIn10Rate = Price(100),
        taxReductionFlag = false,
        taxInTotalPrice = Price(3000),
        deliveryFeeTaxRate = Price(1000),
        taxExTotalPrice = Price(500),
    ),
    previewDeliveryOrder,
    "コード決済",
    null,
    "テスト",
    null,
    null,
    2000,
    null,
    null,
    null,
    null,
    null,
    true,
    null,
    null,
    true,
    2,
    Price(500),
    300,
    null,
    true,
    null,
    null,
    StockCheckCoupon(couponName = "300円オフクーポン", partShortageCouponReleaseFg = false),
    null
)

/**
 * Fully populated sample paid by credit card (クレジットカード). All fifteen StoreInfo fields are passed
 * by position, and StockCheckInfo takes its leading fields by position before switching to named
 * arguments for the discount and payment amounts. The single goods line sets optional fields the
 * first sample leaves out, such as tax type, service fees excluding tax (200) and including tax
 * (220), and one scanned JAN result with sequence number 1. The tax-in price appears both as the
 * integer 313 and as the decimal string "313.20", which share the same whole part. The order
 * status is resolved through PurchaseHistoryOrderStatus.of("22") rather than named directly.
 */
val previewOrderConfirmation_26_01_1 = OrderConfirmation(
    "0582b3ef-30d4-34ef-4ac7-739434e2bfec",
    StoreInfo("123456", "サンプル店", "0312345678", "東京都○○区○○町１-１", "週2で店内清掃を行っています", 2, "1", "○○販売", "東京都○○区○○町１-１", "サンプル太郎", "2022-12-12", "2023-12-12", "○○団体", "1", "1"),
    StockCheckInfo(
        "029051", "200110-029051-103", LocalDateTime.of(2021, Month.AUGUST, 10, 9, 20, 0),
        12, 2973, 3250, 200, 220,
        3171, Price(3473), 7, 1977, 2165,
        200, 220, 2176, Price(2385), PurchaseHistoryOrderStatus.of("22"),
        LocalDateTime.of(2021, Month.AUGUST, 10, 12, 20, 0), "7690000000000026",
        LocalDateTime.of(2021, Month.AUGUST, 10, 11, 20, 0), 14, 9,
        orderTotalDiscountAmount = 0, orderPaymentAmount = Price(2000), confirmPaymentAmount = Price(2020)
    ),
    listOf(
        StockCheckGoods(
            goodsCd = "1", goodsCount = 1, pickingCount = 0,
            pickingStatus = 1, sorting = "00",
            goodsName = GoodsName("（税区分１）薬用ハンドソープポンプ２５０ＭＬ"),
            taxExPrice = 285, taxInPrice = 313, taxInPriceDecimal = "313.20",
            recommendedTaxExPrice = 285, recommendedTaxInPrice = 313, recommendedTaxInPriceDecimal = "313.20",
            discountFlg = true, goodsStatusCd = "1",
            goodsImage = S3ImageUrl("90025699.JPG"),
            smallSeparation = "04", taxType = "1",
            customerReleaseDiv = "1", pma = "9999",
            icePackCheckTarget = false, newGoodsFlg = true, liquorFlg = false,
            serviceFeeExTaxExPrice = 200, serviceFeeExTaxInPrice = 220,
            frozenIconDisplayTarget = false, cigaretteFlg = false,
            tScannedJanCdResultEntity = listOf(
                ScannedJanCdResult(
                    sequenceNo = 1,
                    janCd = "1234567890123"
                )
            ),
            infoSeparation = "1",
            customerGoodsImage = S3ImageUrl("CUS1234560102.jpg"),
            sevenNowGoodsImgName = S3ImageUrl("01000100.JPG"),
            shopServiceSection = GoodsSectionState.Reorder
        )
    ),
    TaxRateSubtotal(
        sumDisDeliFeeTaxEx8 = Price(300), sumDisDeliFeeTaxEx10 = Price(20), sumDisDeliFeeDivideTaxEx8 = Price(30),
        sumDisDeliFeeDivideTaxEx10 = Price(50), totalDiscountTargetAmountTaxEx = Price(40), subtotalTaxEx8 = Price(70),
        exciseTax8 = Price(80), subtotalTaxEx10 = Price(1000), exciseTax10 = Price(1000),
        subtotalTaxIn8 = Price(1000), subtotalTaxIn10 = Price(1000), subtotalAllTax8 = Price(100),
        subtotalAllTax10 = Price(100), exciseAllTax8 = Price(100), exciseAllTax10 = Price(100),
        taxExReduced8Rate = Price(100), taxEx10Rate = Price(100), taxInReduced8Rate = Price(100),
        taxIn10Rate = Price(100),
        taxReductionFlag = false,
        taxInTotalPrice = Price(3000),
        deliveryFeeTaxRate = Price(1000),
        taxExTotalPrice = Price(500),
    ),
    previewDeliveryOrder,
    "クレジットカード",
    "01",
    "",
    "SC_I_CUS0123",
    true,
    200,
    true,
    "1234",
    "1234",
    "1234",
    "1234",
    false,
    false,
    true,
    false,
    100,
    Price(200),
    0,
    200,
    true,
    true,
    200,
    StockCheckCoupon("COUPON011", "クーポン１", "'00'", "'00'", false, false),
    null
)
