/*
 * Bundles the navigation and modal callbacks a screen needs into one object built by its caller,
 * so the screen invokes these lambdas instead of holding navigation logic itself. No logic runs
 * here, and each property is a read-only value fixed at construction.
 */
package jp.co.sellalix.netcvs.customer.feature.home.navigation

import jp.co.sellalix.netcvs.customer.core.domain.usecase.G19ScreenParam
import jp.co.sellalix.netcvs.customer.core.model.G03ScreenParam
import jp.co.sellalix.netcvs.customer.core.model.G04ScreenParam
import jp.co.sellalix.netcvs.customer.core.model.SortType
import jp.co.sellalix.netcvs.customer.core.model.screen.G18ScreenParam
import jp.co.sellalix.netcvs.customer.feature.error.G89Navigator
import jp.co.sellalix.netcvs.customer.feature.error.navigation.CommonNavigator

/**
 * All thirteen properties are vals with no defaults, so every one must be passed. The sort modal
 * takes a nullable SortType plus a (SortType) -> Unit listener, and that listener always receives
 * a non-null value.
 */
class G12NavigateAction(
    val navigateToG03DeliveryAddressesScreen: (param: G03ScreenParam) -> Unit,
    val navigateToG04: (param: G04ScreenParam) -> Unit,
    val navigateToG08StoreSelectionScreen: () -> Unit,
    val navigateToG09CouponScreen: () -> Unit,
    val navigateToG10NotificationsScreen: () -> Unit,
    val navigateToG18GoodsDetailScreen: (param: G18ScreenParam) -> Unit,
    val navigateToG33AboutPurchaseCigaretteScreen: () -> Unit,
    val navigateToClose: () -> Unit,
    val navigateToKeywordInput: (param: SortType?) -> Unit,
    val showG17SortChangeModal: ((SortType?, (SortType) -> Unit) -> Unit),
    val showG19CartConfirmModal: (G19ScreenParam) -> Unit,
    val g89Navigator: G89Navigator,
    val commonNavigator: CommonNavigator
)
