/*
 * No-argument callback; calling it changes nothing and returns Unit.
 */
package jp.co.sellalix.netcvs.customer.feature.home

internal object ComposableSingletonsG07HomeScreenKt6_6 : Function0<Unit> {
    override operator fun invoke() = Unit
}
