/*
 * Wraps the nullable category code set string from the API model in a domain row.
 */
package jp.co.sellalix.netcvs.customer.core.model

import jp.co.sellalix.netcvs.customer.core.openapi.response.CategoryCodeSetListRowModel

/**
 * カテゴリコードセット
 *
 */
public
data class CategoryCodeSetListRow(
    /** カテゴリコードセット */
    val categoryCodeSet: String? = null,
)
{
    companion object
    {
        // Copies the value unchanged, so a null in the model stays null here.
        fun of(value: CategoryCodeSetListRowModel): CategoryCodeSetListRow
        {
            return CategoryCodeSetListRow(categoryCodeSet = value.categoryCodeSet)
        }
    }
}
