/*
 * Sealed set of G88 screen events: startup, a dialog built from a string-resource map, an API
 * failure and closing the dialog.
 */
package jp.co.sellalix.netcvs.customer.feature.error

import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource

sealed interface G88UiEvent {
    object Initialize : G88UiEvent
    interface Dialog: G88UiEvent
    data class G88Dialog(val strResMap: Map<StringResource, String>): Dialog
    data class ApiError(val exception: Throwable): G88UiEvent
    object CloseDialog: G88UiEvent
}
