/*
 * Holds a cart response mapped by Moshi: reorder and liquor flags, a recalculated total and two
 * goods lists, all nullable with null defaults.
 */
package jp.co.sellalix.netcvs.customer.core.openapi.response

import com.squareup.moshi.Json

/**
 * Both goods lists use CartInitGoodsInfoModel as their element type, so added and picked items
 * have the same shape.
 */
data class CartInfoModel(

    /** 再注文フラグ */
    @Json(name = "reorderFlg")
    val reorderFlg: Boolean? = null,

    /** 合計情報 */
    @Json(name = "reCalcTotalBean")
    val reCalcTotalBean: ReCalcTotalBeanModel? = null,

    @Json(name = "addGoodsInfoList")
    val addGoodsInfoList: List<CartInitGoodsInfoModel>? = null,

    @Json(name = "pickedGoodsList")
    val pickedGoodsList: List<CartInitGoodsInfoModel>? = null,

    /** 酒類フラグ */
    @Json(name = "liquorFlg")
    val liquorFlg: Boolean? = null
)
