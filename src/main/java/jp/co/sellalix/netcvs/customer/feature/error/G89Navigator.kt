/*
 * Declares the screens reachable from G89, leaving the actual moves and the shared CommonNavigator
 * to implementations.
 */
package jp.co.sellalix.netcvs.customer.feature.error

import jp.co.sellalix.netcvs.customer.feature.error.navigation.CommonNavigator

interface G89Navigator {
    val commonNavigator: CommonNavigator

    /**
     * G89 -> G03
     */
    fun navigateToG03List(registerDivision: String?)

    /**
     * G89 -> G04
     */
    fun navigateToG04AddressMap(logoutFlag: Boolean, errorCode: String?)

    /**
     * G89 -> G07
     */
    fun navigateToG07HomeScreen(registerDivision: String)

    /**
     * G89 -> G84
     */
    fun navigateToG84Screen(webViewUrl: String)

    /**
     * G89 -> G20
     */
    fun navigateToG20CartScreen(registerDivision: String)

    fun popBackStack()
}
