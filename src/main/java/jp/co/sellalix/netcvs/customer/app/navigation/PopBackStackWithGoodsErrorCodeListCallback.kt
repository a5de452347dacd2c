/*
 * Three-argument callback that forwards an optional goods error code list, destination and error
 * type to popBackStackWithGoodsErrorCodeList on the held NavController.
 */
package jp.co.sellalix.netcvs.customer.app.navigation

import androidx.navigation.NavController
import jp.co.sellalix.netcvs.customer.feature.order.navigation.popBackStackWithGoodsErrorCodeList

internal class PopBackStackWithGoodsErrorCodeListCallback(private val navController: NavController) : (List<String>?, Int?, Int?) -> Unit {
  override fun invoke(
    goodsErrorCodeList: List<String>?,
    destinationAfterBack: Int?,
    errorType: Int?,
  ) {
    // Nulls pass through as-is; how each is handled is up to popBackStackWithGoodsErrorCodeList.
    navController.popBackStackWithGoodsErrorCodeList(goodsErrorCodeList, destinationAfterBack, errorType)
  }
}
