/*
 * Opens the G17 sort change modal when the sort button is tapped. It seeds the modal with a sort
 * type and with a callback that feeds the chosen type back into the same state.
 */
package jp.co.sellalix.netcvs.customer.feature.home

import jp.co.sellalix.netcvs.customer.feature.home.navigation.G13NavigateAction

/** 並び替えボタンクリック */
internal class G13OnClickSortChange(
    private val g13NavigateAction: G13NavigateAction,
    private val state: G13GoodsListSearchCategoryScreenState,
) : () -> Unit {

    override fun invoke() {
        // The sort type is read on each click, not at construction, so the modal starts from
        // whatever the state holds at that moment.
        g13NavigateAction.showG17SortChangeModal(
            state.currentSortType.value,
            G13OnSortTypeSelected(state),
        )
    }
}
