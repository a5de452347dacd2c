package jp.co.sellalix.netcvs.customer.core.openapi.response

import eb.j_2

/**
 * All fields default to null, so a missing list differs from an empty one, and a missing flag from
 * false.
 */
data class CartInfoModel(

    /** 再注文フラグ */
    @j_2(name = "reorderFlg")
    val reorderFlg: Boolean? = null,

    /** 合計情報 */
    @j_2(name = "reCalcTotalBean")
    val reCalcTotalBean: ReCalcTotalBeanModel? = null,

    @j_2(name = "addGoodsInfoList")
    val addGoodsInfoList: List<CartInitGoodsInfoModel>? = null,

    @j_2(name = "pickedGoodsList")
    val pickedGoodsList: List<CartInitGoodsInfoModel>? = null,

    /** 酒類フラグ */
    @j_2(name = "liquorFlg")
    val liquorFlg: Boolean? = null
)
