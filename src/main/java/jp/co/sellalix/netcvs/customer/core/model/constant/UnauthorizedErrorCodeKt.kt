/*
 * Random UnauthorizedErrorCode picks: one from every constant, the other from a fixed subset.
 */
package jp.co.sellalix.netcvs.customer.core.model.constant

internal fun previewUnauthorizedErrorCode(): UnauthorizedErrorCode = UnauthorizedErrorCode.values().random()

/**
 * Draws only from these four codes, each equally likely.
 */
internal fun previewUnauthorizedErrorCodeForCommonErrorHandling(): UnauthorizedErrorCode = listOf(
    UnauthorizedErrorCode.SC_W_CSA9004,
    UnauthorizedErrorCode.SC_W_CSA9005,
    UnauthorizedErrorCode.SC_W_CSA9006,
    UnauthorizedErrorCode.LG_W_7ID2206,
).random()
