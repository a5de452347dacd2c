/*
 * Converts the review response into a model with a parsed timestamp and a review item list that is
 * never null.
 */
package jp.co.sellalix.netcvs.customer.core.model

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

import jp.co.sellalix.netcvs.customer.core.openapi.response.COR021ResponseModel

data class CustomerReviewInfo(
    val stockCheckFirstTimestamp: LocalDateTime? = null,//初回在庫確認タイムスタンプ
    val deliveryOrderId: String? = null,//配送注文ID
    val reviewItemList: List<ReviewItem>
) {
    companion object {
        fun of(value: COR021ResponseModel): CustomerReviewInfo = CustomerReviewInfo(
            stockCheckFirstTimestamp = value.stockCheckFirstTimestamp?.let {
                // The text must match "yyyy-MM-dd HH:mm" exactly; added seconds or a T separator
                // make parse throw, which aborts the whole conversion.
                LocalDateTime.parse(it,
                    DateTimeFormatter.ofPattern(/* pattern = */ "yyyy-MM-dd HH:mm")
                )
            },
            deliveryOrderId = value.deliveryOrderId,
            reviewItemList = value.reviewItemList?.map {
                ReviewItem.of(it)
            } ?: emptyList(),
        )
    }
}
