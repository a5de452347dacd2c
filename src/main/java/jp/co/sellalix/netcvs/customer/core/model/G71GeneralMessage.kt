/*
 * Copies the greeting and message text from the API response model into an app-side value, using
 * the companion's factory.
 */
package jp.co.sellalix.netcvs.customer.core.model

import jp.co.sellalix.netcvs.customer.core.openapi.response.GeneralMessageModel

data class G71GeneralMessage(
    val greetingText: String,
    val messageText: String,
) {
    companion object {
        fun of(value: GeneralMessageModel) =
            G71GeneralMessage(
                greetingText = value.greetingText,
                messageText = value.messageText,
            )
    }
}
