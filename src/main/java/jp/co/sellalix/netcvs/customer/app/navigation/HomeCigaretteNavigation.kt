/*
 * Navigation-options block that, applied to a navigate call, removes the home flow's G33 cigarette
 * screen and everything above it.
 */
package jp.co.sellalix.netcvs.customer.app.navigation

import androidx.navigation.NavOptionsBuilder
import jp.co.sellalix.netcvs.customer.feature.cigarette.navigation.G33AboutPurchaseCigaretteScreenForHome

internal object HomeCigaretteNavigation : (NavOptionsBuilder) -> Unit {

  override fun invoke(navOptionsBuilder: NavOptionsBuilder) {
    // Inclusion of the target itself comes from HomeCigarettePopUpToInclusive.
    navOptionsBuilder.popUpTo(G33AboutPurchaseCigaretteScreenForHome.value, HomeCigarettePopUpToInclusive)
  }
}
