/*
 * Defines the closed set of events the launcher screen can emit, some as dialogs and some carrying
 * navigation arguments. Since the interface is sealed, a `when` over these events can cover every
 * case without an `else` branch.
 */
package jp.co.sellalix.netcvs.customer.app

import jp.co.sellalix.netcvs.customer.feature.error.AuthorizationLevel

@Suppress("LongMethod", "MagicNumber")
sealed interface G01LauncherUiEvent {
    /**
     * Within this hierarchy, only the `Dialog` events fall under `ComposeEvent`.
     */
    sealed interface ComposeEvent : G01LauncherUiEvent

    sealed interface Dialog : ComposeEvent

    object UnexpectedError : Dialog

    object ShowForceUpdateDialog : Dialog

    object NotificationPermissionCheck : Dialog

    data class ShowNormalUpdateDialog(
        val latestVersion: String,
    ) : Dialog

    data class NavigateToG84(
        val url: String
    ) : G01LauncherUiEvent

    /**
     * Omitted arguments give an empty error code, no purchase confirmation and `existsEnableStore`
     * set to true.
     */
    data class NavigateToG03(
        val errorCode: String = "",
        val isPurchaseConfirmation: Boolean = false,
        val existsEnableStore: Boolean = true,
    ) : G01LauncherUiEvent

    data class NavigateToG04(
        val logoutFlag: Boolean,
        val errorCode: String = "",
        val qrStoreNo: String = ""
    ) : G01LauncherUiEvent

    object CheckLauncherIntentOrNavigateToG07 : G01LauncherUiEvent

    object CheckLauncherIntentAndShowG89 : G01LauncherUiEvent

    /**
     * When no level is passed, `authorizationLevel` defaults to `LEVEL1`.
     */
    data class TowFactorAuthAgain(
        val deeplink: String,
        val authorizationLevel: AuthorizationLevel = AuthorizationLevel.LEVEL1
    ) : G01LauncherUiEvent

    /**
     * Carries the caught `Throwable` itself rather than an error code string.
     */
    data class ApiError(
        val throwable: Throwable
    ) : G01LauncherUiEvent
}
