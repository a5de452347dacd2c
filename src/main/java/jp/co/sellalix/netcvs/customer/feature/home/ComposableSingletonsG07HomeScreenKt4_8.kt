/*
 * No-argument callback that performs no work and returns Unit.
 */
package jp.co.sellalix.netcvs.customer.feature.home

internal object ComposableSingletonsG07HomeScreenKt4_8 : Function0<Unit> {
    override operator fun invoke() = Unit
}
