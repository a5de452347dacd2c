package jp.co.sellalix.netcvs.customer.core.openapi.response

import com.squareup.moshi.Json

/**
 * Proostの情報
 */
data class ProostReOrderInfoRowModel(
    /**
     * 郵便番号
     */
    @Json(name = "proostPostalCode") val proostPostalCode: String? = null,
    /**
     * 都道府県名
     */
    @Json(name = "proostPrefecture") val proostPrefecture: String? = null,
    /**
     * 市区町村名
     */
    @Json(name = "proostMunicipality") val proostMunicipality: String? = null,
    /**
     * 住所
     */
    @Json(name = "proostAddress") val proostAddress: String? = null,
    /**
     * 建物名
     */
    @Json(name = "proostBuilding") val proostBuilding: String? = null,
    /**
     * 苗字
     */
    @Json(name = "proostFamilyName") val proostFamilyName: String? = null,
    /**
     * 名前
     */
    @Json(name = "proostGivenName") val proostGivenName: String? = null
)
