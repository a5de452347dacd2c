/*
 * Navigation-options block that, applied to a navigate call, removes the My Page G33 cigarette
 * screen and everything above it.
 */
package jp.co.sellalix.netcvs.customer.app.navigation

import androidx.navigation.NavOptionsBuilder
import jp.co.sellalix.netcvs.customer.feature.cigarette.navigation.G33AboutPurchaseCigaretteScreenForMyPage

internal object MyPageCigaretteNavigation : (NavOptionsBuilder) -> Unit {

  override fun invoke(navOptionsBuilder: NavOptionsBuilder) {
    // Inclusion of the target itself comes from MyPageCigarettePopUpToInclusive.
    navOptionsBuilder.popUpTo(G33AboutPurchaseCigaretteScreenForMyPage.value, MyPageCigarettePopUpToInclusive)
  }
}
