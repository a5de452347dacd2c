/*
 * Defines the closed set of one-time screen events, split into navigation and dialog groups.
 * Navigation events carry the parameters the destination needs. Dialog events can carry callbacks
 * to run later.
 */
package jp.co.sellalix.netcvs.customer.feature.error

import jp.co.sellalix.netcvs.customer.core.model.G04ScreenParam

sealed interface SevenNowScreenEvent {
    /**
     * NavigateToG33 and NavigateToG07 are objects with no parameters. The other Navigate members
     * are data classes that compare by their field values.
     */
    sealed interface Navigate : SevenNowScreenEvent
    /**
     * G90Dialog and G95Dialog hold lambdas, and lambdas compare by reference. Two such events with
     * the same other fields are therefore unequal when their lambdas were created separately.
     */
    sealed interface Dialog : SevenNowScreenEvent

    /**
     * 24時間時間外サイトへ遷移する
     * @property url ログイン中GWサイトURL
     */
    data class NavigateToG84(
        val url: String,
        val isWorkInProgressStoreRest: Boolean = false,
    ) : Navigate

    /**
     * G03(新規会員登録)へ遷移する
     */
    data class NavigateToG03(
        val errorCode: String = "",
        val existsEnableStore: Boolean = true,
    ) : Navigate

    /**
     * G33(商品登録一覧画面)へ遷移する
     */
    object NavigateToG33 : Navigate

    /**
     * G07(カードメンテ：登録画面-入力)へ遷移する
     */
    object NavigateToG07 : Navigate

    /**
     * G04(ログイン入力)へ遷移する
     */
    data class NavigateToG04(val screenParam: G04ScreenParam) : Navigate

    /**
     * G90Dialog(アプリ再起動ダイアログ)を表示する
     * @property shouldReconnect アプリ再起動要否
     * @property initializeScreen 画面を初起動実施する処理
     */
    data class G90Dialog(val shouldReconnect: Boolean, val initializeScreen: () -> Unit) : Dialog

    /**
     * G94(アプリ更新ダイアログ)を表示する
     */
    object G94Dialog : Dialog

    /**
     * G97(アプリ再起動ダイアログ)を表示するアプリを終了する
     */
    object G97Dialog : Dialog

    /**
     * G95(利用規約更新ダイアログ)を表示する
     * @property onDismissG95FromG01 Dialog閉じた際に実装する処理、G01・G95からRouteする際は設定不要
     */
    data class G95Dialog(val onDismissG95FromG01: (() -> Unit)? = null) : Dialog
}
