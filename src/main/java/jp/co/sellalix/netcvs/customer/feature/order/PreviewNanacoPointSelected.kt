/*
 * A do-nothing nanaco point selection callback for previews; the passed radio button state is
 * ignored.
 */
package jp.co.sellalix.netcvs.customer.feature.order

import jp.co.sellalix.netcvs.customer.feature.order.component.NanacoPointRadioButtonState

object PreviewNanacoPointSelected : (NanacoPointRadioButtonState) -> Unit {
    override fun invoke(state: NanacoPointRadioButtonState) {
        // No-op for preview
    }
}
