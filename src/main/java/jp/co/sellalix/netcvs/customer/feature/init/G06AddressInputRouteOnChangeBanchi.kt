/*
 * Binds a state's onChangeBanchi method as a string handler; the superclass records arity 1, the
 * receiver, owner class, method name and JVM signature, and invoke casts the receiver back before
 * forwarding.
 */
package jp.co.sellalix.netcvs.customer.feature.init

import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * 丁目、番地変更イベントハンドラー
 */
private class G06AddressInputRouteOnChangeBanchi(
    state: G06AddressInputScreenState,
) : FunctionReferenceImpl(
        1,
        state,
        G06AddressInputScreenState::class.java,
        "onChangeBanchi",
        "onChangeBanchi(Ljava/lang/String;)V",
        0,
    ),
    Function1<String, Any?> {
    override fun invoke(value: String) {
        (this.receiver as G06AddressInputScreenState).onChangeBanchi(value)
    }
}
