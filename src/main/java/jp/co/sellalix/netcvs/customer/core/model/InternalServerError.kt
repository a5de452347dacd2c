/*
 * Holds a server error's code, message and optional description as a domain value. The companion
 * factory copies them field by field from the openapi response model.
 */
package jp.co.sellalix.netcvs.customer.core.model

import jp.co.sellalix.netcvs.customer.core.openapi.response.InternalServerErrorModel

data class InternalServerError(
    val errorCode: String,
    val errorMessage: String,
    val errorDescription: String? = null
) {
    companion object {
        /**
         * The description is copied as given. The default null applies only when the class is
         * constructed directly.
         */
        fun of(
            value: InternalServerErrorModel
        ): InternalServerError {
            return InternalServerError(
                errorCode = value.errorCode,
                errorMessage = value.errorMessage,
                errorDescription = value.errorDescription
            )
        }
    }
}
