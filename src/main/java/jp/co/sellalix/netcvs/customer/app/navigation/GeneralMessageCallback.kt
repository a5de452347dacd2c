/*
 * Adapts a NavHostController into a function taking a G71GeneralMessagePattern, so code without
 * controller access can open the G71 general message screen.
 */
package jp.co.sellalix.netcvs.customer.app.navigation

import androidx.navigation.NavHostController
import jp.co.sellalix.netcvs.customer.core.model.G71GeneralMessagePattern
import jp.co.sellalix.netcvs.customer.feature.error.navigation.navigateToG71GeneralMessageScreen

internal class GeneralMessageCallback(private val navHostController: NavHostController) : (G71GeneralMessagePattern) -> Unit {
  /**
   * The pattern is forwarded unchanged; what it shows is decided by
   * navigateToG71GeneralMessageScreen.
   */
  override fun invoke(it: G71GeneralMessagePattern) {
    navHostController.navigateToG71GeneralMessageScreen(it)
  }
}
