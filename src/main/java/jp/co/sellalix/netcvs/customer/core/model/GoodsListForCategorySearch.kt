/*
 * Holds the result of a category search: a list of category items, a shelf goods count and five
 * display flags for login, liquor and cigarette prompts. The companion factory builds it from the
 * OpenAPI response model, converting each goods entry through CategoryListItem.of. It also copies
 * the count and flags across, so the rest of the app works with this type rather than the response
 * class. The defaults make a no-argument instance an empty result with every flag off.
 */
package jp.co.sellalix.netcvs.customer.core.model

import jp.co.sellalix.netcvs.customer.core.openapi.response.GetGoodsListForCategorySearchResponseCategoryGoodsListModel
import jp.co.sellalix.netcvs.customer.core.openapi.response.GetGoodsListForCategorySearchResponseModel

/**
 * カテゴリ検索する結果
 *
 * @param categoryGoodsList カテゴリ商品リスト
 * @param shelfDisplayGoodsCount 棚の商品数
 * @param loginFlag ログイン判定フラグ
 * @param liquorModalFlag お酒モーダル表示フラグ
 * @param cigaretteModalFlag タバコモーダル表示フラグ
 * @param cigaretteLinkFlag タバコリンク表示フラグ
 * @param liquorPurchaseLoginMessageFlag お酒購入ログインメッセージ表示フラグ
 */
data class GoodsListForCategorySearch(
    val categoryGoodsList: List<CategoryListItem> = listOf(),
    val shelfDisplayGoodsCount: Int = 0,
    val loginFlag: Boolean = false,
    val liquorModalFlag: Boolean = false,
    val cigaretteModalFlag: Boolean = false,
    val cigaretteLinkFlag: Boolean = false,
    val liquorPurchaseLoginMessageFlag: Boolean = false
) {
    companion object {
        /**
         * Maps the goods list one to one and in order, so an empty response list gives an empty
         * categoryGoodsList. The response's liquorModalDispFlag, cigaretteModalDispFlag,
         * cigaretteLinkDisplayFlag and liquorPurchaseLoginMessageDispFlag fields become the
         * shorter flag names here.
         */
        fun of(value: GetGoodsListForCategorySearchResponseModel): GoodsListForCategorySearch {
            return GoodsListForCategorySearch(
                categoryGoodsList = value.categoryGoodsList.map { item: GetGoodsListForCategorySearchResponseCategoryGoodsListModel ->
                    CategoryListItem.of(item)
                },
                shelfDisplayGoodsCount = value.shelfDisplayGoodsCount,
                loginFlag = value.loginFlag,
                liquorModalFlag = value.liquorModalDispFlag,
                cigaretteModalFlag = value.cigaretteModalDispFlag,
                cigaretteLinkFlag = value.cigaretteLinkDisplayFlag,
                liquorPurchaseLoginMessageFlag = value.liquorPurchaseLoginMessageDispFlag
            )
        }
    }
}
