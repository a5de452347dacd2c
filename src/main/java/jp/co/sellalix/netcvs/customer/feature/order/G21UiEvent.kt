/*
 * Defines the set of one-time events the order screen's UI can receive, as a sealed hierarchy so
 * each kind is a distinct type. Data classes carry the parameters an event needs, such as a URI,
 * an order ID, code payment identifiers or a thrown exception, while parameterless events are
 * singleton objects. Dialog requests, including the request to dismiss a dialog, sit under the
 * nested Dialog interface, so a consumer can route every dialog case with one `is Dialog` check
 * and handle navigation, scrolling and errors separately.
 */
package jp.co.sellalix.netcvs.customer.feature.order

import jp.co.sellalix.netcvs.customer.core.model.G04ScreenParam
import jp.co.sellalix.netcvs.customer.core.model.G20GoodsErrorMessage
import jp.co.sellalix.netcvs.customer.core.model.G71GeneralMessagePattern

/**
 * Because the interface is sealed, a `when` over G21UiEvent can cover every subtype without an
 * else branch, and adding a subtype makes such `when` expressions fail to compile until they
 * handle it. Data class subtypes compare by value, so two events with equal parameters are equal.
 */
sealed interface G21UiEvent {

    /** 汎用メッセージ画面へ遷移 */
    data class NavigateToG71(val pattern: G71GeneralMessagePattern) : G21UiEvent

    /** URIを開く */
    data class OpenUri(val uri: String) : G21UiEvent

    /** G04の住所地図画面へ遷移 */
    data class NavigateToG04AddressMapScreen(val screenParam: G04ScreenParam) : G21UiEvent

    /** G24画面へ遷移 */
    data class NavigateToG24Screen(val deliveryOrderId: String) : G21UiEvent

    /**
     * コード決済画面へ遷移
     */
    data class NavigateToCodePayment(
        val deeplink: String,
        val actionId: String,
        val codePaymentManagementNo: String,
        val codePaymentValidCheckId: String,
    ) : G21UiEvent

    /** WebViewの表示遷移 */
    data class NavigateToG84WebView(val url: String) : G21UiEvent

    /** APIエラー */
    data class ApiError(val exception: Throwable) : G21UiEvent

    /** エラーメッセージ位置にスクロール */
    object ScrollToErrorMessage : G21UiEvent

    /** message含む全体を含む位置にスクロール */
    object ScrollToWholeMessage : G21UiEvent

    /** ダイアログを閉じて先頭にスクロール */
    object OnDismissAndScrollToTop : G21UiEvent

    /**
     * Carries no data, and as an object it is one shared instance, so every emission is equal to
     * every other and matches by `==` or `is`.
     */
    object Initialize : G21UiEvent

    /** ダイアログ表示イベント */
    sealed interface Dialog : G21UiEvent

    /** ログイン誘導ダイアログ */
    object G89LoginInductionDialog : Dialog

    /** ダイアログを消去 */
    object DismissDialog : Dialog

    /** 予期しないエラーダイアログ */
    object G95UnexpectedErrorDialog : Dialog

    /** CVVヘルプダイアログ */
    object CvvHelpDialog : Dialog

    /** 決済ネットワークエラーダイアログ */
    object PaygentConnectionNetworkErrorG90Dialog : Dialog

    /** コード決済ダイアログ */
    object CodePaymentDialog : Dialog

    /** クレジットカード決済ダイアログ */
    object CreditCardPaymentDialog : Dialog

    /** 注文受付中ダイアログの表示 */
    object NowOrderTakingDialog : Dialog

    /** コード決済中ダイアログの表示 */
    data class NowCodePayingDialog(
        val isRestored: Boolean,
        val url: String?,
        val codePaymentManagementNo: String?,
        val codePaymentValidCheckId: String?
    ) : Dialog

    /** 通知権限設定確認ダイアログ */
    object PushNotificationAlertDialog : Dialog

    /** 郵便番号チェックエラーダイアログ */
    object PostalCodeGetCheckErrorDialog : Dialog

    /** タバコチェックエラーダイアログ */
    object TobaccoCheckErrorDialog : Dialog

    /** 引数のエラーメッセージを表示する閉店チェックエラー */
    data class StoreClosedCheckErrorDialog(val errorMessage: String) : Dialog

    /** 引数のエラーメッセージを表示する受付エラー */
    data class ReceptionErrorDialog(val errorMessage: String) : Dialog

    /** クーポン利用確定処理エラーダイアログ */
    data class UseCouponFixedProcessErrorDialog(val errorMessage: String) : Dialog

    /** 注文状態エラーダイアログ */
    object OrderStatusErrorDialog : Dialog

    /** 注文明細エラーダイアログ */
    data class OrderDetailErrorDialog(val errorMessages: List<G20GoodsErrorMessage>) : Dialog

    /** オーダー失敗通知ダイアログ */
    object OrderFailureNotificationDialog : Dialog

    /** 会員情報エラーダイアログ */
    object MemberInfoErrorDialog : Dialog
}
