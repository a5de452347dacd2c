/*
 * Declares the events a G31 screen can receive: navigation to G04 with its parameters, navigation
 * to G83 with an in-app browser request, API errors that carry the Throwable, and three dialog
 * objects grouped under the Dialog subtype.
 */
package jp.co.sellalix.netcvs.customer.feature.mypage

import jp.co.sellalix.netcvs.customer.core.model.G04ScreenParam
import jp.co.sellalix.netcvs.customer.feature.error.InAppBrowserRequest

interface G31ScreenEvent {
    // G04画面へ遷移
    data class NavigateToG04Screen(
        val screenParam: G04ScreenParam
    ) : G31ScreenEvent

    data class NavigateToG83(
        val request: InAppBrowserRequest
    ) : G31ScreenEvent

    /**
     * The exception is kept whole so the receiver can decide how to report it.
     */
    data class ApiError(
        val exception: Throwable
    ) : G31ScreenEvent

    /**
     * ダイアログ種別
     */
    interface Dialog : G31ScreenEvent

    /**
     * 不測の事態発生
     */
    object G95UnexpectedError : Dialog

    /**
     * ログイン誘導
     */
    object G89LoginGuideDialog : Dialog

    /**
     * 注意事項(頭出し)
     */
    object G31HeadsUpDialog : Dialog
}
