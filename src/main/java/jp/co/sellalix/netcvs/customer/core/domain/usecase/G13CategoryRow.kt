/*
 * Pairs a category hierarchy with its goods panels, plus an out-of-stock display flag that
 * defaults to false.
 */
package jp.co.sellalix.netcvs.customer.core.domain.usecase

import jp.co.sellalix.netcvs.customer.core.model.GoodsPanelData
import jp.co.sellalix.netcvs.customer.core.model.domain.CategoryHierarchy

data class G13CategoryRow(
    val categoryHierarchy: CategoryHierarchy,
    val goodsPanels: List<GoodsPanelData>,
    val showOutOfStock: Boolean = false,
)
