/*
 * Converts an API response item into the app's model of goods that cannot be handled. The goods
 * code is copied unchanged and the plain name is wrapped in GoodsName.
 */
package jp.co.sellalix.netcvs.customer.core.model

import jp.co.sellalix.netcvs.customer.core.model.domain.GoodsName
import jp.co.sellalix.netcvs.customer.core.openapi.response.EnterStoreUnHandlingGoodsListModel

/**
 * 来店予約商品取扱不可商品情報
 */
data class EnterStoreUnHandlingGoods(
    /**
     * OMS商品コード
     */
    val goodsCd: String,

    /**
     * 商品名
     */
    val goodsName: GoodsName,
) {
    companion object {
        fun of(value: EnterStoreUnHandlingGoodsListModel): EnterStoreUnHandlingGoods {
            return EnterStoreUnHandlingGoods(
                goodsCd = value.goodsCd,
                goodsName = GoodsName(value.goodsName),
            )
        }
    }

}
