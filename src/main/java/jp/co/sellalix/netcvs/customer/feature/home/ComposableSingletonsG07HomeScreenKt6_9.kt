/*
 * No-argument callback; invoking it has no effect and returns Unit.
 */
package jp.co.sellalix.netcvs.customer.feature.home

internal object ComposableSingletonsG07HomeScreenKt6_9 : Function0<Unit> {
    override operator fun invoke() = Unit
}
