/*
 * Adapts the favorite button callback to the screen state, passing the goods code and favorite
 * flag through unchanged to onClickFavorite.
 */
package jp.co.sellalix.netcvs.customer.feature.home

/** お気に入りボタンクリック */
internal class G13OnClickFavoriteButton(
    private val receiver: G13GoodsListSearchCategoryScreenState,
) : (String, Boolean) -> Unit {

    override fun invoke(
        goodsCode: String,
        isFavorite: Boolean,
    ) = receiver.onClickFavorite(goodsCode, isFavorite)
}
