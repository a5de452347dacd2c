/*
 * Adapts a goods panel's cart icon click into a call on the screen state. It passes the goods and
 * the navigator's G19 cart confirm modal callback, and addToCartOrNot decides what to do with
 * them.
 */
package jp.co.sellalix.netcvs.customer.feature.home

import jp.co.sellalix.netcvs.customer.core.model.GoodsPanelData
import jp.co.sellalix.netcvs.customer.feature.home.navigation.G13NavigateAction

internal class G13OnClickCartIcon(
    private val state: G13GoodsListSearchCategoryScreenState,
    private val g13NavigateAction: G13NavigateAction,
) : (GoodsPanelData) -> Unit {

    override fun invoke(goods: GoodsPanelData) = state.addToCartOrNot(goods, g13NavigateAction.showG19CartConfirmModal)
}
