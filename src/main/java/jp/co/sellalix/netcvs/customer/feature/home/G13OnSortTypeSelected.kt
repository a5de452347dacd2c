/*
 * Callback handed to the sort change modal; it passes the selected sort type to the screen state's
 * onSortTypeChanged, closing the loop that G13OnClickSortChange opens.
 */
package jp.co.sellalix.netcvs.customer.feature.home

import jp.co.sellalix.netcvs.customer.core.model.SortType

/** 並び替え設定完了時更新 */
internal class G13OnSortTypeSelected(
    private val state: G13GoodsListSearchCategoryScreenState,
) : (SortType) -> Unit {

    override fun invoke(selectedType: SortType) = state.onSortTypeChanged(selectedType)
}
