/*
 * Reacts to the screen coming back to the foreground. On every ON_RESUME it first runs the
 * back-from-settings dialog check, then rechecks the error codes and price limits captured at
 * construction. Other lifecycle events are ignored.
 */
package jp.co.sellalix.netcvs.customer.feature.order

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

internal class G21ResumeObserver(
    private val state: G21PurchaseConfirmScreenState,
    private val goodsErrorCodeList: List<String>?,
    private val maxPrice: Int?,
    private val maxCigarettePrice: Int?
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            state.showOrderConfirmDialogIfBackFromSetting()
            state.checkFromG22RamParam(
                goodsErrorCodeList = goodsErrorCodeList,
                maxPrice = maxPrice,
                maxCigarettePrice = maxCigarettePrice
            )
        }
    }
}
