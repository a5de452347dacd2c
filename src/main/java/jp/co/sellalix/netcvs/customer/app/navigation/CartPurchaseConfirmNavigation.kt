/*
 * Navigation-options block for leaving cart purchase confirmation, so that a new screen replaces
 * G21 rather than stacking over it.
 */
package jp.co.sellalix.netcvs.customer.app.navigation

import androidx.navigation.NavOptionsBuilder
import jp.co.sellalix.netcvs.customer.feature.order.navigation.G21PurchaseConfirmNavigationForCart

/**
 * Before navigating, pops back up to and including G21PurchaseConfirmNavigationForCart.
 */
internal object CartPurchaseConfirmNavigation : (NavOptionsBuilder) -> Unit {

  override fun invoke(navOptionsBuilder: NavOptionsBuilder) {
    // Without CartPurchaseConfirmPopUpToInclusive, G21 itself would stay below the new screen.
    navOptionsBuilder.popUpTo(G21PurchaseConfirmNavigationForCart.value, CartPurchaseConfirmPopUpToInclusive)
  }
}
