/*
 * Lists the three code-payment redirect screens, each with a screen id and the deeplink value that
 * selects it. It builds both the route pattern and concrete routes from that id.
 */
package jp.co.sellalix.netcvs.customer.feature.order.navigation

import jp.co.sellalix.netcvs.customer.core.ui.navigation.NavigationId

enum class CodePaymentScreen(
    val screenId: String,
    val deeplink: String
) {
    // コード決済リダイレクト_EC決済完了
    G37(
        screenId = "g37",
        deeplink = "incomm_comp"
    ),
    // コード決済リダイレクト_EC決済失敗
    G38(
        screenId = "g38",
        deeplink = "incomm_failed"
    ),
    // コード決済リダイレクト_EC決済キャンセル
    G39(
        screenId = "g39",
        deeplink = "incomm_cancel"
    );

    /**
     * Route pattern registered with the navigation graph; each braced placeholder names an
     * argument key.
     */
    val navigateId = NavigationId(
        "${screenId}_code_payment_redirect_route?" +
            "${ActionId}={${ActionId}}&" +
            "${CodePaymentManagementNo}={${CodePaymentManagementNo}}&" +
            "${CodePaymentValidCheckId}={${CodePaymentValidCheckId}}"
    )

    /**
     * Fills the same keys with values in the same order, e.g. G37 with "a", "1", "x" gives
     * g37_code_payment_redirect_route?action_id=a&code_payment_management_no=1&code_payment_valid_check_id=x.
     */
    fun route(
        actionId: String,
        codePaymentManagementNo: String,
        codePaymentValidCheckId: String
    ) = buildString {
        append("${screenId}_code_payment_redirect_route?")
        append("${ActionId}=$actionId&")
        append("${CodePaymentManagementNo}=$codePaymentManagementNo&")
        append("${CodePaymentValidCheckId}=$codePaymentValidCheckId")
    }
}
