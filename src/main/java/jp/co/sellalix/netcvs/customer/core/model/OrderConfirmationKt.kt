@file:JvmName("OrderConfirmationKt")

package jp.co.sellalix.netcvs.customer.core.model

import java.time.LocalDateTime
import java.time.Month

import jp.co.sellalix.netcvs.customer.core.model.domain.GoodsName
import jp.co.sellalix.netcvs.customer.core.model.domain.Price
import jp.co.sellalix.netcvs.customer.core.model.domain.S3ImageUrl

/**
 * Most arguments after previewDeliveryOrder are positional nulls, Booleans and numbers. Adding or
 * reordering a same-typed parameter in OrderConfirmation would shift every later value without a
 * compile error. The two goods cover both orderable states. The first has orderableFlg true and
 * count 1. The second has orderableFlg false, count 0 and orderCount 2. Their taxRateFlg values
 * also differ, so both tax branches get data. StockCheckInfo names only some fields, so its other
 * parameters need defaults. allTaxPrice (2020) is kept as a separate value from allPrice (2000)
 * rather than computed from it.
 */
val previewOrderConfirmation = OrderConfirmation(
    "transactionTokenTest",
    StoreInfo("storeNo", "テスト店舗"),
    StockCheckInfo(
        orderNo = "200110-029051-103",
        grossTotalAmount = 2000,
        orderStatus = PurchaseHistoryOrderStatus.OutOfStock,
        discountAmount = 0,
        allPrice = Price(2000), allTaxPrice = Price(2020)
    ),
    listOf(
        StockCheckGoods(
            tktCd = "111", tktCount = 1, count = 1, orderCount = 1,
            goodsName = GoodsName("\u5f01\u5f53\u3067\u3059\u3046\u3046\u3046\u3046\u3046\u3046\u3046\u3046\u3046\u3046\u3046\u3046\u3046\u3046\u3046\u3046\u3046\u3046\u3046\u3046\u3046\u3046\u3046\u3046\u3046\u3046\u3046\u3046\u3046\u3046\u3046"),
            costPrice = 500, costTaxPrice = 550, costTax = "550", salePrice = 1000,
            saleTax = "1100", taxRateFlg = false, tktClsLabel = "7",
            designImageMainUrl = S3ImageUrl(""),
            orderableFlg = true, alcoholFlg = false,
            filler = "",
            designImageSubUrl = S3ImageUrl(""), designImageThumbnailUrl = S3ImageUrl(""),
            reorderFlg = GoodsSectionState.Reorder,
        ),
        StockCheckGoods(
            tktCd = "111", tktCount = 4, count = 0, orderCount = 2,
            goodsName = GoodsName("お茶"),
            costPrice = 100, costTaxPrice = 2000, costTax = "110", salePrice = 200,
            saleTax = "220", taxRateFlg = true, tktClsLabel = "7",
            designImageMainUrl = S3ImageUrl(""),
            orderableFlg = false, alcoholFlg = false,
            filler = "",
            designImageSubUrl = S3ImageUrl(""), designImageThumbnailUrl = S3ImageUrl(""),
            reorderFlg = GoodsSectionState.Reorder,
        )
    ),
    TaxRateSubtotal(
        taxRate8NotMixedBigDecimal = Price(300), taxRate8NotMixedTaxBigDecimal = Price(20), taxRate8NotMixedTotalBigDecimal = Price(30),
        taxRate10NotMixedBigDecimal = Price(50), taxRate10NotMixedTaxBigDecimal = Price(40), taxRate10NotMixedTotalBigDecimal = Price(70),
        taxRate8MixedBigDecimal = Price(80), taxRate8MixedTaxBigDecimal = Price(1000), taxRate8MixedTotalBigDecimal = Price(1000),
        taxRate8DiscountBigDecimal = Price(1000), taxRate8DiscountTaxBigDecimal = Price(1000), taxRate8DiscountTotalBigDecimal = Price(100),
        taxRate10MixedBigDecimal = Price(100), taxRate10MixedTaxBigDecimal = Price(100), taxRate10MixedTotalBigDecimal = Price(100),
        taxRate10DiscountBigDecimal = Price(100), taxRate10DiscountTaxBigDecimal = Price(100), taxRate10DiscountTotalBigDecimal = Price(100),
        totalTaxRate8MixedBigDecimal = Price(100),
        mixedFlg = false,
        totalSalePrice = Price(3000),
        totalTaxRate10MixedBigDecimal = Price(1000),
        totalSaleTaxPrice = Price(500),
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
    StockCheckCoupon(couponName = "300円オフクーポン", stampAssignFlg = false),
    null
)

/**
 * StockCheckInfo takes 24 positional values before its named ones. Kotlin allows this only while
 * each positional value still lands on its own parameter in declaration order.
 * PurchaseHistoryOrderStatus.of("22") resolves the status when this file's values are first
 * initialized, and previewDeliveryOrder is read at that same point. The item's costTax keeps two
 * decimals as text ("313.20"), while costTaxPrice holds the whole number 313. The coupon's "'00'"
 * strings contain the single quotes as characters.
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
        discountAmount = 0, allPrice = Price(2000), allTaxPrice = Price(2020)
    ),
    listOf(
        StockCheckGoods(
            tktCd = "1", tktCount = 1, count = 0,
            orderCount = 1, sequenceNumber = "00",
            goodsName = GoodsName("（税区分１）薬用ハンドソープポンプ２５０ＭＬ"),
            costPrice = 285, costTaxPrice = 313, costTax = "313.20",
            salePrice = 285, saleTaxPrice = 313, saleTax = "313.20",
            taxRateFlg = true, tktClsLabel = "1",
            designImageMainUrl = S3ImageUrl("90025699.JPG"),
            priceMidCd = "04", kitchenLimitFlg = "1",
            commonCode = "1", nstGoodsCode = "9999",
            soldOutFlg = false, orderableFlg = true, alcoholFlg = false,
            maxOrderQuantity = 200, storeStockQuantity = 220,
            ageLimitFlg = false, tobaccoFlg = false,
            janCdList = listOf(
                ScannedJanCdResult(
                    quantity = 1,
                    scanCode = "1234567890123"
                )
            ),
            filler = "1",
            designImageSubUrl = S3ImageUrl("CUS1234560102.jpg"),
            designImageThumbnailUrl = S3ImageUrl("01000100.JPG"),
            reorderFlg = GoodsSectionState.Reorder
        )
    ),
    TaxRateSubtotal(
        taxRate8NotMixedBigDecimal = Price(300), taxRate8NotMixedTaxBigDecimal = Price(20), taxRate8NotMixedTotalBigDecimal = Price(30),
        taxRate10NotMixedBigDecimal = Price(50), taxRate10NotMixedTaxBigDecimal = Price(40), taxRate10NotMixedTotalBigDecimal = Price(70),
        taxRate8MixedBigDecimal = Price(80), taxRate8MixedTaxBigDecimal = Price(1000), taxRate8MixedTotalBigDecimal = Price(1000),
        taxRate8DiscountBigDecimal = Price(1000), taxRate8DiscountTaxBigDecimal = Price(1000), taxRate8DiscountTotalBigDecimal = Price(100),
        taxRate10MixedBigDecimal = Price(100), taxRate10MixedTaxBigDecimal = Price(100), taxRate10MixedTotalBigDecimal = Price(100),
        taxRate10DiscountBigDecimal = Price(100), taxRate10DiscountTaxBigDecimal = Price(100), taxRate10DiscountTotalBigDecimal = Price(100),
        totalTaxRate8MixedBigDecimal = Price(100),
        mixedFlg = false,
        totalSalePrice = Price(3000),
        totalTaxRate10MixedBigDecimal = Price(1000),
        totalSaleTaxPrice = Price(500),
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
