package jp.co.sellalix.netcvs.customer.app.navigation

import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource
import jp.co.sellalix.netcvs.customer.feature.mypage.navigation.G31MyPageNavigation
import jp.co.sellalix.netcvs.customer.feature.toolbar.StringResourceG82
import jp.co.sellalix.netcvs.customer.feature.toolbar.navigation.TopLevelDestinationMyPage
import jp.co.sellalix.sevennow.app.R

object MyPage : TopLevelDestinationMyPage {
    /**
     * Each property is a getter with no backing field, so MyPageGraph and the start destination
     * are read on every access, not when MyPage loads.
     */
    override val route get() = MyPageGraph
    override val startDestination get() = G31MyPageNavigation
    override val inactiveIcon get() = R.drawable.common_ic_navi_my_page_gray
    override val activeIcon get() = R.drawable.common_ic_navi_my_page_black
    override val label: StringResource get() = StringResourceG82.CS_G82_008
}
