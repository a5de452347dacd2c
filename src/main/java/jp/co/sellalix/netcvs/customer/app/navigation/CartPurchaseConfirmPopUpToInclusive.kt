/*
 * Marks popUpTo inclusive; CartPurchaseConfirmNavigation relies on this to drop G21 itself from
 * the stack.
 */
package jp.co.sellalix.netcvs.customer.app.navigation

import androidx.navigation.PopUpToBuilder

internal object CartPurchaseConfirmPopUpToInclusive : (PopUpToBuilder) -> Unit {

  override fun invoke(popUpTo: PopUpToBuilder) {
    popUpTo.inclusive = true
  }
}
