/*
 * Groups navigation and modal callbacks into one immutable object supplied by its caller, so a
 * screen can trigger them without owning any navigation logic.
 */
package jp.co.sellalix.netcvs.customer.feature.home.navigation

import jp.co.sellalix.netcvs.customer.core.domain.usecase.G19ScreenParam
import jp.co.sellalix.netcvs.customer.core.model.G03ScreenParam
import jp.co.sellalix.netcvs.customer.core.model.SortType
import jp.co.sellalix.netcvs.customer.core.model.screen.G18ScreenParam
import jp.co.sellalix.netcvs.customer.feature.error.navigation.CommonNavigator

/**
 * All twelve vals lack defaults and must be passed. Unlike the nullable keyword-input argument,
 * the sort modal here requires a non-null SortType. popBackStack is a separate callback alongside
 * navigateToClose.
 */
class G13NavigateAction(
    val navigateToG03DeliveryAddressesScreen: (param: G03ScreenParam) -> Unit,
    val navigateToG08StoreSelectionScreen: () -> Unit,
    val navigateToG09CouponScreen: () -> Unit,
    val navigateToG10NotificationsScreen: () -> Unit,
    val navigateToG18GoodsDetailScreen: (param: G18ScreenParam) -> Unit,
    val navigateToG33AboutPurchaseCigaretteScreen: () -> Unit,
    val showG19CartConfirmModal: (param: G19ScreenParam) -> Unit,
    val navigateToKeywordInput: (SortType?) -> Unit,
    val showG17SortChangeModal: ((SortType, (SortType) -> Unit) -> Unit),
    val navigateToClose: () -> Unit,
    val popBackStack: () -> Unit,
    val commonNavigator: CommonNavigator
)
