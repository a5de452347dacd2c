/*
 * Describes the search tab as a top-level destination by supplying its navigation graph, the start
 * screen inside that graph, a gray and a black icon, and its label.
 */
package jp.co.sellalix.netcvs.customer.app.navigation

import jp.co.sellalix.netcvs.customer.core.ui.navigation.NavigationId
import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource
import jp.co.sellalix.netcvs.customer.feature.home.navigation.G14SearchNavigationForSearch
import jp.co.sellalix.netcvs.customer.feature.toolbar.StringResourceG82
import jp.co.sellalix.netcvs.customer.feature.toolbar.navigation.TopLevelDestinationSearch
import jp.co.sellalix.sevennow.app.R

object Search : TopLevelDestinationSearch {
    override val route get() = SearchGraph
    /**
     * This getter has no backing field, so NavigationId(...) is evaluated again on every read.
     */
    override val startDestination get() = NavigationId(G14SearchNavigationForSearch)
    override val inactiveIcon get() = R.drawable.common_ic_navi_search_gray
    override val activeIcon get() = R.drawable.common_ic_navi_search_black
    override val label: StringResource get() = StringResourceG82.CS_G82_006
}
