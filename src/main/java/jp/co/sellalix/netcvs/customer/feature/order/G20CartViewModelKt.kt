/*
 * Checks whether a cart holds reduced-tax goods, returning true when either the added or the
 * picked goods list contains one.
 */
package jp.co.sellalix.netcvs.customer.feature.order

import jp.co.sellalix.netcvs.customer.core.model.CartInfo

// 税区分 "7" / "8" を軽減税率対象として扱う
internal fun CartInfo.hasReducedTaxGoods() = addGoodsInfoList.any {
    it.taxType == "7" || it.taxType == "8"
} || pickedGoodsList.any {
    it.taxType == "7" || it.taxType == "8"
}

private const val KEY_SHOW_G89 = "showG89"

private const val SCREEN_ID_G20 = "g20"
