/*
 * Bundles the callbacks that code-payment screens call to leave for the web view, cart fix, order
 * confirm, change payment and order fixed destinations, each supplied by the caller.
 */
package jp.co.sellalix.netcvs.customer.feature.order.navigation

class CodePaymentNavigation(
    val navigateToG84WebViewScreen: (URL: String) -> Unit,
    val navigateToG24CartFixScreen: (deeplink: String) -> Unit,
    val navigateToG25OrderConfirmScreen: (
        bcut8Code: String,
        便前払い方法: String,
        回収及び保証手数料: Boolean,
    ) -> Unit,
    val navigateToG26ChangePaymentScreen: (
        finalPaymentPrice: String,
        isExceedCigarettePrice: Boolean,
        maxCigarettePrice: String,
    ) -> Unit,
    val navigateToG30OrderFixedScreen: () -> Unit,
)
