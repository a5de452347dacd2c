/*
 * Immutable state for the G27 button and modal; everything is hidden and error-free by default.
 */
package jp.co.sellalix.netcvs.customer.feature.toolbar

data class G27OrderStatusButtonUiState(
    val showG27Modal: Boolean = false,
    val shouldDisplayButton: Boolean = false,
    val apiError: Throwable? = null,
)
