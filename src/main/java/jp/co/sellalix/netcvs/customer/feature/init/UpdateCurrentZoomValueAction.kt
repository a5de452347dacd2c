/*
 * Passes each new zoom level to the screen state's updateCurrentZoomValue when invoked.
 */
package jp.co.sellalix.netcvs.customer.feature.init

internal class UpdateCurrentZoomValueAction(private val state: G04AddressMapScreenState) : (Float) -> Unit {
    override fun invoke(zoomLevel: Float) {
        state.updateCurrentZoomValue(zoomLevel)
    }
}
