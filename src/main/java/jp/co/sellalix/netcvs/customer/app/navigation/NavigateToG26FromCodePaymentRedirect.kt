/*
 * Adapts a NavController into a three-argument function that forwards its arguments to
 * navigateToG26FromCodePaymentRedirect.
 */
package jp.co.sellalix.netcvs.customer.app.navigation

import androidx.navigation.NavController

class NavigateToG26FromCodePaymentRedirect(
    private val navController: NavController,
) : (String, Boolean?, String?) -> Unit {

    override fun invoke(
        paymentAmount: String,
        autoCharge: Boolean?,
        point: String?,
    ) {
        // Arguments map by position: paymentAmount becomes deliveryOrderId, autoCharge becomes
        // retryPopupDisplayFlag, point becomes paymentChangeFlag, and nulls are passed through as
        // given.
        navController.navigateToG26FromCodePaymentRedirect(
            deliveryOrderId = paymentAmount,
            retryPopupDisplayFlag = autoCharge,
            paymentChangeFlag = point,
        )
    }
}
