/*
 * Passes each zoom value to the screen state's updateCurrentZoomValue, acting as a Function1.
 */
package jp.co.sellalix.netcvs.customer.feature.init

internal class G05ProostAddressMapRouteZoomReference(private val it: G05ProostAddressMapScreenState) : Function1<Float, Unit> {

    override fun invoke(p1: Float) {
        it.updateCurrentZoomValue(p1)
    }
}
