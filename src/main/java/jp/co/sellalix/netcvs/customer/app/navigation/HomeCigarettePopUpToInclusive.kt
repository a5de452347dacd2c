/*
 * Sets inclusive so the popUpTo target is removed too, not only the screens above it.
 */
package jp.co.sellalix.netcvs.customer.app.navigation

import androidx.navigation.PopUpToBuilder

internal object HomeCigarettePopUpToInclusive : (PopUpToBuilder) -> Unit {

  override fun invoke(popUpTo: PopUpToBuilder) {
    popUpTo.inclusive = true
  }
}
