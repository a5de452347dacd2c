/*
 * Sends the order-confirm request again by calling orderConfirmFix and returning its result.
 */
package jp.co.sellalix.netcvs.customer.feature.order

import jp.co.sellalix.netcvs.customer.core.model.OrderConfirmFix

/**
 APIリクエスト再送：注文確定（お届け商品注文確定API）
 */
suspend fun G25OrderConfirmViewModel.orderConfirmFixRetry(): OrderConfirmFix? {
    return orderConfirmFix()
}
