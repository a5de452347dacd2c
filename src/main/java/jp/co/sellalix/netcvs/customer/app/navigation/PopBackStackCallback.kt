/*
 * No-argument callback that pops the top back-stack entry; the Boolean result, false when nothing
 * could be popped, is discarded.
 */
package jp.co.sellalix.netcvs.customer.app.navigation

import androidx.navigation.NavHostController

internal class PopBackStackCallback(private val navHostController: NavHostController) : () -> Unit {
  override fun invoke() {
    navHostController.popBackStack()
  }
}
