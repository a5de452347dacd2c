/*
 * Undoes a lifecycle observer registration: when Compose disposes the effect that returns this
 * object, the given observer is removed from the owner's lifecycle.
 */
package jp.co.sellalix.netcvs.customer.feature.order

import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.compose.runtime.DisposableEffectResult

class G21PurchaseConfirmRouteOnDispose(
    private val lifecycleOwner: LifecycleOwner,
    private val observer: LifecycleEventObserver
) : DisposableEffectResult {
    override fun dispose() {
        lifecycleOwner.lifecycle.removeObserver(observer = observer)
    }
}
