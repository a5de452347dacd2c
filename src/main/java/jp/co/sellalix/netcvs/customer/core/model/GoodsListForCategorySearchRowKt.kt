/*
 * Defines a top-level sample row, built directly through the constructor rather than through of,
 * so no response model is needed.
 */
package jp.co.sellalix.netcvs.customer.core.model

import jp.co.sellalix.netcvs.customer.core.model.domain.GoodsName
import jp.co.sellalix.netcvs.customer.core.model.domain.S3ImageUrl

/**
 * Only the name, both display prices and goodsImage carry real values. The codes and text fields
 * are empty strings, the changed prices are null, and the same category code set row is listed
 * three times.
 */
val previewGoodsListForCategorySearchRow = GoodsListForCategorySearchRow(
    goodsCd = "",
    pma = "",
    infoSeparation = "",
    smallSeparation = "",
    goodsName = GoodsName("おにぎり",),
    taxExDispPrice = 200,
    taxInDispPrice = 200.0,
    liquorFlag = false,
    newGoodsFlag = false,
    saleGoodsFlag = false,
    cigaretteFlag = false,
    favoriteFlag = false,
    goodsImage = S3ImageUrl("おにぎり"),
    taxExChangedPrice = null,
    taxInChangedPrice = null,
    sorting = "",
    goodsRank = "",
    customerReleaseDiv = "",
    customerGoodsImgName = S3ImageUrl(""),
    sevenNowGoodsImgName = S3ImageUrl(""),
    categoryCodeSetList = listOf(
        previewCategoryCodeSetListRow,
        previewCategoryCodeSetListRow,
        previewCategoryCodeSetListRow
    )
)
