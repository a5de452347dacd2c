/*
 * Supplies navigation options that pop the back stack up to
 * G33AboutPurchaseCigaretteScreenForSearch.
 */
package jp.co.sellalix.netcvs.customer.app.navigation

import androidx.navigation.NavOptionsBuilder
import jp.co.sellalix.netcvs.customer.feature.cigarette.navigation.G33AboutPurchaseCigaretteScreenForSearch

object NavigateToG33AboutPurchaseCigaretteForSearch : (NavOptionsBuilder) -> Unit {
    override fun invoke(navigate: NavOptionsBuilder) {
        navigate.popUpTo(G33AboutPurchaseCigaretteScreenForSearch.value) {
            // The inclusive flag also removes that screen itself, so it is not left beneath the
            // next destination.
            inclusive = true
        }
    }
}
