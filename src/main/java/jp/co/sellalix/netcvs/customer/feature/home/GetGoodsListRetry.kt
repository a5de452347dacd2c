/*
 * Captures the arguments of a getGoodsList call so that invoking the object repeats the same
 * paging request.
 */
package jp.co.sellalix.netcvs.customer.feature.home

import jp.co.sellalix.netcvs.customer.core.model.SortType

/**
 * 商品一覧取得のリトライ
 */
class GetGoodsListRetry(
    private val model: G12G28TwoColumnsGoodsViewModel,
    private val screenId: String,
    private val segment: String,
    private val sortType: SortType,
    private val keyword: String?,
) {
    /**
     * Returns as soon as getGoodsList has launched its coroutine, before any page loads.
     */
    suspend operator fun invoke() {
        model.getGoodsList(screenId, segment, sortType, keyword)
    }
}
