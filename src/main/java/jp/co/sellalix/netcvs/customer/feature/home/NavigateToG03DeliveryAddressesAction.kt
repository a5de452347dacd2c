/*
 * Opens the G03 delivery addresses screen with a default G03ScreenParam each time it is invoked as
 * a no-argument function.
 */
package jp.co.sellalix.netcvs.customer.feature.home

import jp.co.sellalix.netcvs.customer.core.model.G03ScreenParam

public class NavigateToG03DeliveryAddressesAction(
    private val navigateToG03DeliveryAddressesScreen: (param: G03ScreenParam) -> Unit,
) : () -> Unit {

    /**
     * G03画面遷移.
     */
    override fun invoke(): Unit {
        navigateToG03DeliveryAddressesScreen.invoke(G03ScreenParam())
    }

}
