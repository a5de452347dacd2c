/*
 * Binds a state's onOtherOptionSelected as a two-argument function taking the address layer and
 * the chosen menu item, usable where an (AddressLayer, MenuItem?) -> Unit handler is expected.
 */
package jp.co.sellalix.netcvs.customer.feature.init

import jp.co.sellalix.netcvs.customer.core.ui.MenuItem
import kotlin.Unit
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReferenceImpl

private class G06AddressInputRouteOnOtherOptionSelected(
    state: G06AddressInputScreenState,
) : FunctionReferenceImpl(
        2,
        state,
        G06AddressInputScreenState::class.java,
        "onOtherOptionSelected",
        "onOtherOptionSelected(Ljp/co/sellalix/netcvs/customer/feature/init/AddressLayer;Ljp/co/sellalix/netcvs/customer/core/ui/MenuItem;)V",
        0,
    ),
    Function2<AddressLayer, MenuItem?, Any?> {
    /**
     * A null item is passed through unchanged; no check happens here.
     */
    override fun invoke(
        addressLayer: AddressLayer,
        item: MenuItem?,
    ) {
        (this.receiver as G06AddressInputScreenState).onOtherOptionSelected(addressLayer, item)
    }
}
