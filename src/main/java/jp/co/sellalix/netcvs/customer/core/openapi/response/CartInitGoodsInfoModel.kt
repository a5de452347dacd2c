/*
 * Holds one goods entry of a cart-initialisation response, decoded from JSON by Moshi, where each
 * @Json name maps a key onto the property of the same name. No logic lives here: callers read the
 * values after decoding, and the data class supplies equals, hashCode, toString and copy over all
 * properties.
 */
package jp.co.sellalix.netcvs.customer.core.openapi.response

import com.squareup.moshi.Json

/**
 * Every parameter is nullable with a null default, so a key that is absent or null in the JSON
 * yields null, and a no-argument construction gives an all-null entry; readers must null-check
 * each field. Prices, the tax rate and the timestamp are strings, not numbers, so any arithmetic
 * needs parsing first: a taxInPrice of "108" with quantity 2 must be converted before it can give
 * 216. Only quantity, addGoodsQuantity and pickedGoodsQuantity are Int. The flags are nullable
 * Boolean, so null stays distinct from false.
 */
data class CartInitGoodsInfoModel (

  @Json(name = "storeNo")
  val storeNo: String? = null,

  @Json(name = "goodsCd")
  val goodsCd: String? = null,

  @Json(name = "taxExPrice")
  val taxExPrice: String? = null,

  @Json(name = "taxInPrice")
  val taxInPrice: String? = null,

  @Json(name = "taxInPriceDecimal")
  val taxInPriceDecimal: String? = null,

  @Json(name = "goodsImage")
  val goodsImage: String? = null,

  @Json(name = "goodsRank")
  val goodsRank: String? = null,

  @Json(name = "newGoodsFlg")
  val newGoodsFlg: Boolean? = null,

  @Json(name = "specificMaterialsFlg")
  val specificMaterialsFlg: Boolean? = null,

  @Json(name = "goodsName")
  val goodsName: String? = null,

  @Json(name = "goodsDispStartDate")
  val goodsDispStartDate: String? = null,

  @Json(name = "goodsDispEndDate")
  val goodsDispEndDate: String? = null,

  @Json(name = "dispPriorityKind")
  val dispPriorityKind: String? = null,

  @Json(name = "quantity")
  val quantity: Int? = null,

  @Json(name = "liquorFlg")
  val liquorFlg: Boolean? = null,

  @Json(name = "recommendedTaxExPrice")
  val recommendedTaxExPrice: String? = null,

  @Json(name = "recommendedTaxInPrice")
  val recommendedTaxInPrice: String? = null,

  @Json(name = "recommendedTaxInPriceDecimal")
  val recommendedTaxInPriceDecimal: String? = null,

  @Json(name = "discountFlg")
  val discountFlg: Boolean? = null,

  @Json(name = "taxRate")
  val taxRate: String? = null,

  @Json(name = "taxType")
  val taxType: String? = null,

  @Json(name = "addGoodsTimestamp")
  val addGoodsTimestamp: String? = null,

  @Json(name = "addGoodsQuantity")
  val addGoodsQuantity: Int? = null,

  @Json(name = "pickedGoodsQuantity")
  val pickedGoodsQuantity: Int? = null,

  @Json(name = "pma")
  val pma: String? = null,

  @Json(name = "infoSeparation")
  val infoSeparation: String? = null,

  @Json(name = "smallSeparation")
  val smallSeparation: String? = null,

  @Json(name = "sorting")
  val sorting: String? = null,

  @Json(name = "goodsHandlingDisableError")
  val goodsHandlingDisableError: String? = null,

  @Json(name = "serviceFeeExTaxExPrice")
  val serviceFeeExTaxExPrice: String? = null,

  @Json(name = "serviceFeeExTaxInPrice")
  val serviceFeeExTaxInPrice: String? = null,

  @Json(name = "licenseGoods")
  val licenseGoods: String? = null,

  @Json(name = "customerReleaseDiv")
  val customerReleaseDiv: String? = null,

  @Json(name = "customerGoodsImage")
  val customerGoodsImage: String? = null,

  @Json(name = "customerGoodsName")
  val customerGoodsName: String? = null,

  @Json(name = "customerDisplayGoodsName")
  val customerDisplayGoodsName: String? = null,

  @Json(name = "sevenNowGoodsImgName")
  val sevenNowGoodsImgName: String? = null,

  @Json(name = "favoriteFlg")
  val favoriteFlg: Boolean? = null,

  @Json(name = "cigaretteFlg")
  val cigaretteFlg: Boolean? = null

)
