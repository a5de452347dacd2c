/*
 * Navigation-options block that, applied to a navigate call, removes the favorite flow's G33
 * cigarette screen and everything above it.
 */
package jp.co.sellalix.netcvs.customer.app.navigation

import androidx.navigation.NavOptionsBuilder
import jp.co.sellalix.netcvs.customer.feature.cigarette.navigation.G33AboutPurchaseCigaretteScreenForFavorite

internal object FavoriteCigaretteNavigation : (NavOptionsBuilder) -> Unit {

  override fun invoke(navOptionsBuilder: NavOptionsBuilder) {
    // Inclusion of the target itself comes from FavoriteCigarettePopUpToInclusive.
    navOptionsBuilder.popUpTo(G33AboutPurchaseCigaretteScreenForFavorite.value, FavoriteCigarettePopUpToInclusive)
  }
}
