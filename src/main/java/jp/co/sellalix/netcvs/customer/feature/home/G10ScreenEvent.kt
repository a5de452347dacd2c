/*
 * One-off screen events: navigation to other screens, opening a URI or an in-app WebView, and
 * dialogs, which are grouped under the nested Dialog type.
 */
package jp.co.sellalix.netcvs.customer.feature.home

sealed interface G10ScreenEvent {

    /**
     * G09画面に遷移する。
     */
    object NavigateToG09 : G10ScreenEvent

    /**
     * G11画面に遷移する。
     */
    data class NavigateToG11(val category: String) : G10ScreenEvent

    /**
     * As a Dialog it is also a G10ScreenEvent, so it goes out on the same event flow.
     */
    object G89LoginGuideDialog : Dialog

    /**
     * URIを開く。
     */
    data class OpenUri(val uri: String) : G10ScreenEvent

    /**
     * 84 WebView画面へ遷移する。
     */
    data class NavigateTo84WebViewScreen(val url: String) : G10ScreenEvent

    /**
     * ダイアログを表示するイベント。
     */
    sealed interface Dialog : G10ScreenEvent
}
