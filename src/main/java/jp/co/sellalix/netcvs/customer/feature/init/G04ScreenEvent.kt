/*
 * Defines the closed set of events for the G04 screen. Dialog events pick a dialog, Navigate
 * events carry the arguments for a screen change, and plain actions cover initialization, dialog
 * checks and API failures. Because the interface is sealed, a when over it can be exhaustive
 * without an else branch.
 */
package jp.co.sellalix.netcvs.customer.feature.init

import jp.co.sellalix.netcvs.customer.core.model.G04ScreenParam

internal sealed interface G04ScreenEvent {

    // Dialog
    sealed interface Dialog : G04ScreenEvent

    object G04LoginSkipDialog : Dialog

    object G04LocationPermissionAndSettingDialog : Dialog

    object G04LogoutDialog : Dialog

    object G04InfoRequestFailureDisabledAccountDialog : Dialog

    object G04InfoRequestFailureReLoginDialog : Dialog

    object G04CurrentLocationRequestFailureDialog : Dialog

    data class G04NoStoreAvailableDialog(
        val isKarteEvent: Boolean = false,
    ) : Dialog

    object G04InformationRequestErrorDialog : Dialog

    object G04GetAddressFailureDialog : Dialog

    object G04DeliveryDestinationEntranceConfirmDialog : Dialog

    object UnexpectedError : Dialog

    object UnexpectedErrorNavigateToG03 : Dialog

    object UnexpectedErrorPopBack : Dialog

    // Navigate
    sealed interface Navigate : G04ScreenEvent

    /**
     * The defaults are an empty error code, false and true, so callers pass only the fields that
     * differ.
     */
    data class NavigateToG03(
        val errorCode: String = "",
        val isPurchaseConfirmation: Boolean = false,
        val existsEnableStore: Boolean = true,
    ) : Navigate

    data class NavigateToG04(val screenParam: G04ScreenParam) : Navigate

    object NavigateToG07 : Navigate

    data class NavigateToG84(val webViewUrl: String) : Navigate

    // Action
    object G04Initialize : G04ScreenEvent // 初期化処理イベント

    object CheckOtherDialog : G04ScreenEvent

    data class ApiError(val throwable: Throwable) : G04ScreenEvent // APIエラー
}
