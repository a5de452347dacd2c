/*
 * Callback that takes a category string and opens the G11 general feature screen for it through
 * the held NavHostController.
 */
package jp.co.sellalix.netcvs.customer.app.navigation

import androidx.navigation.NavHostController
import jp.co.sellalix.netcvs.customer.feature.home.navigation.navigateToG11GeneralFeature

private class GeneralFeatureCallback(private val navHostController: NavHostController) : (String) -> Unit {
  override fun invoke(category: String) {
    navHostController.navigateToG11GeneralFeature(category)
  }
}
