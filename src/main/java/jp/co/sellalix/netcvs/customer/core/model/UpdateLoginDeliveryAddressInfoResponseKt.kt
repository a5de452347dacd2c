/*
 * A single shared preview instance with both its token and its result division set to null.
 */
@file:JvmName("UpdateLoginDeliveryAddressInfoResponseKt")

package jp.co.sellalix.netcvs.customer.core.model

val previewUpdateLoginDeliveryAddressInfoResponse = UpdateLoginDeliveryAddressInfoResponse(
    null,
    null
)
