/*
 * Forwards a cigarette link click, with no arguments, to the screen state's onClickCigaretteLink
 * handler.
 */
package jp.co.sellalix.netcvs.customer.feature.home

/** タバコリンククリック */
private class G13OnClickCigaretteLink(
    private val receiver: G13GoodsListSearchCategoryScreenState,
) : () -> Unit {

    override fun invoke() = receiver.onClickCigaretteLink()
}
