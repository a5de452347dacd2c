/*
 * Moshi-mapped store details from an API response: identity, contact and address text, a numeric
 * print kind, and liquor, cigarette, sale-area and study fields. Each property is nullable and
 * defaults to null, and each @Json name matches its Kotlin property name.
 */
package jp.co.sellalix.netcvs.customer.core.openapi.response

import com.squareup.moshi.Json

/**
 * printKind is the only Int property here; every other field is a String.
 */
data class StoreInfoModel (
    @Json(name = "storeNo")
    val storeNo: String? = null,

    @Json(name = "storeName")
    val storeName: String? = null,

    @Json(name = "storeTel")
    val storeTel: String? = null,

    @Json(name = "address")
    val address: String? = null,

    @Json(name = "storeAddInfo")
    val storeAddInfo: String? = null,

    @Json(name = "printKind")
    val printKind: Int? = null,

    @Json(name = "handlingCategoryLiquor")
    val handlingCategoryLiquor: String? = null,

    @Json(name = "saleAreaName")
    val saleAreaName: String? = null,

    @Json(name = "saleAreaAddress")
    val saleAreaAddress: String? = null,

    @Json(name = "saleAreaManager")
    val saleAreaManager: String? = null,

    @Json(name = "studyDate")
    val studyDate: String? = null,

    @Json(name = "studyDateNext")
    val studyDateNext: String? = null,

    @Json(name = "studyOrganization")
    val studyOrganization: String? = null,

    @Json(name = "handlingCategoryCigarette")
    val handlingCategoryCigarette: String? = null,

    @Json(name = "internetCigaretteSale")
    val internetCigaretteSale: String? = null
)
