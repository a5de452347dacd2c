package jp.co.sellalix.netcvs.customer.core.model.constant

import jp.co.sellalix.netcvs.customer.core.model.exception.SevenNowApiException

/**
 * UnAuthorizedErrorCode
 */
enum class UnauthorizedErrorCode {
    /**
     * Matched by exact name against the exception's error code in of().
     */
    LG_W_7ID2204,

    LG_W_7ID2205,

    LG_W_7ID2206,

    LG_W_7ID2207,

    LG_W_CUS2144,

    SC_E_CSA2254,

    SC_W_CSA2292,

    SC_W_CSA2293,

    SC_W_CSA2201,

    SC_W_CSA9004,

    SC_W_CSA9005,

    SC_W_CSA9006,

    SC_W_CSA9007,

    SC_W_CSA9008,

    SC_I_CUS0125,

    SC_W_CUS2117,

    LG_W_CUS0431,

    LG_W_CUS0432,

    LG_W_CUS0482,

    SC_W_CSA2202,

    LG_W_CUS0472,

    LG_W_CUS0483;

    companion object {
        /** Maps the error code carried by the exception to a known code, or null if it is not one of them. */
        fun of(throwable: SevenNowApiException.Unauthorized): UnauthorizedErrorCode? =
            try {
                // Missing data or a missing error code ends in null, the same as an unknown code.
                valueOf(throwable.data?.errorCode ?: "")
            } catch (e: IllegalArgumentException) {
                null
            }
    }
}
