package jp.co.sellalix.netcvs.customer.core.network

import jp.co.sellalix.netcvs.customer.core.model.exception.SevenNowApiException
import java.io.IOException

/**
 * Only IOException is translated; any other exception from callApi passes through unchanged.
 */
class HandleG90NetworkError {

    // Turns an I/O failure of the API call into a network error for the screen
    suspend inline operator fun <T> invoke(
        isInformationDisplayOnScreen: Boolean,
        callApi: suspend () -> T,
    ): T {
        // Being inline, this try wraps the caller's lambda body directly.
        try {
            return callApi()
        } catch (e: IOException) {
            throw SevenNowApiException.NetworkError(isInformationDisplayOnScreen)
        }
    }
}
