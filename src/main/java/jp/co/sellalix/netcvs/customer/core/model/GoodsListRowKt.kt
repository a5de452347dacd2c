/*
 * Holds a fixed sample goods row built from literal values, for use where a filled-in GoodsListRow
 * is needed without a response; JvmName sets the Java class name for this file's top-level
 * members.
 */
@file:JvmName("GoodsListRowKt")

package jp.co.sellalix.netcvs.customer.core.model

import jp.co.sellalix.netcvs.customer.core.model.domain.GoodsName
import jp.co.sellalix.netcvs.customer.core.model.domain.Price
import jp.co.sellalix.netcvs.customer.core.model.domain.S3ImageUrl

/**
 * Only the name, the two display prices and the main image are set; every optional field is null,
 * and the category list, pma and separations are empty.
 */
val previewGoodsListRow = GoodsListRow(
    goodsCd = "000002",
    categoryCodeSetList = emptyList(),
    pma = "",
    infoSeparation = "",
    smallSeparation = "",
    goodsName = GoodsName("手巻おにぎり炭火焼熟成　紅しゃけ"),
    taxExDispPrice = Price(200),
    taxInDispPrice = Price(220),
    taxExChangedPrice = null,
    taxInChangedPrice = null,
    liquorFlag = false,
    newGoodsFlag = false,
    saleGoodsFlag = false,
    cigaretteFlag = false,
    favoriteFlag = false,
    goodsImgName = S3ImageUrl("/goods_img/CUS0480740004.JPG"),
    sorting = null,
    goodsRank = null,
    customerReleaseDiv = null,
    customerGoodsImgName = null,
    sevenNowGoodsImgName = null
)
