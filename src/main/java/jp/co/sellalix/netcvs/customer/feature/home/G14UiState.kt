/*
 * Immutable screen state holding localized strings, an initialization flag and goods categories;
 * changes are made by copying it.
 */
package jp.co.sellalix.netcvs.customer.feature.home

import jp.co.sellalix.netcvs.customer.core.model.GoodsCategory
import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource
import jp.co.sellalix.netcvs.customer.core.model.domain.StringResourceState

data class G14UiState(
    override val strResMap: Map<StringResource, String> = emptyMap(),
    val hasInitialized: Boolean = false,
    val goodsCategories: List<GoodsCategory> = emptyList(),
) : StringResourceState {
    companion object {
        /**
         * Default instance with no strings or categories and not yet initialized.
         */
        val loading = G14UiState()
    }
}
