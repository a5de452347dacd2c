/*
 * Sample GoodsDetailedInfo for previews. It uses a fixed code and name, two equal prices of 1000,
 * and the shared preview allergen, nutrient and raw-material fixtures. Most other fields are empty
 * strings, false, null or 0.0.
 */
package jp.co.sellalix.netcvs.customer.core.model

import jp.co.sellalix.netcvs.customer.core.model.domain.GoodsName
import jp.co.sellalix.netcvs.customer.core.model.domain.Price
import jp.co.sellalix.netcvs.customer.core.model.domain.S3ImageUrl
import jp.co.sellalix.netcvs.customer.core.model.domain.previewNutrient
import jp.co.sellalix.netcvs.customer.core.model.domain.previewRawMaterial

/**
 * Arguments are positional, so reordering the GoodsDetailedInfo constructor moves these values
 * into other fields, unnoticed wherever the types still match.
 */
val previewGoodsDetailedInfo = GoodsDetailedInfo(
    "1234",
    GoodsName("豚しゃぶのラーメンパスタ"),
    true,
    true,
    previewSpecificAllergen,
    "",
    "",
    "",
    "",
    true,
    "",
    previewSubSpecificAllergen,
    false,
    false,
    "",
    Price(1000),
    Price(1000),
    false,
    "",
    0.0,
    true,
    null,
    null,
    S3ImageUrl("value.customerGoodsImgName"),
    null,
    null,
    "飲みごたえがとても良い",
    previewNutrient,
    null,
    previewRawMaterial,
    null,
    null
)
