/*
 * Navigation-options block that, applied to a navigate call, removes the cart's G33 cigarette
 * purchase screen and everything above it.
 */
package jp.co.sellalix.netcvs.customer.app.navigation

import androidx.navigation.NavOptionsBuilder
import jp.co.sellalix.netcvs.customer.feature.cigarette.navigation.G33AboutPurchaseCigaretteScreenForCart

internal object CartCigaretteNavigation : (NavOptionsBuilder) -> Unit {

  override fun invoke(navOptionsBuilder: NavOptionsBuilder) {
    // Inclusion of the target itself comes from CartCigarettePopUpToInclusive.
    navOptionsBuilder.popUpTo(G33AboutPurchaseCigaretteScreenForCart.value, CartCigarettePopUpToInclusive)
  }
}
