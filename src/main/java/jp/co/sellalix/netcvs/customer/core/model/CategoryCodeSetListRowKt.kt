/*
 * Provides a sample CategoryCodeSetListRow whose code set is an empty string rather than null.
 */
package jp.co.sellalix.netcvs.customer.core.model

/** Sample value of [CategoryCodeSetListRow] */
public
val previewCategoryCodeSetListRow: CategoryCodeSetListRow = CategoryCodeSetListRow(
        categoryCodeSet = "",
    )
