/*
 * Wraps a NavController so callers can trigger popBackFromG23 as a plain no-argument function.
 */
package jp.co.sellalix.netcvs.customer.app.navigation

import androidx.navigation.NavController
import jp.co.sellalix.netcvs.customer.feature.order.navigation.popBackFromG23

internal class PopBackFromG23Callback(private val navController: NavController) : () -> Unit {
  override fun invoke() {
    navController.popBackFromG23()
  }
}
