/*
 * Implements the error feature's G89Navigator interface on top of a NavHostController, turning
 * each requested move into a call to a screen-specific navigation extension. Moves to G03 and G04
 * wrap their arguments in parameter objects, G20 and G84 pass them straight through, and only the
 * home move clears the back stack first.
 */
package jp.co.sellalix.netcvs.customer.app.navigation

import androidx.navigation.NavHostController
import jp.co.sellalix.netcvs.customer.core.model.G03ScreenParam
import jp.co.sellalix.netcvs.customer.core.model.G04ScreenParam
import jp.co.sellalix.netcvs.customer.feature.error.navigation.CommonNavigator
import jp.co.sellalix.netcvs.customer.feature.home.navigation.navigateToG07HomeScreenFromG89
import jp.co.sellalix.netcvs.customer.feature.init.navigation.navigateToG03ListForInit
import jp.co.sellalix.netcvs.customer.feature.init.navigation.navigateToG04AddressMapForInit
import jp.co.sellalix.netcvs.customer.feature.order.navigation.navigateToG20CartScreen

/**
 * commonNavigator is required by the interface and is not used by any method in this class.
 */
class G89Navigator(
    val navHostController: NavHostController,
    override val commonNavigator: CommonNavigator,
) : jp.co.sellalix.netcvs.customer.feature.error.G89Navigator {
    override fun navigateToG03List(registerDivision: String?) {
        navHostController.navigateToG03ListForInit(G03ScreenParam(registerDivision = registerDivision))
    }

    override fun navigateToG04AddressMap(
        logoutFlag: Boolean,
        errorCode: String?,
    ) {
        navHostController.navigateToG04AddressMapForInit(
            G04ScreenParam(
                logoutFlag = logoutFlag,
                errorCode = errorCode,
            ),
        )
    }

    override fun navigateToG07HomeScreen(registerDivision: String) {
        // The clear runs before the home screen is pushed, so it does not remove the new home
        // entry.
        navHostController.clearAllBackStack()
        navHostController.navigateToG07HomeScreenFromG89(registerDivision, true)
    }

    override fun navigateToG20CartScreen(registerDivision: String) {
        navHostController.navigateToG20CartScreen(registerDivision = registerDivision)
    }

    override fun navigateToG84Screen(webViewUrl: String) {
        // Relies on the defaults, so no request header, not from a notification and the
        // work-in-progress flag false.
        navHostController.navigateToG84WebView(webViewUrl)
    }

    override fun popBackStack() {
        // The Boolean result of popBackStack is dropped because this method returns Unit.
        navHostController.popBackStack()
    }
}
