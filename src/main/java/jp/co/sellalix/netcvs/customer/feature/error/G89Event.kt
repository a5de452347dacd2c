/*
 * Sealed set of G89 events, grouped under the Dialog and Navigate marker interfaces so a `when`
 * can match a whole group. Loading, back-stack pop and API errors belong to neither group.
 */
package jp.co.sellalix.netcvs.customer.feature.error

import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource

sealed interface G89Event {
    interface Dialog: G89Event

    interface Navigate: G89Event
    data class ShowLoginDialog(val strResMap: Map<StringResource, String>): Dialog
    object Loading: G89Event
    object NavigateToExist: Navigate
    object NavigateToPopBackStack: G89Event

    data class NavigateToG03(val type: String?) : Navigate
    data class NavigateToG04(val logoutFlag: Boolean, val errorCode: String = "",val qrStoreNo: String = "") : Navigate
    data class NavigateToG07(val type: String) : Navigate
    data class NavigateToG20(val type: String) : Navigate
    data class NavigateToG84(val webViewUrl: String) : Navigate
    /**
     * NavigateToG95 is typed as a Dialog, not a Navigate, so a branch that matches Navigate does
     * not catch it.
     */
    object NavigateToG95: Dialog

    object HideDialog: Dialog
    data class ApiError(val throwable: Throwable): G89Event
}
