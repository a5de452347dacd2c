/*
 * A singleton no-argument function object whose invoke does nothing and returns Unit.
 */
package jp.co.sellalix.netcvs.customer.feature.order.component

internal object G21InputNameLambda116 : Function0<Unit> {
    override fun invoke() {
    }
}
