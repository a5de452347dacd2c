package jp.co.sellalix.netcvs.customer.app.navigation

import jp.co.sellalix.netcvs.customer.core.ui.navigation.NavigationId
import jp.co.sellalix.netcvs.customer.feature.home.navigation.G07HomeNavigation
import jp.co.sellalix.netcvs.customer.feature.home.navigation.g09CouponBoxNavigationForFavorite
import jp.co.sellalix.netcvs.customer.feature.home.navigation.g09CouponBoxNavigationForHome
import jp.co.sellalix.netcvs.customer.feature.home.navigation.g09CouponBoxNavigationForMyPage
import jp.co.sellalix.netcvs.customer.feature.home.navigation.g09CouponBoxNavigationForSearch
import jp.co.sellalix.netcvs.customer.feature.home.navigation.G10InformationNavigationForFavorite
import jp.co.sellalix.netcvs.customer.feature.home.navigation.G10InformationNavigationForHome
import jp.co.sellalix.netcvs.customer.feature.home.navigation.G10InformationNavigationForMyPage
import jp.co.sellalix.netcvs.customer.feature.home.navigation.G10InformationNavigationForSearch
import jp.co.sellalix.netcvs.customer.feature.home.navigation.G11GeneralFeatureNavigation
import jp.co.sellalix.netcvs.customer.feature.home.navigation.G12GoodsListSearchKeywordNavigationForHomeTab
import jp.co.sellalix.netcvs.customer.feature.home.navigation.G12GoodsListSearchKeywordNavigationForSearchTab
import jp.co.sellalix.netcvs.customer.feature.home.navigation.G13GoodsListSearchCategoryNavigationForHomeTab
import jp.co.sellalix.netcvs.customer.feature.home.navigation.G13GoodsListSearchCategoryNavigation
import jp.co.sellalix.netcvs.customer.feature.home.navigation.G14SearchNavigationForHomeTab
import jp.co.sellalix.netcvs.customer.feature.home.navigation.G14SearchNavigationForSearch
import jp.co.sellalix.netcvs.customer.feature.home.navigation.G16FavoriteNavigationForHomeTab
import jp.co.sellalix.netcvs.customer.feature.home.navigation.G16FavoritesNavigationForFavoriteTab
import jp.co.sellalix.netcvs.customer.feature.home.navigation.G28SeeMoreDetailNavigation
import jp.co.sellalix.netcvs.customer.feature.mypage.navigation.G31MyPageNavigation
import jp.co.sellalix.netcvs.customer.feature.mypage.navigation.G32NotificationSettingsNavigation
import jp.co.sellalix.netcvs.customer.feature.mypage.navigation.G34VersionInfoNavigation
import jp.co.sellalix.netcvs.customer.feature.order.navigation.G15OrderHistoryNavigationForHome
import jp.co.sellalix.netcvs.customer.feature.order.navigation.G15OrderHistoryNavigationForFavorite
import jp.co.sellalix.netcvs.customer.feature.order.navigation.G15OrderHistoryNavigationForSearch
import jp.co.sellalix.netcvs.customer.feature.order.navigation.G15OrderHistoryNavigationForCart
import jp.co.sellalix.netcvs.customer.feature.order.navigation.G15OrderHistoryNavigationForMyPage
import jp.co.sellalix.netcvs.customer.feature.order.navigation.G20CartNavigation

/**
 * Each per-tab variant of a screen (the g09 coupon box for Home, Favorite, Search and MyPage, for
 * example) is its own NavigationId and needs its own entry here. Listing one variant does not
 * cover its siblings, so a new variant has to be added separately or it is missing from this list.
 * Screens without a tab suffix, such as G13GoodsListSearchCategoryNavigation, appear once. Checks
 * against this list compare ids, so the order of entries carries no meaning.
 */
val ShowBottomAppBarDestinations: List<NavigationId> = listOf(
    G07HomeNavigation,
    NavigationId(g09CouponBoxNavigationForHome),
    NavigationId(g09CouponBoxNavigationForFavorite),
    NavigationId(g09CouponBoxNavigationForSearch),
    NavigationId(g09CouponBoxNavigationForMyPage),
    G10InformationNavigationForHome,
    G10InformationNavigationForFavorite,
    G10InformationNavigationForSearch,
    G10InformationNavigationForMyPage,
    NavigationId(G11GeneralFeatureNavigation),
    NavigationId(G12GoodsListSearchKeywordNavigationForHomeTab),
    NavigationId(G12GoodsListSearchKeywordNavigationForSearchTab),
    NavigationId(G13GoodsListSearchCategoryNavigationForHomeTab),
    NavigationId(G13GoodsListSearchCategoryNavigation),
    NavigationId(G14SearchNavigationForHomeTab),
    NavigationId(G14SearchNavigationForSearch),
    G15OrderHistoryNavigationForHome,
    G15OrderHistoryNavigationForFavorite,
    G15OrderHistoryNavigationForSearch,
    G15OrderHistoryNavigationForCart,
    G15OrderHistoryNavigationForMyPage,
    NavigationId(G16FavoriteNavigationForHomeTab),
    NavigationId(G16FavoritesNavigationForFavoriteTab),
    G20CartNavigation,
    G28SeeMoreDetailNavigation,
    G31MyPageNavigation,
    G32NotificationSettingsNavigation,
    G34VersionInfoNavigation,
)
