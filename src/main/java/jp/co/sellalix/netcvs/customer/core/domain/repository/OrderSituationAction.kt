/*
 * Closed set of three singleton actions, so a when over them can be exhaustive.
 */
package jp.co.sellalix.netcvs.customer.core.domain.repository

/**
 * updateLocalOrderSituationの結果として返される、実行すべきアクション
 */
sealed interface OrderSituationAction {
    object ShowG27Modal : OrderSituationAction
    object ShowG27ButtonWithBadge : OrderSituationAction
    object NoAction : OrderSituationAction
}
