/*
 * Composable content with no parameters that emits no UI when invoked, so it occupies a composable
 * slot without drawing anything.
 */
package jp.co.sellalix.netcvs.customer.feature.home

import androidx.compose.runtime.Composable

internal object ComposableSingletonsG07HomeScreenKt5 : @Composable Function0<Unit> {
    @Composable
    override operator fun invoke() {
        // Empty content.
    }
}
