package jp.co.sellalix.netcvs.customer.core.openapi.response

import json.JsonName

/**
 * The first ten properties have no default, so every construction must supply them; the rest
 * default to null and may be left out. As a data class, its equals(), hashCode(), toString() and
 * copy() cover every property, including both tokens.
 */
data class COR007RequestModel(
    @JsonName(name = "familyName")
    val familyName: String,
    @JsonName(name = "firstName")
    val firstName: String,
    @JsonName(name = "postalCd")
    val postalCd: String,
    @JsonName(name = "address1")
    val address1: String,
    @JsonName(name = "telNo1")
    val telNo1: String,
    @JsonName(name = "telNo2")
    val telNo2: String,
    @JsonName(name = "telNo3")
    val telNo3: String,
    @JsonName(name = "attachedFlg")
    val attachedFlg: Boolean,
    @JsonName(name = "taxExDeliveryFee")
    val taxExDeliveryFee: Int,
    @JsonName(name = "requestTransactionToken")
    val requestTransactionToken: String,

    @JsonName(name = "prefecture")
    val prefecture: String? = null,
    @JsonName(name = "address")
    val address: String? = null,
    @JsonName(name = "address2")
    val address2: String? = null,
    @JsonName(name = "address3")
    val address3: String? = null,
    @JsonName(name = "address4")
    val address4: String? = null,
    @JsonName(name = "address5")
    val address5: String? = null,
    @JsonName(name = "paymentType")
    val paymentType: String? = null,
    @JsonName(name = "crdtCardSeqNo")
    val crdtCardSeqNo: Int? = null,
    @JsonName(name = "familyNameErrorFlg")
    val familyNameErrorFlg: Boolean? = null,
    @JsonName(name = "firstNameErrorFlg")
    val firstNameErrorFlg: Boolean? = null,
    @JsonName(name = "latitude")
    val latitude: String? = null,
    @JsonName(name = "longitude")
    val longitude: String? = null,
    @JsonName(name = "cardInfoToken")
    val cardInfoToken: String? = null
)
