/*
 * Wraps a G25OrderConfirmScreenAction as a no-argument function whose invocation only forwards to
 * its navigateToFaqWebView.
 */
package jp.co.sellalix.netcvs.customer.feature.order

/**
 * FAQ WebViewへの遷移を行うためのアクション。
 *
 * @property receiver [G25OrderConfirmScreenAction]
 */
internal class NavigateToFaqWebViewAction(
    private val receiver: G25OrderConfirmScreenAction,
) : () -> Unit {

    override fun invoke() {
        receiver.navigateToFaqWebView()
    }
}
