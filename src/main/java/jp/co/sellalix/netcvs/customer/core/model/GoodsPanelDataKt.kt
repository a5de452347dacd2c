package jp.co.sellalix.netcvs.customer.core.model

import jp.co.sellalix.netcvs.customer.core.model.domain.GoodsName
import jp.co.sellalix.netcvs.customer.core.model.domain.Price

/**
 * Short end of the samples, set against previewGoodsPanelDataLongValue with a four-character name
 * and three-digit prices.
 */
val previewGoodsPanelDataShortValue = GoodsPanelData(
    code = "000000",
    imageInfo = previewGoodsImageInfoAspectRatio2,
    name = GoodsName("豚しゃぶ"),
    isFavorite = true,
    isSentensousha = false,
    isGroceryApp = false,
    isSejDelivery = true,
    isSchedule = true,
    tax8IncPrice = Price(100),
    tax8ExcPrice = Price(108),
    discountedTax8IncPrice = Price(50),
    discountedTax8ExcPrice = Price(54)
)

/**
 * Longest sample: a 35-character full-width name and seven-digit prices, and Price also takes a
 * fraction such as 8888888.88.
 */
val previewGoodsPanelDataLongValue = GoodsPanelData(
    code = "999999",
    imageInfo = previewGoodsImageInfoAspectRatio2,
    name = GoodsName("１２３４５６７８９０１２３４５６７８９０１２３４５６７８９０１２３４５"),
    isFavorite = true,
    isSentensousha = false,
    isGroceryApp = false,
    isSejDelivery = true,
    isSchedule = true,
    tax8IncPrice = Price(8888888),
    tax8ExcPrice = Price(8888888.88),
    discountedTax8IncPrice = Price(9999999),
    discountedTax8ExcPrice = Price(9999999.99)
)

/**
 * Same as the long sample except for the image, so only the aspect ratio differs.
 */
val previewGoodsPanelDataAspectRatio1 = previewGoodsPanelDataLongValue.copy(
    imageInfo = previewGoodsImageInfoAspectRatio1
)

/**
 * No discount: both discounted prices are null while the regular pair is set.
 */
val previewGoodsPanelDataNotSale = GoodsPanelData(
    code = "000001",
    imageInfo = previewGoodsImageInfoAspectRatio2,
    name = GoodsName("豚しゃぶのラーメンサラダ"),
    isFavorite = true,
    isSentensousha = false,
    isGroceryApp = false,
    isSejDelivery = true,
    isSchedule = false,
    tax8IncPrice = Price(278),
    tax8ExcPrice = Price(300),
    discountedTax8IncPrice = null,
    discountedTax8ExcPrice = null
)

/**
 * Both pairs differ by 8% tax: 140 × 1.08 = 151.2, kept as 151, and 100 × 1.08 = 108.
 */
val previewGoodsPanelDataSale = GoodsPanelData(
    code = "000002",
    imageInfo = previewGoodsImageInfoAspectRatio2,
    name = GoodsName("手巻おにぎり炭火焼熟成　紅しゃけ"),
    isFavorite = false,
    isSentensousha = false,
    isGroceryApp = false,
    isSejDelivery = false,
    isSchedule = true,
    tax8IncPrice = Price(140),
    tax8ExcPrice = Price(151),
    discountedTax8IncPrice = Price(100),
    discountedTax8ExcPrice = Price(108)
)

/**
 * Pairs also follow 8%: 540 × 1.08 = 583.2 gives 583, and 500 × 1.08 = 540.
 */
val previewGoodsPanelDataPriceChanged = GoodsPanelData(
    code = "000003",
    imageInfo = previewGoodsImageInfoAspectRatio2,
    name = GoodsName("炭火焼き牛カルビ弁当"),
    isFavorite = false,
    isSentensousha = false,
    isGroceryApp = false,
    isSejDelivery = false,
    isSchedule = false,
    tax8IncPrice = Price(540),
    tax8ExcPrice = Price(583),
    discountedTax8IncPrice = Price(500),
    discountedTax8ExcPrice = Price(540)
)

/**
 * Only sample with isSentensousha set, and it has no discounted prices.
 */
val previewGoodsPanelDataLiquor = GoodsPanelData(
    code = "000004",
    imageInfo = previewGoodsImageInfoAspectRatio2,
    name = GoodsName("７Ｐザ・ブリュー糖質７０％オフ　３５０ＭＬ"),
    isFavorite = false,
    isSentensousha = true,
    isGroceryApp = false,
    isSejDelivery = false,
    isSchedule = false,
    tax8IncPrice = Price(148),
    tax8ExcPrice = Price(162),
    discountedTax8IncPrice = null,
    discountedTax8ExcPrice = null
)

/**
 * Only sample without tax8IncPrice, so just the 500 tax-excluded price is set; isGroceryApp is
 * true only here.
 */
val previewGoodsPanelDataCigarette = GoodsPanelData(
    code = "000005",
    imageInfo = previewGoodsImageInfoAspectRatio2,
    name = GoodsName("メビウス"),
    isFavorite = true,
    isSentensousha = false,
    isGroceryApp = true,
    isSejDelivery = true,
    isSchedule = false,
    tax8IncPrice = null,
    tax8ExcPrice = Price(500),
    discountedTax8IncPrice = null,
    discountedTax8ExcPrice = null
)

/**
 * Leaves out ShortValue, Sale and AspectRatio1, but keeps LongValue, so each row holds one
 * overlong entry.
 */
val previewGoodsPanelDataList = listOf(
    previewGoodsPanelDataNotSale,
    previewGoodsPanelDataLongValue,
    previewGoodsPanelDataPriceChanged,
    previewGoodsPanelDataLiquor,
    previewGoodsPanelDataCigarette
)
