package jp.co.sellalix.netcvs.customer.app.navigation

import androidx.navigation.NavHostController
import jp.co.sellalix.netcvs.customer.feature.toolbar.navigation.navigateToStartDestination

/**
 * Always passes CartGraph to navigateToStartDestination; the caller supplies no graph of its own.
 */
private class NavigateToCartStartFromHomeGraph(private val navHostController: NavHostController) : () -> Unit {

  override fun invoke() {
    navHostController.navigateToStartDestination(CartGraph)
  }
}
