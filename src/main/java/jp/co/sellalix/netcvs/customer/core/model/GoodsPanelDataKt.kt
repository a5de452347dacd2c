/*
 * Builds fixed GoodsPanelData samples, each set up to cover one display case: short and long text,
 * large and fractional prices, discounted and regular pricing, liquor, cigarette, and a second
 * image aspect ratio. Because these are top-level vals, later samples can reuse earlier ones, and
 * the list at the end gathers a subset of them.
 */
package jp.co.sellalix.netcvs.customer.core.model

import jp.co.sellalix.netcvs.customer.core.model.domain.GoodsName
import jp.co.sellalix.netcvs.customer.core.model.domain.Price

/**
 * Minimal case with a short name and every price set, where the discounted prices are half the
 * regular ones (100 to 50, 108 to 54).
 */
val previewGoodsPanelDataShortValue = GoodsPanelData(
    code = "000000",
    imageUrl = previewGoodsImageInfoAspectRatio2,
    name = GoodsName("豚しゃぶ"),
    isFavorite = true,
    isLiquor = false,
    isCigarette = false,
    isNewArrival = true,
    isDiscount = true,
    taxExPrice = Price(100),
    taxInPrice = Price(108),
    discountedTaxExPrice = Price(50),
    discountedTaxInPrice = Price(54)
)

/**
 * Layout stress case with a 35-character full-width name and seven-digit prices, two of which have
 * fractional parts.
 */
val previewGoodsPanelDataLongValue = GoodsPanelData(
    code = "999999",
    imageUrl = previewGoodsImageInfoAspectRatio2,
    name = GoodsName("１２３４５６７８９０１２３４５６７８９０１２３４５６７８９０１２３４５"),
    isFavorite = true,
    isLiquor = false,
    isCigarette = false,
    isNewArrival = true,
    isDiscount = true,
    taxExPrice = Price(8888888),
    taxInPrice = Price(8888888.88),
    discountedTaxExPrice = Price(9999999),
    discountedTaxInPrice = Price(9999999.99)
)

/**
 * Same as the long-value sample except for the image info, so only the aspect ratio differs.
 */
val previewGoodsPanelDataAspectRatio1 = previewGoodsPanelDataLongValue.copy(
    imageUrl = previewGoodsImageInfoAspectRatio1
)

/**
 * Regular price only, with isDiscount false and both discounted prices null.
 */
val previewGoodsPanelDataNotSale = GoodsPanelData(
    code = "000001",
    imageUrl = previewGoodsImageInfoAspectRatio2,
    name = GoodsName("豚しゃぶのラーメンサラダ"),
    isFavorite = true,
    isLiquor = false,
    isCigarette = false,
    isNewArrival = true,
    isDiscount = false,
    taxExPrice = Price(278),
    taxInPrice = Price(300),
    discountedTaxExPrice = null,
    discountedTaxInPrice = null
)

/**
 * Discounted item that is neither a favorite nor new.
 */
val previewGoodsPanelDataSale = GoodsPanelData(
    code = "000002",
    imageUrl = previewGoodsImageInfoAspectRatio2,
    name = GoodsName("手巻おにぎり炭火焼熟成　紅しゃけ"),
    isFavorite = false,
    isLiquor = false,
    isCigarette = false,
    isNewArrival = false,
    isDiscount = true,
    taxExPrice = Price(140),
    taxInPrice = Price(151),
    discountedTaxExPrice = Price(100),
    discountedTaxInPrice = Price(108)
)

/**
 * isDiscount is false even though both discounted prices are set, which covers that combination.
 */
val previewGoodsPanelDataPriceChanged = GoodsPanelData(
    code = "000003",
    imageUrl = previewGoodsImageInfoAspectRatio2,
    name = GoodsName("炭火焼き牛カルビ弁当"),
    isFavorite = false,
    isLiquor = false,
    isCigarette = false,
    isNewArrival = false,
    isDiscount = false,
    taxExPrice = Price(540),
    taxInPrice = Price(583),
    discountedTaxExPrice = Price(500),
    discountedTaxInPrice = Price(540)
)

/**
 * isLiquor is the only category flag set, and there is no discount.
 */
val previewGoodsPanelDataLiquor = GoodsPanelData(
    code = "000004",
    imageUrl = previewGoodsImageInfoAspectRatio2,
    name = GoodsName("７Ｐザ・ブリュー糖質７０％オフ　３５０ＭＬ"),
    isFavorite = false,
    isLiquor = true,
    isCigarette = false,
    isNewArrival = false,
    isDiscount = false,
    taxExPrice = Price(148),
    taxInPrice = Price(162),
    discountedTaxExPrice = null,
    discountedTaxInPrice = null
)

/**
 * taxExPrice is null, so only the tax-inclusive price is left.
 */
val previewGoodsPanelDataCigarette = GoodsPanelData(
    code = "000005",
    imageUrl = previewGoodsImageInfoAspectRatio2,
    name = GoodsName("メビウス"),
    isFavorite = true,
    isLiquor = false,
    isCigarette = true,
    isNewArrival = true,
    isDiscount = false,
    taxExPrice = null,
    taxInPrice = Price(500),
    discountedTaxExPrice = null,
    discountedTaxInPrice = null
)

/**
 * Holds five of the samples in this order and leaves out the short-value, sale and aspect-ratio-1
 * samples.
 */
val previewGoodsPanelDataList = listOf(
    previewGoodsPanelDataNotSale,
    previewGoodsPanelDataLongValue,
    previewGoodsPanelDataPriceChanged,
    previewGoodsPanelDataLiquor,
    previewGoodsPanelDataCigarette
)
