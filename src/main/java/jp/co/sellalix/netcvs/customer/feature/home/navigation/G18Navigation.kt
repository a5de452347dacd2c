/*
 * Holds, as read-only properties, the callbacks and navigators a caller supplies for leaving the
 * G18 screen; the class runs none of them itself.
 */
package jp.co.sellalix.netcvs.customer.feature.home.navigation

import jp.co.sellalix.netcvs.customer.core.domain.usecase.G19ScreenParam
import jp.co.sellalix.netcvs.customer.core.model.G04ScreenParam
import jp.co.sellalix.netcvs.customer.core.model.UpdateGoodsInfoG18
import jp.co.sellalix.netcvs.customer.core.model.screen.G18ScreenParam
import jp.co.sellalix.netcvs.customer.feature.error.G89Navigator
import jp.co.sellalix.netcvs.customer.feature.error.navigation.CommonNavigator

/**
 * Every property must be supplied, since none has a default, unlike navigateToTop in
 * G16NavigateAction; showG19CartConfirmModal accepts null, and navigateToClose hands an
 * UpdateGoodsInfoG18 back to the supplier.
 */
class G18Navigation(
    val navigateToG04: (G04ScreenParam) -> Unit,
    val navigateToG18GoodsDetail: (G18ScreenParam) -> Unit,
    val showG19CartConfirmModal: (G19ScreenParam?) -> Unit,
    val navigateToG33Cigarette: () -> Unit,
    val navigateToClose: (UpdateGoodsInfoG18) -> Unit,
    val g89Navigator: G89Navigator,
    val commonNavigator: CommonNavigator,
)
