/*
 * Supplies the cart tab of the top-level navigation as a singleton: the graph it routes to, the
 * first screen in that graph, an icon for each selection state and the label text.
 */
package jp.co.sellalix.netcvs.customer.app.navigation

import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource
import jp.co.sellalix.netcvs.customer.feature.order.navigation.G20CartNavigation
import jp.co.sellalix.netcvs.customer.feature.toolbar.StringResourceG82
import jp.co.sellalix.netcvs.customer.feature.toolbar.navigation.TopLevelDestinationCart
import jp.co.sellalix.sevennow.app.R

internal object Cart : TopLevelDestinationCart {
    /**
     * Each property is a getter with no backing field, so every read evaluates its expression
     * again.
     */
    override val route get() = CartGraph
    override val startDestination get() = G20CartNavigation
    override val activeIcon: Int get() = R.drawable.common_ic_navi_cart_black
    override val inactiveIcon: Int get() = R.drawable.common_ic_navi_cart_gray
    override val label: StringResource get() = StringResourceG82.CS_G82_007
}
