/*
 * Defines the events the G25 order confirmation screen reacts to, grouped under three marker
 * interfaces: Dialog for dialogs to show, Navigate for screen transitions, and UiEvent for
 * in-screen actions such as reloading or scrolling to the top. Consumers can branch with is checks
 * on these markers; the interface is not sealed, so a when over them needs an else branch.
 */
package jp.co.sellalix.netcvs.customer.feature.order

import jp.co.sellalix.netcvs.customer.core.model.G71GeneralMessagePattern

interface G25OrderConfirmUiEvent {
    interface Dialog : G25OrderConfirmUiEvent
    interface UiEvent : G25OrderConfirmUiEvent
    interface Navigate : G25OrderConfirmUiEvent

    // ダイアログ
    // ログイン案内ダイアログ
    object G89LoginGuideDialog : Dialog

    // クーポン使用キャンセルダイアログ
    object ShowCouponUseCancelDialog : Dialog

    // 注文キャンセルダイアログ
    object OrderCancelDialog : Dialog

    // クレジットカード決済注文確定ダイアログ
    object CreditCardPaymentOrderConfirmDialog : Dialog

    // コード決済注文確定ダイアログ
    object CodePaymentOrderConfirmDialog : Dialog

    // コード決済ダイアログ
    object CodePaymentDialog : Dialog

    // nanacoポイントエラーダイアログ
    object NanacoPointErrorDialog : Dialog

    // nanacoポイントERROR_OTHERダイアログ
    object NanacoPointOtherErrorDialog : Dialog

    // 予期しないエラーダイアログ
    object G95UnexpectedErrorDialog : Dialog

    // 不明なエラーダイアログ
    data class UnKnown(val exception: Throwable) : Dialog

    // 配送料変更ダイアログ
    data class ShowDeliveryFeeChangeDialog(val showCouponCancel: Boolean) : Dialog

    // 酒類販売ダイアログ
    object LiquorSaleableDialog : Dialog

    // 画面遷移
    data class NavigateToG84WebView(val url: String) : Navigate
    /**
     * Both arguments default to null, so NavigateToG04Screen() carries neither an error type nor a
     * logout flag.
     */
    data class NavigateToG04Screen(
        val errorType: String? = null,
        val logoutFlag: Boolean? = null,
    ) : Navigate

    object NavigateToG07Home : Navigate

    data class NavigateToG71(
        val pattern: G71GeneralMessagePattern,
    ) : Navigate

    object Reload : UiEvent
    object ScrollToTop : UiEvent

    /**
     * ApiError implements only the root interface, so it matches none of Dialog, Navigate or
     * UiEvent and cannot be stored in the UiEvent or Dialog holders that
     * rememberG25OrderConfirmScreenState creates.
     */
    data class ApiError(val storeApiException: Throwable) : G25OrderConfirmUiEvent
}
