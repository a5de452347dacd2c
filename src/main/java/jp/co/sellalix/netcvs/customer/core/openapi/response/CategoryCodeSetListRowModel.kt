package jp.co.sellalix.netcvs.customer.core.openapi.response

import eb.j_2

/**
 * Wraps one non-null string, so each list row carries exactly one code set.
 */
data class CategoryCodeSetListRowModel(
    @j_2(name = "categoryCodeSet") val categoryCodeSet: String
)
