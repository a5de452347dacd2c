package jp.co.sellalix.netcvs.customer.core.openapi.response

import serialization.JsonName

data class CartInitGoodsInfoModel (

  @JsonName(name = "storeNo")
  val storeNo: String? = null,

  @JsonName(name = "goodsCd")
  val goodsCd: String? = null,

  @JsonName(name = "taxExPrice")
  val taxExPrice: String? = null,

  @JsonName(name = "taxInPrice")
  val taxInPrice: String? = null,

  @JsonName(name = "taxInPriceDecimal")
  val taxInPriceDecimal: String? = null,

  @JsonName(name = "goodsImage")
  val goodsImage: String? = null,

  @JsonName(name = "goodsRank")
  val goodsRank: String? = null,

  @JsonName(name = "newGoodsFlg")
  val newGoodsFlg: Boolean? = null,

  @JsonName(name = "specificMaterialsFlg")
  val specificMaterialsFlg: Boolean? = null,

  @JsonName(name = "goodsName")
  val goodsName: String? = null,

  @JsonName(name = "goodsDispStartDate")
  val goodsDispStartDate: String? = null,

  @JsonName(name = "goodsDispEndDate")
  val goodsDispEndDate: String? = null,

  @JsonName(name = "dispPriorityKind")
  val dispPriorityKind: String? = null,

  @JsonName(name = "quantity")
  val quantity: Int? = null,

  @JsonName(name = "liquorFlg")
  val liquorFlg: Boolean? = null,

  @JsonName(name = "recommendedTaxExPrice")
  val recommendedTaxExPrice: String? = null,

  @JsonName(name = "recommendedTaxInPrice")
  val recommendedTaxInPrice: String? = null,

  @JsonName(name = "recommendedTaxInPriceDecimal")
  val recommendedTaxInPriceDecimal: String? = null,

  @JsonName(name = "discountFlg")
  val discountFlg: Boolean? = null,

  @JsonName(name = "taxRate")
  val taxRate: String? = null,

  @JsonName(name = "taxType")
  val taxType: String? = null,

  @JsonName(name = "addGoodsTimestamp")
  val addGoodsTimestamp: String? = null,

  @JsonName(name = "addGoodsQuantity")
  val addGoodsQuantity: Int? = null,

  @JsonName(name = "pickedGoodsQuantity")
  val pickedGoodsQuantity: Int? = null,

  @JsonName(name = "pma")
  val pma: String? = null,

  @JsonName(name = "infoSeparation")
  val infoSeparation: String? = null,

  @JsonName(name = "smallSeparation")
  val smallSeparation: String? = null,

  @JsonName(name = "sorting")
  val sorting: String? = null,

  @JsonName(name = "goodsHandlingDisableError")
  val goodsHandlingDisableError: String? = null,

  @JsonName(name = "serviceFeeExTaxExPrice")
  val serviceFeeExTaxExPrice: String? = null,

  @JsonName(name = "serviceFeeExTaxInPrice")
  val serviceFeeExTaxInPrice: String? = null,

  @JsonName(name = "licenseGoods")
  val licenseGoods: String? = null,

  @JsonName(name = "customerReleaseDiv")
  val customerReleaseDiv: String? = null,

  @JsonName(name = "customerGoodsImage")
  val customerGoodsImage: String? = null,

  @JsonName(name = "customerGoodsName")
  val customerGoodsName: String? = null,

  @JsonName(name = "customerDisplayGoodsName")
  val customerDisplayGoodsName: String? = null,

  @JsonName(name = "sevenNowGoodsImgName")
  val sevenNowGoodsImgName: String? = null,

  @JsonName(name = "favoriteFlg")
  val favoriteFlg: Boolean? = null,

  @JsonName(name = "cigaretteFlg")
  val cigaretteFlg: Boolean? = null

)
