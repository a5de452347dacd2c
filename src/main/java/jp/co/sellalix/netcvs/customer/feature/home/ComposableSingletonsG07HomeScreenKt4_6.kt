/*
 * No-argument callback whose invoke does nothing and yields only Unit.
 */
package jp.co.sellalix.netcvs.customer.feature.home

internal object ComposableSingletonsG07HomeScreenKt4_6 : Function0<Unit> {
    override operator fun invoke() = Unit
}
