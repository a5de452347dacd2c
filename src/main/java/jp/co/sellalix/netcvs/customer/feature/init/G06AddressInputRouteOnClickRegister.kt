/*
 * Exposes the bound state's onClickRegisterButton as a no-argument function; arity 0 and the
 * signature ()V match that method, and invoke casts the stored receiver and calls it.
 */
package jp.co.sellalix.netcvs.customer.feature.init

import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

private class G06AddressInputRouteOnClickRegister(
    state: G06AddressInputScreenState,
) : FunctionReferenceImpl(
        0,
        state,
        G06AddressInputScreenState::class.java,
        "onClickRegisterButton",
        "onClickRegisterButton()V",
        0,
    ),
    Function0<Any?> {
    override fun invoke() {
        (receiver as G06AddressInputScreenState).onClickRegisterButton()
    }
}
