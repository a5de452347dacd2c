/*
 * An enum whose only constant is IsClickLoginButton.
 */
package jp.co.sellalix.netcvs.customer.feature.init

enum class DeepLinkLaunchedEvent {
    IsClickLoginButton
}
