/*
 * Wraps a NavController so screens can run popBackStackFromG22 through a plain no-argument
 * function without holding the controller.
 */
package jp.co.sellalix.netcvs.customer.app.navigation

import androidx.navigation.NavController
import jp.co.sellalix.netcvs.customer.feature.order.navigation.popBackStackFromG22

internal class PopBackStackFromG22Callback(private val navController: NavController) : () -> Unit {
  override fun invoke() {
    navController.popBackStackFromG22()
  }
}
