/*
 * Holds the greeting and message texts for the general-message screen, along with the
 * string-resource map that StringResourceState requires. loading() returns an empty map and blank
 * texts.
 */
package jp.co.sellalix.netcvs.customer.feature.error

import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource
import jp.co.sellalix.netcvs.customer.core.model.domain.StringResourceState

data class G71GeneralMessageUiState(
    override val strResMap: Map<StringResource, String>,
    val greetingText: String,
    val messageText: String,
) : StringResourceState {
    companion object {
        fun loading(): G71GeneralMessageUiState = G71GeneralMessageUiState(
            strResMap = emptyMap(),
            greetingText = "",
            messageText = "",
        )
    }
}
