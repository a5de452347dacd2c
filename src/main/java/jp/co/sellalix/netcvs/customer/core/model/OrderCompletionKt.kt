/*
 * Builds one fully populated OrderCompletion sample from hand-written constructor calls and reuses
 * previewDeliveryOrder for the delivery section. StockCheckInfo and StockCheckGoods are filled by
 * position and are mostly null, so each value's meaning depends only on where it sits in those
 * constructors. TaxRateSubtotal, StockCheckCoupon and SpecificStoreReplacement use named arguments
 * instead. The four goods entries, with ids "000001" to "000004", vary their numbers, flags and
 * trailing fields so that different item states appear together. Only the fourth entry sets the
 * trailing string "1" and two extra image URLs.
 */
package jp.co.sellalix.netcvs.customer.core.model

import jp.co.sellalix.netcvs.customer.core.model.domain.GoodsName
import jp.co.sellalix.netcvs.customer.core.model.domain.Price
import jp.co.sellalix.netcvs.customer.core.model.domain.S3ImageUrl

/**
 * The amounts are independent display figures, not a worked calculation. For example,
 * taxExTotalPrice is 8000, while the per-rate tax-excluded subtotals 10 and 600 add up to only
 * 610. Code that recomputes totals from this sample will therefore not match it. A change to the
 * parameter order of StockCheckInfo or StockCheckGoods silently moves the positional values below
 * into other fields, and the compiler catches this only where the types differ. paymentMethodName
 * is left null, and the small-amount border of 2000 comes with a delivery fee of 165.
 */
val previewOrderCompletion: OrderCompletion = OrderCompletion(
    stockCheck = StockCheckInfo(
        null, "000111-222333-444", null, null, null, null, null, null, null,
        Price(1234567),
        null, null, null, null, null, null, null, null, null, null,
        null, null, null, null, null, null, null, null, null, null,
        null, null, null, null, null, null, null, null, null, null,
        false, 1,
        null, null, null, null, null, null, null, null, null, null,
        null, null, null,
        true, Price(100), null, Price(222), null, Price(500), null, Price(300),
        null, null, null, null, null, null,
    ),
    stockCheckGoodsList = listOf(
        StockCheckGoods(
            "000001", 1, null, null, null,
            GoodsName("手巻おにぎり炭火焼熟成　紅しゃけ"),
            1111111, 2222222, "33333.33", 4444444, 5555555, "66666.66",
            true, null, "6",
            S3ImageUrl("/goods_img/CUS0480740004.JPG"),
            null, null, null, null,
            false, true, null, false, null, null, false, false,
            null, null, null, null, null,
        ),
        StockCheckGoods(
            "000002", 2, null, null, null,
            GoodsName("手巻おにぎり炭火焼熟成　紅しゃけ"),
            111, 222, "333.00", 444, 555, "666.66",
            true, null, "7",
            S3ImageUrl("/goods_img/CUS0480740004.JPG"),
            null, null, null, null,
            false, false, null, false, null, null, false, false,
            null, null, null, null, null,
        ),
        StockCheckGoods(
            "000003", 3, null, null, null,
            GoodsName("ぷっちょストロングコーラ"),
            111, 222, "333.00", 444, 555, "666.66",
            false, null, "1",
            S3ImageUrl("/goods_img/CUS0480740004.JPG"),
            null, null, null, null,
            false, true, null, false, null, null, false, false,
            null, null, null, null, null,
        ),
        StockCheckGoods(
            "000004", 4, null, null, null,
            GoodsName("ウィンストン"),
            111, 222, "333.00", 444, 555, "666.66",
            true, null, "5",
            S3ImageUrl("/goods_img/CUS0480740004.JPG"),
            null, null, null, null,
            false, true, null, true, null, null, false, false,
            null, "1",
            S3ImageUrl("/goods_img/CUS1234560102.jpg"),
            S3ImageUrl("/goods_img/01000100.JPG"),
            null,
        ),
    ),
    subtotalInfo = TaxRateSubtotal(
        taxExTotalPrice = Price(8000),
        taxInTotalPrice = Price(9000),
        subtotalTaxEx8 = Price(10),
        exciseTax8 = Price(20),
        subtotalTaxEx10 = Price(600),
        exciseTax10 = Price(700),
        subtotalTaxIn8 = Price(800),
        subtotalTaxIn10 = Price(1000),
        subtotalAllTax8 = Price(2000),
        subtotalAllTax10 = Price(4000),
        exciseAllTax8 = Price(5000),
        exciseAllTax10 = Price(6000),
        taxExReduced8Rate = Price(7000),
        discountDeliveryFee = Price(400),
        taxInDeliveryFee = Price(900),
        totalDiscountTargetAmountTaxEx = Price(500),
    ),
    deliveryOrder = previewDeliveryOrder,
    stockCheckCoupon = StockCheckCoupon(
        couponGetMethod = "01",
        couponType = "01",
    ),
    storeName = "麹町店",
    paymentMethodName = null,
    specificStoreReplacementInfo = SpecificStoreReplacement(
        estimatedDeliveryTimeText = "ご注文確定後10~15分",
    ),
    smallAmountOrderBorderValue = Price(2000),
    smallAmountOrderTaxInDeliveryFee = Price(165)
)
