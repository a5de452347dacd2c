/*
 * Sample review data for previews; its timestamp is read from the clock once, when the property
 * initialises.
 */
@file:JvmName("CustomerReviewInfoKt")

package jp.co.sellalix.netcvs.customer.core.model

import java.time.LocalDateTime

val previewCustomerReviewInfo = CustomerReviewInfo(
    stockCheckFirstTimestamp = LocalDateTime.now(),
    deliveryOrderId = null,
    reviewItemList = previewReviewItemList,

)
