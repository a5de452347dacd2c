package jp.co.sellalix.netcvs.customer.core.openapi.response

import eb.j_2

/**
 * The first thirteen properties have no default and must always be supplied; the last seven
 * default to null and may be omitted. The tax-exclusive price is an Int, but the tax-inclusive
 * price is a Double and can hold fractions.
 */
data class GoodsListRowModel(
    @j_2(name = "goodsCd") val goodsCd: String,
    @j_2(name = "categoryCodeSetList") val categoryCodeSetList: List<CategoryCodeSetListRowModel>,
    @j_2(name = "pma") val pma: String,
    @j_2(name = "infoSeparation") val infoSeparation: String,
    @j_2(name = "smallSeparation") val smallSeparation: String,
    @j_2(name = "goodsName") val goodsName: String,
    @j_2(name = "taxExDispPrice") val taxExDispPrice: Int,
    @j_2(name = "taxInDispPrice") val taxInDispPrice: Double,
    @j_2(name = "liquorFlag") val liquorFlag: Boolean,
    @j_2(name = "newGoodsFlag") val newGoodsFlag: Boolean,
    @j_2(name = "saleGoodsFlag") val saleGoodsFlag: Boolean,
    @j_2(name = "cigaretteFlag") val cigaretteFlag: Boolean,
    @j_2(name = "favoriteFlag") val favoriteFlag: Boolean,
    @j_2(name = "goodsImgName") val goodsImgName: String? = null,
    @j_2(name = "priceChangedGoods") val priceChangedGoods: PriceChangedGoodsInfoIntoGoodsListModel? = null,
    @j_2(name = "sorting") val sorting: String? = null,
    @j_2(name = "goodsRank") val goodsRank: String? = null,
    @j_2(name = "customerReleaseDiv") val customerReleaseDiv: String? = null,
    @j_2(name = "customerGoodsImgName") val customerGoodsImgName: String? = null,
    @j_2(name = "sevenNowGoodsImgName") val sevenNowGoodsImgName: String? = null

)
