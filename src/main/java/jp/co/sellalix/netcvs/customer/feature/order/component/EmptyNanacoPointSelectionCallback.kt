/*
 * Callback that receives a NanacoPointRadioButtonState selection and ignores it.
 */
package jp.co.sellalix.netcvs.customer.feature.order.component

internal object EmptyNanacoPointSelectionCallback : Function1<NanacoPointRadioButtonState, Unit> {

    override fun invoke(it: NanacoPointRadioButtonState) {
        // Do nothing
    }
}
