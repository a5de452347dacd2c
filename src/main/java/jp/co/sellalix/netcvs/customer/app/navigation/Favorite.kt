/*
 * Supplies the favorites tab of the top-level navigation as a singleton, in the same shape as the
 * cart tab: graph route, first screen, an icon for each selection state and the label text.
 */
package jp.co.sellalix.netcvs.customer.app.navigation

import jp.co.sellalix.netcvs.customer.core.ui.navigation.NavigationId
import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource
import jp.co.sellalix.netcvs.customer.feature.home.navigation.G16FavoritesNavigationForFavoriteTab
import jp.co.sellalix.netcvs.customer.feature.toolbar.StringResourceG82
import jp.co.sellalix.netcvs.customer.feature.toolbar.navigation.TopLevelDestinationFavorite
import jp.co.sellalix.sevennow.app.R

internal object Favorite : TopLevelDestinationFavorite {
    override val route get() = FavoriteGraph
    /**
     * Unlike the cart tab, the start destination is a NavigationId wrapping the favorites-tab
     * destination, and the getter builds a new one on every read.
     */
    override val startDestination get() = NavigationId(G16FavoritesNavigationForFavoriteTab)
    override val activeIcon: Int get() = R.drawable.common_ic_navi_favorite_black
    override val inactiveIcon: Int get() = R.drawable.common_ic_navi_favorite_gray
    override val label: StringResource get() = StringResourceG82.CS_G82_005
}
