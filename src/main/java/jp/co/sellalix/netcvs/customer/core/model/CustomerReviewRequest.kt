/*
 * Holds a delivery order's review results and converts them into the COR022RequestModel for the
 * API layer, mapping each ReviewResult through its toReviewResultModel.
 */
package jp.co.sellalix.netcvs.customer.core.model

import jp.co.sellalix.netcvs.customer.core.openapi.response.COR022RequestModel

/**
 * 総合評価な評価内容のリクエスト
 *    deliveryOrderId	    Y	配送オーダーID
 *    reviewResultList	    Y	評価内容の一覧
 */
data class CustomerReviewRequest(
    val deliveryOrderId: String,
    val reviewResultList: List<ReviewResult>
) {
    /**
     * The list order is kept, and an empty list maps to an empty list.
     */
    fun toCOR022RequestModel(): COR022RequestModel {
        return COR022RequestModel(
            deliveryOrderId = deliveryOrderId, reviewResultList =
            reviewResultList.map(ReviewResult::toReviewResultModel)
        )
    }
}
