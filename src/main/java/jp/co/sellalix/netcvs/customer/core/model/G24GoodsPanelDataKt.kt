/*
 * Fixed sample goods panels for previews, built with positional arguments in the constructors'
 * parameter order. Reordering the parameters of G24GoodsPanelData or GoodsPriceData silently
 * changes what each sample means.
 */
@file:JvmName("G24GoodsPanelDataKt")

package jp.co.sellalix.netcvs.customer.core.model

import jp.co.sellalix.netcvs.customer.core.model.domain.Price

/**
 * A single panel with an empty code and the default quantity of 0. Its price data passes true as
 * the third argument and nonzero final prices, which differs from the later list samples.
 */
val previewG24GoodsPanelData =  G24GoodsPanelData(
    "",
    previewGoodsImageInfoAspectRatio1,
    "豚しゃぶの\nラーメンサラダ",
    false,
    false,
    false,
    GoodsPriceData(Price(278), Price(300), true, false, Price(100), Price(108)),
)

/**
 * Four panels with codes 000001 to 000004, each with a quantity of 1. Only the first repeats the
 * single sample's price data; the others pass false and Price(0) for the final two prices.
 */
val previewG24GoodsPanelDataList: List<G24GoodsPanelData> = listOf(
    G24GoodsPanelData(
        "000001",
        previewGoodsImageInfoAspectRatio1,
        "豚しゃぶの\nラーメンサラダ",
        false,
        false,
        false,
        GoodsPriceData(Price(278), Price(300), true, false, Price(100), Price(108)),
        1,
    ),
    G24GoodsPanelData(
        "000002",
        previewGoodsImageInfoAspectRatio1,
        "手巻おにぎり\n炭火焼熟成　紅しゃけ",
        false,
        false,
        false,
        GoodsPriceData(Price(140), Price(151), false, false, Price(0), Price(0)),
        1,
    ),
    G24GoodsPanelData(
        "000003",
        previewGoodsImageInfoAspectRatio1,
        "炭火焼き\n牛カルビ弁当",
        false,
        false,
        false,
        GoodsPriceData(Price(540), Price(583), false, false, Price(0), Price(0)),
        1,
    ),
    G24GoodsPanelData(
        "000004",
        previewGoodsImageInfoAspectRatio1,
        "７Ｐザ・ブリュー糖質\n７０％オフ　３５０ＭＬ",
        false,
        false,
        false,
        GoodsPriceData(Price(148), Price(162), false, false, Price(0), Price(0)),
        1,
    ),
)
