package jp.co.sellalix.netcvs.customer.app.navigation

import androidx.navigation.NavController

class NavigateToG25FromCodePaymentRedirect(
    private val navController: NavController,
) : (String, String?, Boolean) -> Unit {

    /**
     * balance may be null and is forwarded as paymentFlag; the amount stays an unparsed
     * string.
     */
    override fun invoke(
        paymentAmount: String,
        balance: String?,
        isFailCharge: Boolean,
    ) {
        navController.navigateToG25FromCodePaymentRedirect(
            deliveryOrderId = paymentAmount,
            paymentFlag = balance,
            shouldShowBackButton = isFailCharge,
        )
    }
}
