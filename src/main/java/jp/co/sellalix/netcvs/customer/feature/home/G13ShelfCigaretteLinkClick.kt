/*
 * Forwards a cigarette link click from the shelf to whatever onClickCigaretteLink the supplied
 * action implementation holds.
 */
package jp.co.sellalix.netcvs.customer.feature.home

private class G13ShelfCigaretteLinkClick(
    private val action: G13GoodsListSearchCategoryScreenAction,
) : () -> Unit {

    override fun invoke() = action.onClickCigaretteLink()
}
