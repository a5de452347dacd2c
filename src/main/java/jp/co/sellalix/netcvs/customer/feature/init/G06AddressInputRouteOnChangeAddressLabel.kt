/*
 * Wraps G06AddressInputScreenState.onChangeAddressLabel as a one-argument function bound to a
 * given state, so it can be passed wherever a (String) -> Unit handler is expected.
 */
package jp.co.sellalix.netcvs.customer.feature.init

import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

private class G06AddressInputRouteOnChangeAddressLabel(
    state: G06AddressInputScreenState,
) : FunctionReferenceImpl(
        1,
        state,
        G06AddressInputScreenState::class.java,
        "onChangeAddressLabel",
        "onChangeAddressLabel(Ljava/lang/String;)V",
        0,
    ),
    Function1<String, Any?> {
    override fun invoke(value: String) {
        (this.receiver as G06AddressInputScreenState).onChangeAddressLabel(value)
    }
}
