/*
 * Maps one JSON object to a Moshi-annotated Kotlin data class that carries a family and first
 * name, postal code, first address line, three phone number parts, an attached flag, a
 * tax-excluded delivery fee and a transaction token, plus optional prefecture, further address
 * lines, payment type, card number and token, name error flags and coordinates.
 */
package jp.co.sellalix.netcvs.customer.core.openapi.response

import com.squareup.moshi.Json

data class COR007RequestModel(
    @Json(name = "familyName")
    val familyName: String,
    @Json(name = "firstName")
    val firstName: String,
    @Json(name = "postalCd")
    val postalCd: String,
    @Json(name = "address1")
    val address1: String,
    @Json(name = "telNo1")
    val telNo1: String,
    @Json(name = "telNo2")
    val telNo2: String,
    @Json(name = "telNo3")
    val telNo3: String,
    @Json(name = "attachedFlg")
    val attachedFlg: Boolean,
    @Json(name = "taxExDeliveryFee")
    val taxExDeliveryFee: Int,
    @Json(name = "requestTransactionToken")
    val requestTransactionToken: String,

    @Json(name = "prefecture")
    val prefecture: String? = null,
    @Json(name = "address")
    val address: String? = null,
    @Json(name = "address2")
    val address2: String? = null,
    @Json(name = "address3")
    val address3: String? = null,
    @Json(name = "address4")
    val address4: String? = null,
    @Json(name = "address5")
    val address5: String? = null,
    @Json(name = "paymentType")
    val paymentType: String? = null,
    @Json(name = "crdtCardSeqNo")
    val crdtCardSeqNo: Int? = null,
    @Json(name = "familyNameErrorFlg")
    val familyNameErrorFlg: Boolean? = null,
    @Json(name = "firstNameErrorFlg")
    val firstNameErrorFlg: Boolean? = null,
    @Json(name = "latitude")
    val latitude: String? = null,
    @Json(name = "longitude")
    val longitude: String? = null,
    @Json(name = "cardInfoToken")
    val cardInfoToken: String? = null
)
