package jp.co.sellalix.netcvs.customer.core.openapi.response

import json.JsonName

/**
 * Every field is nullable with a null default, so any subset may be absent. printKind is the only
 * numeric field, and the liquor and cigarette handling categories are strings, not Booleans. Equal
 * field values make instances equal.
 */
data class StoreInfoModel (
    @JsonName(name = "storeNo")
    val storeNo: String? = null,

    @JsonName(name = "storeName")
    val storeName: String? = null,

    @JsonName(name = "storeTel")
    val storeTel: String? = null,

    @JsonName(name = "address")
    val address: String? = null,

    @JsonName(name = "storeAddInfo")
    val storeAddInfo: String? = null,

    @JsonName(name = "printKind")
    val printKind: Int? = null,

    @JsonName(name = "handlingCategoryLiquor")
    val handlingCategoryLiquor: String? = null,

    @JsonName(name = "saleAreaName")
    val saleAreaName: String? = null,

    @JsonName(name = "saleAreaAddress")
    val saleAreaAddress: String? = null,

    @JsonName(name = "saleAreaManager")
    val saleAreaManager: String? = null,

    @JsonName(name = "studyDate")
    val studyDate: String? = null,

    @JsonName(name = "studyDateNext")
    val studyDateNext: String? = null,

    @JsonName(name = "studyOrganization")
    val studyOrganization: String? = null,

    @JsonName(name = "handlingCategoryCigarette")
    val handlingCategoryCigarette: String? = null,

    @JsonName(name = "internetCigaretteSale")
    val internetCigaretteSale: String? = null
)
