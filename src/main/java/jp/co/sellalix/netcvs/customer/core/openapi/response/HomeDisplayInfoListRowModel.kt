package jp.co.sellalix.netcvs.customer.core.openapi.response

import eb.j_2

/**
 * Both properties are required; data-class equality compares number and name together.
 */
data class HomeDisplayInfoListRowModel (
    @j_2(name = "displayInfoNo") val displayInfoNo: Int,
    @j_2(name = "displayInfoName") val displayInfoName: String
)
