/*
 * Bundles the favorites screen's user-interaction callbacks into one object, so composables take a
 * single parameter instead of eight lambdas. Favorite and cart callbacks receive the tapped
 * GoodsPanelData, and goods clicks receive a G18ScreenParam.
 */
package jp.co.sellalix.netcvs.customer.feature.home

import jp.co.sellalix.netcvs.customer.core.model.GoodsPanelData
import jp.co.sellalix.netcvs.customer.core.model.screen.G18ScreenParam

class G16FavoritesScreenAction(
    val onClickCigarette: () -> Unit,
    val onClickGoods: (G18ScreenParam) -> Unit,
    val onClickFavoriteHandlingGoods: (GoodsPanelData) -> Unit,
    val onClickFavoriteUnHandlingGoods: (GoodsPanelData) -> Unit,
    val onClickCart: (GoodsPanelData) -> Unit,
    val onDismissCigaretteModal: () -> Unit,
    val onDismissLiquorModal: () -> Unit,
    val onRefresh: () -> Unit,
) {
    companion object {
        /**
         * Returns an instance where every callback ignores its argument and does nothing, for use
         * wherever no real handling is wanted.
         */
        fun dummyAction() = G16FavoritesScreenAction(
            onClickCigarette = { /* Nothing */ },
            onClickGoods = { _ -> /* Nothing */ },
            onClickFavoriteHandlingGoods = { /* Nothing */ },
            onClickFavoriteUnHandlingGoods = { /* Nothing */ },
            onClickCart = { /* Nothing */ },
            onDismissCigaretteModal = { /* Nothing */ },
            onDismissLiquorModal = { /* Nothing */ },
            onRefresh = { /* Nothing */ },
        )
    }
}
