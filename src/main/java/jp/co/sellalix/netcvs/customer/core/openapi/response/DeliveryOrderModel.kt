/*
 * Holds one delivery order as read from a JSON response through Moshi, with each property bound to
 * the JSON key of the same name by its @Json annotation. No parsing happens here: timestamps,
 * dates, time windows, coordinates and postal codes all stay as the raw strings the response
 * carries, so any code that compares or formats them must convert them itself. Only the two
 * estimated relative time bounds are read as integers.
 */
package jp.co.sellalix.netcvs.customer.core.openapi.response

import com.squareup.moshi.Json

/**
 * Every property is nullable and defaults to null, so an instance can be built with any subset of
 * fields, and a null JSON value maps without error. Readers must therefore null-check each field
 * before use, including deliveryOrderId. Being a data class, equality and hashCode compare all
 * properties, and copy can change one field, such as deliveryStatus, while keeping the rest. The
 * address appears several ways, as deliveryAddress, as address1 to address5 with postalCode and
 * prefectures, and under the proost prefix, and the class does not keep them consistent with each
 * other.
 */
data class DeliveryOrderModel(
    @Json(name = "deliveryOrderId") val deliveryOrderId: String? = null,
    @Json(name = "telNo") val telNo: String? = null,
    @Json(name = "deliveryName") val deliveryName: String? = null,
    @Json(name = "deliveryAddress") val deliveryAddress: String? = null,
    @Json(name = "deliveryStatus") val deliveryStatus: String? = null,
    @Json(name = "orderTimestamp") val orderTimestamp: String? = null,
    @Json(name = "orderMethod") val orderMethod: String? = null,
    @Json(name = "deliveryCompletionTimestamp") val deliveryCompletionTimestamp: String? = null,
    @Json(name = "deliveryStartTimestamp") val deliveryStartTimestamp: String? = null,
    @Json(name = "address1") val address1: String? = null,
    @Json(name = "address2") val address2: String? = null,
    @Json(name = "address3") val address3: String? = null,
    @Json(name = "address4") val address4: String? = null,
    @Json(name = "address5") val address5: String? = null,
    @Json(name = "postalCode") val postalCode: String? = null,
    @Json(name = "prefectures") val prefectures: String? = null,
    @Json(name = "deliveryFamilyName") val deliveryFamilyName: String? = null,
    @Json(name = "deliveryGivenName") val deliveryGivenName: String? = null,
    @Json(name = "telNo1") val telNo1: String? = null,
    @Json(name = "telNo2") val telNo2: String? = null,
    @Json(name = "telNo3") val telNo3: String? = null,
    @Json(name = "pendDeliveryDate") val pendDeliveryDate: String? = null,
    @Json(name = "pendDeliveryTimeCd") val pendDeliveryTimeCd: String? = null,
    @Json(name = "pendDeliveryTimeStart") val pendDeliveryTimeStart: String? = null,
    @Json(name = "pendDeliveryTimeEnd") val pendDeliveryTimeEnd: String? = null,
    @Json(name = "confirmDeliveryDate") val confirmDeliveryDate: String? = null,
    @Json(name = "confirmDeliveryTimeCd") val confirmDeliveryTimeCd: String? = null,
    @Json(name = "confirmDeliveryTimeStart") val confirmDeliveryTimeStart: String? = null,
    @Json(name = "confirmDeliveryTimeEnd") val confirmDeliveryTimeEnd: String? = null,
    @Json(name = "updateTimestamp") val updateTimestamp: String? = null,
    @Json(name = "deliveryType") val deliveryType: String? = null,
    @Json(name = "deliAcceptionSystemCd") val deliAcceptionSystemCd: String? = null,
    @Json(name = "deliAcceptionSystemName") val deliAcceptionSystemName: String? = null,
    @Json(name = "deliveryCompanyType") val deliveryCompanyType: String? = null,
    @Json(name = "proostPostalCode") val proostPostalCode: String? = null,
    @Json(name = "proostPrefectures") val proostPrefectures: String? = null,
    @Json(name = "proostMunicipality") val proostMunicipality: String? = null,
    @Json(name = "proostAddress") val proostAddress: String? = null,
    @Json(name = "proostBuilding") val proostBuilding: String? = null,
    @Json(name = "deliveryLatitude") val deliveryLatitude: String? = null,
    @Json(name = "deliveryLongitude") val deliveryLongitude: String? = null,
    @Json(name = "deliveryGeography") val deliveryGeography: String? = null,
    @Json(name = "estimatedRelativeTimeFrom") val estimatedRelativeTimeFrom: Int? = null,
    @Json(name = "estimatedRelativeTimeTo") val estimatedRelativeTimeTo: Int? = null,
    @Json(name = "deliveryStaffPositionUrl") val deliveryStaffPositionUrl: String? = null
)
