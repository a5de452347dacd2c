/*
 * Immutable snapshot of the top app bar's display state. The second-level category list and the
 * placeholder text are computed from the other properties each time an instance is built, so every
 * copy recomputes them.
 */
package jp.co.sellalix.netcvs.customer.feature.toolbar

import jp.co.sellalix.netcvs.customer.core.model.Category1HierarchyInfoListRow
import jp.co.sellalix.netcvs.customer.core.model.Category2HierarchyInfoListRow
import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource
import jp.co.sellalix.netcvs.customer.core.model.domain.StringResourceState

data class TopAppBarUiState(
    override val strResMap: Map<StringResource, String> = emptyMap(),
    val newsNotification: Int = 0,
    val firstCategory: List<Category1HierarchyInfoListRow> = emptyList(),
    val deliveryAddress: String = "",
    val currentStore: String = "",
    val sortType: String = "",
    val selectedFirstCategoryTabIndex: Int = 0,
    val selectedSecondCategoryTabIndex: Int = 0
) : StringResourceState {
    /**
     * An out-of-range first-tab index gives an empty list instead of throwing; for example, index
     * 3 with two first categories yields emptyList().
     */
    val secondCategory: List<Category2HierarchyInfoListRow> =
        firstCategory.getOrNull(selectedFirstCategoryTabIndex)?.category2HierarchyInfoList ?: emptyList()

    val placeholder: String = getStrRes(StringResourceG81.CS_G81_001)
}
