/*
 * Preview cart built from previewReCalcTotalBean and a single-item goods list.
 */
@file:JvmName("CartInfoKt")

package jp.co.sellalix.netcvs.customer.core.model

val previewCartInitGoodsInfoList = listOf(CartInitGoodsInfo(goodsCd = "000002", goodsName = "手巻おにぎり炭火焼熟成　紅しゃけ", quantity = 1))

/**
 * The same one-item list fills both addGoodsInfoList and pickedGoodsList.
 */
val previewCartInfo: CartInfo = CartInfo(
    reorderFlg = true,
    reCalcTotalBean = previewReCalcTotalBean,
    addGoodsInfoList = previewCartInitGoodsInfoList,
    pickedGoodsList = previewCartInitGoodsInfoList,
    liquorFlg = false
)
