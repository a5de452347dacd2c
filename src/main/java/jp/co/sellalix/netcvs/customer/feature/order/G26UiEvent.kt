/*
 * Defines the closed set of events the G26 screen can emit: navigation targets, an API failure
 * carrying its Throwable, scroll-to-top and initialisation. Dialog requests form a nested sealed
 * subtype, so a consumer can match Dialog as a whole or each dialog object separately. Two dialog
 * objects share names with G26ConfirmDialog but are distinct types, so values cannot be passed
 * between the two hierarchies.
 */
package jp.co.sellalix.netcvs.customer.feature.order

import jp.co.sellalix.netcvs.customer.core.model.G71GeneralMessagePattern

/**
 * NavigateToG04Screen defaults errorType to null but has no default for logoutFlag, so every
 * emitter must pass it explicitly.
 */
internal sealed interface G26UiEvent {

    /** G25に遷移 */
    object NavigateToG25 : G26UiEvent

    /** G04画面に遷移 */
    data class NavigateToG04Screen(val errorType: String? = null, val logoutFlag: Boolean) :
        G26UiEvent

    /** G84画面に遷移 */
    data class NavigateToG84(val url: String) : G26UiEvent

    /** G26の初期化 */
    object InitScreen : G26UiEvent

    /** G30以降へ遷移 */
    object NavigateToG30Screen : G26UiEvent

    /** G26を閉じる */
    object NavigateToClose : G26UiEvent

    /** G71画面に遷移 */
    data class NavigateToG71Screen(val pattern: G71GeneralMessagePattern) : G26UiEvent

    /** API失敗 */
    data class ApiError(val exception: Throwable) : G26UiEvent

    /** 先頭までスクロールする */
    object ScrollToTop : G26UiEvent

    /** ダイアログ表示イベント */
    sealed interface Dialog : G26UiEvent

    /** CVVヘルプダイアログ */
    object CvvHelpDialog : Dialog

    /** Paygent接続のネットワークエラー時のG90ダイアログ */
    object PaygentConnectionNetworkErrorG90Dialog : Dialog

    /** ログイン案内ダイアログ */
    object LoginGuideDialog : Dialog

    /** クレジット決済：確定ダイアログ */
    object CreditCardPaymentPaymentConfirmDialog : Dialog

    /** コード決済ダイアログ */
    object CodePaymentDialog : Dialog

    /** コード決済：確定ダイアログ */
    object CodePaymentConfirmDialog : Dialog

    /** 会員情報エラーダイアログ */
    object MemberInfoErrorDialog : Dialog

    /** 想定外エラーダイアログ */
    object UnexpectedError : Dialog
}
