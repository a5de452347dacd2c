@file:JvmName("CartInfoKt")

package jp.co.sellalix.netcvs.customer.core.model

/**
 * Preview sample; one goods list fills both added and picked lists.
 */
val previewCartInfo: CartInfo = CartInfo(
    reorderFlg = true,
    reCalcTotalBean = previewReCalcTotalBean,
    addGoodsInfoList = previewCartInitGoodsInfoList,
    pickedGoodsList = previewCartInitGoodsInfoList,
    liquorFlg = false
)
