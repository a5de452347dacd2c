/*
 * No-argument callback that sends the held NavHostController to the G01 launcher screen, always
 * passing true.
 */
package jp.co.sellalix.netcvs.customer.app.navigation

import androidx.navigation.NavHostController

internal class LauncherScreenCallback(private val navHostController: NavHostController) : () -> Unit {
  override fun invoke() {
    navHostController.navigateToG01LauncherScreen(true)
  }
}
