/*
 * Events from the in-app browser flow: auth-page and page closes stamped with a time, deeplink
 * outcomes grouped under DeeplinkResult so they can be matched together, and an unexpected error.
 */
package jp.co.sellalix.netcvs.customer.feature.error

sealed interface G83Event {

    data class AuthPageClose(
        val timestamp: Long,
    ) : G83Event

    /**
     * InAppBrowserのcloseを通知するイベント
     */
    data class PageClose(
        val timestamp: Long,
        val deeplink: String,
    ) : G83Event

    /**
     * deeplinkの結果を通知するinterface
     */
    sealed interface DeeplinkResult : G83Event

    /**
     * deeplinkページの終了状態を通知するイベント
     */
    data class DeeplinkPageResult(val result: G83InAppBrowser.CloseState) : DeeplinkResult

    /**
     * コード決済の結果を通知するイベント
     */
    data class CodePaymentResult(val result: G83InAppBrowser.CodePayment) : DeeplinkResult

    object UnexpectedError : G83Event
}
