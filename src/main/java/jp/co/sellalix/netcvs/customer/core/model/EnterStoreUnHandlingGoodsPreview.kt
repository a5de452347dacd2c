/*
 * Provides a fixed EnterStoreUnHandlingGoods sample with a goods code and product name.
 */
@file:JvmName("EnterStoreUnHandlingGoodsKt")

package jp.co.sellalix.netcvs.customer.core.model

import jp.co.sellalix.netcvs.customer.core.model.domain.GoodsName

val previewEnterStoreUnHandlingGoods: EnterStoreUnHandlingGoods = EnterStoreUnHandlingGoods(
    goodsCd = "001234",
    goodsName = GoodsName("７Ｐザ・ブリュー糖質７０％オフ　３５０ＭＬ"),
)
