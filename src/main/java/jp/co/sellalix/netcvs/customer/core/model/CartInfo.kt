/*
 * Turns a CartInfoModel response into the cart screen's initial state. Missing flags become false
 * and missing lists become empty. Nested items are converted through ReCalcTotalBean.of and
 * CartInitGoodsInfo.of.
 */
package jp.co.sellalix.netcvs.customer.core.model

import jp.co.sellalix.netcvs.customer.core.openapi.response.CartInfoModel

/**
 * カート画面 初期情報
 *
 * @property reorderFlg 再注文フラグ
 * @property reCalcTotalBean モデル：再計算後合計BEANモデル
 * @property addGoodsInfoList 加算レコード情報モデルリスト
 * @property pickedGoodsList 同梱入替商品モデルリスト
 * @property liquorFlg 酒類フラグ
 */
data class CartInfo(
    val reorderFlg: Boolean? = false,
    val reCalcTotalBean: ReCalcTotalBean? = null,
    val addGoodsInfoList: List<CartInitGoodsInfo> = emptyList(),
    val pickedGoodsList: List<CartInitGoodsInfo> = emptyList(),
    val liquorFlg: Boolean = false,
) {
    companion object {
        fun of(value: CartInfoModel): CartInfo {
            return with(value) {
                // Unlike the lists, reCalcTotalBean stays null when the response lacks it. map
                // keeps the response's element order. reorderFlg is declared nullable, but this
                // path never yields null.
                CartInfo(
                    reorderFlg = reorderFlg ?: false,
                    reCalcTotalBean = reCalcTotalBean?.let { bean -> ReCalcTotalBean.of(bean) },
                    addGoodsInfoList = addGoodsInfoList?.map { model -> CartInitGoodsInfo.of(model) } ?: emptyList(),
                    pickedGoodsList = pickedGoodsList?.map { model -> CartInitGoodsInfo.of(model) } ?: emptyList(),
                    liquorFlg = liquorFlg ?: false,
                )
            }
        }
    }
}
