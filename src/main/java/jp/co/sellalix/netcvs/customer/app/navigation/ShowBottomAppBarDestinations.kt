package jp.co.sellalix.netcvs.customer.app.navigation

import jp.co.sellalix.netcvs.customer.core.ui.navigation.NavigationId
import jp.co.sellalix.netcvs.customer.feature.home.navigation.g07HomeNavigation
import jp.co.sellalix.netcvs.customer.feature.home.navigation.g09CouponBoxNavigationForFavorite
import jp.co.sellalix.netcvs.customer.feature.home.navigation.g09CouponBoxNavigationForHome
import jp.co.sellalix.netcvs.customer.feature.home.navigation.g09CouponBoxNavigationForMyPage
import jp.co.sellalix.netcvs.customer.feature.home.navigation.g09CouponBoxNavigationForSearch
import jp.co.sellalix.netcvs.customer.feature.home.navigation.g10InformationNavigationForFavorite
import jp.co.sellalix.netcvs.customer.feature.home.navigation.g10InformationNavigationForHome
import jp.co.sellalix.netcvs.customer.feature.home.navigation.g10InformationNavigationForMyPage
import jp.co.sellalix.netcvs.customer.feature.home.navigation.g10InformationNavigationForSearch
import jp.co.sellalix.netcvs.customer.feature.home.navigation.g11GeneralFeatureNavigation
import jp.co.sellalix.netcvs.customer.feature.home.navigation.g12GoodsListSearchKeywordNavigationForHomeTab
import jp.co.sellalix.netcvs.customer.feature.home.navigation.g12GoodsListSearchKeywordNavigationForSearchTab
import jp.co.sellalix.netcvs.customer.feature.home.navigation.g13GoodsListSearchCategoryNavigationForHomeTab
import jp.co.sellalix.netcvs.customer.feature.home.navigation.g13GoodsListSearchCategoryNavigation
import jp.co.sellalix.netcvs.customer.feature.home.navigation.g14SearchNavigationForHomeTab
import jp.co.sellalix.netcvs.customer.feature.home.navigation.g14SearchNavigationForSearch
import jp.co.sellalix.netcvs.customer.feature.home.navigation.g16FavoriteNavigationForHomeTab
import jp.co.sellalix.netcvs.customer.feature.home.navigation.g16FavoritesNavigationForFavoriteTab
import jp.co.sellalix.netcvs.customer.feature.home.navigation.g28SeeMoreDetailNavigation
import jp.co.sellalix.netcvs.customer.feature.mypage.navigation.g31MyPageNavigation
import jp.co.sellalix.netcvs.customer.feature.mypage.navigation.g32NotificationSettingsNavigation
import jp.co.sellalix.netcvs.customer.feature.mypage.navigation.g34VersionInfoNavigation
import jp.co.sellalix.netcvs.customer.feature.order.navigation.g15OrderHistoryNavigationForHome
import jp.co.sellalix.netcvs.customer.feature.order.navigation.g15OrderHistoryNavigationForFavorite
import jp.co.sellalix.netcvs.customer.feature.order.navigation.g15OrderHistoryNavigationForSearch
import jp.co.sellalix.netcvs.customer.feature.order.navigation.g15OrderHistoryNavigationForCart
import jp.co.sellalix.netcvs.customer.feature.order.navigation.g15OrderHistoryNavigationForMyPage
import jp.co.sellalix.netcvs.customer.feature.order.navigation.g20CartNavigation

/**
 * Each per-tab variant of a screen (the g09 coupon box for Home, Favorite, Search and MyPage, for
 * example) is its own NavigationId and needs its own entry here. Listing one variant does not
 * cover its siblings, so a new variant has to be added separately or it is missing from this list.
 * Screens without a tab suffix, such as g13GoodsListSearchCategoryNavigation, appear once. Checks
 * against this list compare ids, so the order of entries carries no meaning.
 */
val ShowBottomAppBarDestinations: List<NavigationId> = listOf(
    g07HomeNavigation,
    g09CouponBoxNavigationForHome,
    g09CouponBoxNavigationForFavorite,
    g09CouponBoxNavigationForSearch,
    g09CouponBoxNavigationForMyPage,
    g10InformationNavigationForHome,
    g10InformationNavigationForFavorite,
    g10InformationNavigationForSearch,
    g10InformationNavigationForMyPage,
    g11GeneralFeatureNavigation,
    g12GoodsListSearchKeywordNavigationForHomeTab,
    g12GoodsListSearchKeywordNavigationForSearchTab,
    g13GoodsListSearchCategoryNavigationForHomeTab,
    g13GoodsListSearchCategoryNavigation,
    g14SearchNavigationForHomeTab,
    g14SearchNavigationForSearch,
    g15OrderHistoryNavigationForHome,
    g15OrderHistoryNavigationForFavorite,
    g15OrderHistoryNavigationForSearch,
    g15OrderHistoryNavigationForCart,
    g15OrderHistoryNavigationForMyPage,
    g16FavoriteNavigationForHomeTab,
    g16FavoritesNavigationForFavoriteTab,
    g20CartNavigation,
    g28SeeMoreDetailNavigation,
    g31MyPageNavigation,
    g32NotificationSettingsNavigation,
    g34VersionInfoNavigation,
)
