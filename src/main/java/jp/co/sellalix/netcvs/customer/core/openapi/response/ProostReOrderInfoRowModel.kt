package jp.co.sellalix.netcvs.customer.core.openapi.response

import json.JsonName

/**
 * Proostの情報
 */
data class ProostReOrderInfoRowModel(
    /**
     * 郵便番号
     */
    @JsonName(name = "proostPostalCode") val proostPostalCode: String? = null,
    /**
     * 都道府県名
     */
    @JsonName(name = "proostPrefecture") val proostPrefecture: String? = null,
    /**
     * 市区町村名
     */
    @JsonName(name = "proostMunicipality") val proostMunicipality: String? = null,
    /**
     * 住所
     */
    @JsonName(name = "proostAddress") val proostAddress: String? = null,
    /**
     * 建物名
     */
    @JsonName(name = "proostBuilding") val proostBuilding: String? = null,
    /**
     * 苗字
     */
    @JsonName(name = "proostFamilyName") val proostFamilyName: String? = null,
    /**
     * 名前
     */
    @JsonName(name = "proostGivenName") val proostGivenName: String? = null
)
