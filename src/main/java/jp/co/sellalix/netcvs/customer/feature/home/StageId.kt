/*
 * Keys for the three recommendation stages in the home feature.
 */
package jp.co.sellalix.netcvs.customer.feature.home

enum class StageId {
    RECOMMEND_HISTORY,
    RECOMMEND_TREND,
    RECOMMEND_CATEGORY
}
