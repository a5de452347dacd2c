package jp.co.sellalix.netcvs.customer.core.openapi.response

import json.JsonName

data class GoodsListForCategorySearchRowModel(
    @JsonName(name = "goodsCd") val goodsCd: String,
    @JsonName(name = "categoryCodeSetList") val categoryCodeSetList: List<CategoryCodeSetListRowModel>,
    @JsonName(name = "pma") val pma: String,
    @JsonName(name = "infoSeparation") val infoSeparation: String,
    @JsonName(name = "smallSeparation") val smallSeparation: String,
    @JsonName(name = "goodsName") val goodsName: String,
    @JsonName(name = "taxExDispPrice") val taxExDispPrice: Int,
    @JsonName(name = "taxInDispPrice") val taxInDispPrice: Double,
    @JsonName(name = "liquorFlag") val liquorFlag: Boolean,
    @JsonName(name = "newGoodsFlag") val newGoodsFlag: Boolean,
    @JsonName(name = "saleGoodsFlag") val saleGoodsFlag: Boolean,
    @JsonName(name = "cigaretteFlag") val cigaretteFlag: Boolean,
    @JsonName(name = "favoriteFlag") val favoriteFlag: Boolean,
    @JsonName(name = "goodsImgName") val goodsImgName: String? = null,
    @JsonName(name = "priceChangedGoods") val priceChangedGoods: PriceChangedGoodsModel? = null,
    @JsonName(name = "sorting") val sorting: String? = null,
    @JsonName(name = "goodsRank") val goodsRank: String? = null,
    @JsonName(name = "customerReleaseDiv") val customerReleaseDiv: String? = null,
    @JsonName(name = "customerGoodsImgName") val customerGoodsImgName: String? = null,
    @JsonName(name = "sevenNowGoodsImgName") val sevenNowGoodsImgName: String? = null
)
