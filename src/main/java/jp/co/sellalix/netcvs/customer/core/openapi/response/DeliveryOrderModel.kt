package jp.co.sellalix.netcvs.customer.core.openapi.response

import json.JsonName

/**
 * Every property is nullable and defaults to null, so an instance can be built with any subset of
 * fields, and code reading it must handle null for each one. Each property names its JSON key
 * through JsonName, so a Kotlin property can be renamed without changing that key. Dates, times,
 * timestamps, time codes, latitude and longitude are all kept as raw strings and are not parsed or
 * range-checked here. Only estimatedRelativeTimeFrom and estimatedRelativeTimeTo are numeric, and
 * nothing here requires From to be at most To. As a data class, equality and copy cover all of
 * these fields.
 */
data class DeliveryOrderModel(
    @JsonName(name = "deliveryOrderId") val deliveryOrderId: String? = null,
    @JsonName(name = "telNo") val telNo: String? = null,
    @JsonName(name = "deliveryName") val deliveryName: String? = null,
    @JsonName(name = "deliveryAddress") val deliveryAddress: String? = null,
    @JsonName(name = "deliveryStatus") val deliveryStatus: String? = null,
    @JsonName(name = "orderTimestamp") val orderTimestamp: String? = null,
    @JsonName(name = "orderMethod") val orderMethod: String? = null,
    @JsonName(name = "deliveryCompletionTimestamp") val deliveryCompletionTimestamp: String? = null,
    @JsonName(name = "deliveryStartTimestamp") val deliveryStartTimestamp: String? = null,
    @JsonName(name = "address1") val address1: String? = null,
    @JsonName(name = "address2") val address2: String? = null,
    @JsonName(name = "address3") val address3: String? = null,
    @JsonName(name = "address4") val address4: String? = null,
    @JsonName(name = "address5") val address5: String? = null,
    @JsonName(name = "postalCode") val postalCode: String? = null,
    @JsonName(name = "prefectures") val prefectures: String? = null,
    @JsonName(name = "deliveryFamilyName") val deliveryFamilyName: String? = null,
    @JsonName(name = "deliveryGivenName") val deliveryGivenName: String? = null,
    @JsonName(name = "telNo1") val telNo1: String? = null,
    @JsonName(name = "telNo2") val telNo2: String? = null,
    @JsonName(name = "telNo3") val telNo3: String? = null,
    @JsonName(name = "pendDeliveryDate") val pendDeliveryDate: String? = null,
    @JsonName(name = "pendDeliveryTimeCd") val pendDeliveryTimeCd: String? = null,
    @JsonName(name = "pendDeliveryTimeStart") val pendDeliveryTimeStart: String? = null,
    @JsonName(name = "pendDeliveryTimeEnd") val pendDeliveryTimeEnd: String? = null,
    @JsonName(name = "confirmDeliveryDate") val confirmDeliveryDate: String? = null,
    @JsonName(name = "confirmDeliveryTimeCd") val confirmDeliveryTimeCd: String? = null,
    @JsonName(name = "confirmDeliveryTimeStart") val confirmDeliveryTimeStart: String? = null,
    @JsonName(name = "confirmDeliveryTimeEnd") val confirmDeliveryTimeEnd: String? = null,
    @JsonName(name = "updateTimestamp") val updateTimestamp: String? = null,
    @JsonName(name = "deliveryType") val deliveryType: String? = null,
    @JsonName(name = "deliAcceptionSystemCd") val deliAcceptionSystemCd: String? = null,
    @JsonName(name = "deliAcceptionSystemName") val deliAcceptionSystemName: String? = null,
    @JsonName(name = "deliveryCompanyType") val deliveryCompanyType: String? = null,
    @JsonName(name = "proostPostalCode") val proostPostalCode: String? = null,
    @JsonName(name = "proostPrefectures") val proostPrefectures: String? = null,
    @JsonName(name = "proostMunicipality") val proostMunicipality: String? = null,
    @JsonName(name = "proostAddress") val proostAddress: String? = null,
    @JsonName(name = "proostBuilding") val proostBuilding: String? = null,
    @JsonName(name = "deliveryLatitude") val deliveryLatitude: String? = null,
    @JsonName(name = "deliveryLongitude") val deliveryLongitude: String? = null,
    @JsonName(name = "deliveryGeography") val deliveryGeography: String? = null,
    @JsonName(name = "estimatedRelativeTimeFrom") val estimatedRelativeTimeFrom: Int? = null,
    @JsonName(name = "estimatedRelativeTimeTo") val estimatedRelativeTimeTo: Int? = null,
    @JsonName(name = "deliveryStaffPositionUrl") val deliveryStaffPositionUrl: String? = null
)
