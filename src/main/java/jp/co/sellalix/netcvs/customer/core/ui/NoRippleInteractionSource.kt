/*
 * Interaction source that discards every interaction, so anything observing it, such as ripple
 * indications, never receives press events.
 */
package jp.co.sellalix.netcvs.customer.core.ui

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

/** .[MutableInteractionSource] オーバーライドクラス */
class NoRippleInteractionSource : MutableInteractionSource {
    /**
     * emptyFlow completes at once with no items.
     */
    override val interactions: Flow<Interaction> = emptyFlow<Interaction>()
    override suspend fun emit(interaction: Interaction) {}
    /**
     * Reports success although the interaction is dropped.
     */
    override fun tryEmit(interaction: Interaction) = true
}
