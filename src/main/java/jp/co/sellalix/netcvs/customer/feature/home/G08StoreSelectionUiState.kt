/*
 * Immutable state for the G08 store-selection screen; the view model replaces it through copy on
 * each change, so count is recomputed with every new list.
 */
package jp.co.sellalix.netcvs.customer.feature.home

import jp.co.sellalix.netcvs.customer.core.model.AvailableStoreListRow
import jp.co.sellalix.netcvs.customer.core.model.StoreInfo
import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource
import jp.co.sellalix.netcvs.customer.core.model.domain.StringResourceState

data class G08StoreSelectionUiState(
    override val strResMap: Map<StringResource, String>,
    val storeList: List<AvailableStoreListRow>,
    val currentStore: StoreInfo?, //受け取り店舗情報
    val selectedStore: AvailableStoreListRow?//  選択した店舗
) : StringResourceState {
    val count = storeList.size

    companion object {
        /**
         * Initial value: empty map and list, both stores null, so count is 0 until data arrives.
         */
        val loading = G08StoreSelectionUiState(
            emptyMap(),
            storeList = emptyList(),
            currentStore = null,
            selectedStore = null
        )
    }

}
