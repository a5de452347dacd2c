/*
 * Defines an instance with every field null, matching what of(null) produces.
 */
@file:JvmName("FailureCodeSettlementResponseKt")

package jp.co.sellalix.netcvs.customer.core.model

val previewFailureCodeSettlementResponse = FailureCodeSettlementResponse(
    deliveryOrderId = null,
    message = null,
    retry = null
)
