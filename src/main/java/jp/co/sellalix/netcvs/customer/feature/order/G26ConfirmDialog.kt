/*
 * Closed set of two confirmation dialogs, so a when over it needs no else branch.
 */
package jp.co.sellalix.netcvs.customer.feature.order

sealed interface G26ConfirmDialog {

    /** クレジット決済：確定ダイアログ */
    object CreditCardPaymentPaymentConfirmDialog : G26ConfirmDialog

    /** コード決済：確定ダイアログ */
    object CodePaymentConfirmDialog : G26ConfirmDialog
}
