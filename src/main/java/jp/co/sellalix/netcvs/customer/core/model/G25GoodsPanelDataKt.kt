/*
 * Provides fixed sample panels for previews: one single panel and a list of three. The JvmName
 * annotation sets the Java-visible class name for these top-level values to G25GoodsPanelDataKt.
 * Every sample uses previewGoodsImageInfoAspectRatio1 for its image and the same six price
 * arguments apart from the discount flag.
 */
@file:JvmName("G25GoodsPanelDataKt")

package jp.co.sellalix.netcvs.customer.core.model

import jp.co.sellalix.netcvs.customer.core.model.domain.GoodsName
import jp.co.sellalix.netcvs.customer.core.model.domain.Price

/**
 * This sample is a single panel in the Reorder section with pickingStatus "2", pickingCount 1,
 * goodsCount 3 and the discount flag off.
 */
val previewG25GoodsPanelData = G25GoodsPanelData(
    code = "001",
    imageUrl = previewGoodsImageInfoAspectRatio1,
    name = GoodsName("豚しゃぶのラーメンサラダ"),
    isFavorite = false,
    isReducedTax = false,
    showNewLabel = false,
    showNoHandlingLabel = false,
    showNoStockLabel = false,
    priceData = GoodsPriceData(
        Price(278),
        Price(300),
        false,
        false,
        Price(100),
        Price(110),
    ),
    taxInPrice = "",
    taxType = "7",
    pickingStatus = "2",
    pickingCount = 1,
    shopServiceSection = GoodsSectionState.Reorder,
    goodsCount = 3
)

/**
 * The first entry has a long name with a line break, the discount flag off, the Reorder section
 * and goodsCount 1. The second and third entries both use code "002", the discount flag on and the
 * WaitingArrive section. Those two differ only in pickingStatus ("" and "2") and goodsCount (2 and
 * 0), so code does not identify an entry uniquely in this list.
 */
val previewG25GoodsPanelDataList = listOf(
    G25GoodsPanelData(
        code = "001",
        imageUrl = previewGoodsImageInfoAspectRatio1,
        name = GoodsName("豚しゃぶの\nラーメンサラダですううううううううううううううう"),
        isFavorite = false,
        isReducedTax = false,
        showNewLabel = false,
        showNoHandlingLabel = false,
        showNoStockLabel = false,
        priceData = GoodsPriceData(
            Price(278),
            Price(300),
            false,
            false,
            Price(100),
            Price(110),
        ),
        taxInPrice = "",
        taxType = "7",
        pickingStatus = "",
        pickingCount = 0,
        shopServiceSection = GoodsSectionState.Reorder,
        goodsCount = 1
    ),
    G25GoodsPanelData(
        code = "002",
        imageUrl = previewGoodsImageInfoAspectRatio1,
        name = GoodsName("豚しゃぶの\nラーメンサラダ"),
        isFavorite = false,
        isReducedTax = false,
        showNewLabel = false,
        showNoHandlingLabel = false,
        showNoStockLabel = false,
        priceData = GoodsPriceData(
            Price(278),
            Price(300),
            true,
            false,
            Price(100),
            Price(110),
        ),
        taxInPrice = "",
        taxType = "",
        pickingStatus = "",
        pickingCount = 0,
        shopServiceSection = GoodsSectionState.WaitingArrive,
        goodsCount = 2
    ),
    G25GoodsPanelData(
        code = "002",
        imageUrl = previewGoodsImageInfoAspectRatio1,
        name = GoodsName("豚しゃぶの\nラーメンサラダ"),
        isFavorite = false,
        isReducedTax = false,
        showNewLabel = false,
        showNoHandlingLabel = false,
        showNoStockLabel = false,
        priceData = GoodsPriceData(
            Price(278),
            Price(300),
            true,
            false,
            Price(100),
            Price(110),
        ),
        taxInPrice = "",
        taxType = "",
        pickingStatus = "2",
        pickingCount = 0,
        shopServiceSection = GoodsSectionState.WaitingArrive,
        goodsCount = 0
    ),
)
