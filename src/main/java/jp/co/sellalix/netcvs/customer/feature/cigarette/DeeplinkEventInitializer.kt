/*
 * Acts as a zero-argument factory: each call returns a new Compose state that starts at
 * G33DeepLinkEvent.Nothing.
 */
package jp.co.sellalix.netcvs.customer.feature.cigarette

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.MutableState

internal object DeeplinkEventInitializer : Function0<MutableState<G33DeepLinkEvent>> {
    override fun invoke(): MutableState<G33DeepLinkEvent> = mutableStateOf(G33DeepLinkEvent.Nothing)
}
