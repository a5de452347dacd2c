/*
 * Describes one sort option row: its label, its sort type and whether it is selected.
 */
package jp.co.sellalix.netcvs.customer.feature.home

import jp.co.sellalix.netcvs.customer.core.model.SortType

data class SortTypeItem(
    val title: String,
    val type: SortType,
    val isChecked: Boolean
)
