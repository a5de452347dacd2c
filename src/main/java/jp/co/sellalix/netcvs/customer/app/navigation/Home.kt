package jp.co.sellalix.netcvs.customer.app.navigation

import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource
import jp.co.sellalix.netcvs.customer.core.ui.navigation.NavigationId
import jp.co.sellalix.netcvs.customer.feature.home.navigation.G07HomeNavigation
import jp.co.sellalix.netcvs.customer.feature.toolbar.StringResourceG82
import jp.co.sellalix.netcvs.customer.feature.toolbar.navigation.TopLevelDestinationHome
import jp.co.sellalix.sevennow.app.R

/**
 * This is the top-level home destination. Its route is the nested HomeGraph, and G07HomeNavigation
 * is the first screen that graph opens.
 */
object Home : TopLevelDestinationHome {
    override val label: StringResource get() = StringResourceG82.CS_G82_004
    override val activeIcon: Int get() = R.drawable.common_ic_navi_home_black
    override val inactiveIcon: Int get() = R.drawable.common_ic_navi_home_gray

    override val startDestination: NavigationId get() = G07HomeNavigation

    override val route: NavigationId get() = HomeGraph
}
