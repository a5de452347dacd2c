/*
 * Defines the fixed set of product sort orders, each pairing a Japanese display label with the
 * string sent to the API, and maps API strings back to the matching order. It implements
 * Serializable so a selected order can be written with Java serialization.
 */
package jp.co.sellalix.netcvs.customer.core.model

import java.io.Serializable

sealed class SortType(
    val value: String,
    val apiParameter: String
) : Serializable {
    companion object {
        /**
         * Compares the input with each object's apiParameter in turn; for example "price_asc"
         * gives PriceCheap, while null or any unlisted string gives null.
         */
        fun of(apiParameter: String?): SortType? {
            return when (apiParameter) {
                Trend.apiParameter -> Trend
                PriceCheap.apiParameter -> PriceCheap
                PriceExpensive.apiParameter -> PriceExpensive
                Random.apiParameter -> Random
                BrowsingHistory.apiParameter -> BrowsingHistory
                New.apiParameter -> New
                Recommend.apiParameter -> Recommend
                else -> null
            }
        }
    }

    /**
     * 売れ筋順
     */
    object Trend : SortType(value = "売れ筋順", apiParameter = "trend")

    /**
     * 価格（安い順）
     */
    object PriceCheap : SortType(value = "価格（安い順）", apiParameter = "price_asc")

    /**
     * 価格（高い順）
     */
    object PriceExpensive : SortType(value = "価格（高い順）", apiParameter = "price_desc")

    /**
     * ランダム
     */
    object Random : SortType(value = "ランダム", apiParameter = "random")

    /**
     * 閲覧日時降順
     */
    object BrowsingHistory : SortType(value = "閲覧日時降順", apiParameter = "browsing_history_desc")

    /**
     * 新着順
     */
    object New : SortType(value = "新着順", apiParameter = "new")

    /**
     * おすすめ順
     */
    object Recommend : SortType(value = "おすすめ順", apiParameter = "recommend")
}
