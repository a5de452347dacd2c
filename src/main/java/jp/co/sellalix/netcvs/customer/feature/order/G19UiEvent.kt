/*
 * Holds one-off G19 UI events; ApiError carries the failed call's Throwable.
 */
package jp.co.sellalix.netcvs.customer.feature.order

internal sealed interface G19UiEvent {
    /**
     * API呼び出しで発生したエラー
     */
    data class ApiError(val exception: Throwable) : G19UiEvent

}
