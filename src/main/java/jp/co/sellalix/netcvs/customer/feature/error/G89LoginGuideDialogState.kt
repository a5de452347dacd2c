/*
 * Holds the login-guide dialog's screen state. It collects the view model's UI events while the
 * lifecycle is at least STARTED and turns each one into a dialog value, an API-error call or a
 * navigation. Every navigation path calls onDismiss before the navigator moves. Login and sign-up
 * open an in-app browser. The auth callbacks inherited from SevenNowScreenState then hide the
 * dialog and pass the token request to the view model, whose later events come back through the
 * same collector.
 */
package jp.co.sellalix.netcvs.customer.feature.error

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import jp.co.sellalix.netcvs.customer.core.model.TokenRequestInfo
import kotlinx.coroutines.launch
import timber.log.Timber

internal open class G89LoginGuideDialogState(
    initializer: G89LoginGuideDialogStateInitializer
) : SevenNowScreenState(initializer.initializer) {

    private val viewModel: G89LoginGuideViewModel = initializer.viewModel
    private val navigation: G89Navigator = initializer.navigation
    private val from: ToG89From = initializer.from
    internal val showDialog = initializer.showDialog
    private val onDismiss = initializer.onDismiss

    init {
        val uiEvent = viewModel.uiEvent
        // repeatOnLifecycle restarts collection each time the owner reaches STARTED and cancels it
        // when the owner drops below that, so events are not handled while the screen is stopped.
        coroutineScope.launch {
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                uiEvent.collect { updateEvent(it) }
            }
        }
    }

    private fun updateEvent(ev: G89Event) {
        // Loading is deliberately ignored here, and only Dialog values are written into
        // showDialog.
        when(ev) {
            is G89Event.Dialog -> showDialog.value = ev

            is G89Event.ApiError -> onApiError(ev.throwable)

            is G89Event.Navigate -> navigate(ev)

            is G89Event.Loading -> Unit

            is G89Event.NavigateToPopBackStack -> {
                // The dialog is dismissed before the back stack is popped, matching the order used
                // by every branch of navigate.
                onDismiss()
                navigation.popBackStack()
            }
        }
    }

    private fun navigate(ev: G89Event.Navigate) {
        val logger = Timber
        // Timber.tag applies only to the next log call, so the d call below is logged under g89.
        logger.tag("g89")
        logger.d("navigate $ev")
        when (ev) {
            is G89Event.NavigateToExist -> {
                // NavigateToExist returns to the origin screen. From G20 it goes back to the cart;
                // from any other origin it goes to home, both with "01".
                when (from) {
                    ToG89From.G20 -> {
                        onDismiss()
                        navigation.navigateToG20CartScreen("01")
                    }
                    else -> {
                        onDismiss()
                        navigation.navigateToG07HomeScreen("01")
                    }
                }
            }

            is G89Event.NavigateToG03 -> {
                onDismiss()
                navigation.navigateToG03List(ev.type)
            }

            is G89Event.NavigateToG04 -> {
                onDismiss()
                navigation.navigateToG04AddressMap(ev.logoutFlag, ev.errorCode)
            }

            is G89Event.NavigateToG07 -> {
                onDismiss()
                navigation.navigateToG07HomeScreen(ev.type)
            }

            is G89Event.NavigateToG20 -> {
                onDismiss()
                navigation.navigateToG20CartScreen(ev.type)
            }

            is G89Event.NavigateToG84 -> {
                onDismiss()
                navigation.navigateToG84Screen(ev.webViewUrl)
            }
        }
    }

    fun onClickLogin() {
        // 遷移元に応じてログイン後の戻り先を切り替える
        val loginDeeplink = when (from) {
            ToG89From.G20 -> "login_from_cart"
            else -> "login_from_other"
        }
        // The deeplink chosen above travels with the LEVEL1 two-factor request and comes back to
        // the page-close callbacks.
        showInAppBrowser(InAppBrowserRequest.TwoFactorAuth(loginDeeplink, AuthorizationLevel.LEVEL1))
    }

    fun onClickSignUp() {
        showInAppBrowser(InAppBrowserRequest.NewAccount)
    }

    override fun onAuthStateError() {
        // Instead of navigating, an auth state error is shown through the dialog state.
        showDialog.value = G89Event.NavigateToG95
    }

    override fun onAuthCodeNull() {
        // A missing auth code is handled like an exit, dismissing the dialog and returning to the
        // origin screen.
        navigate(G89Event.NavigateToExist)
    }

    override fun onPageClose(deeplink: String, isSuccess: Boolean) {
        // Only a successful close with login_new_account chains into login. Other successful
        // deeplinks do nothing, and any failed close dismisses the dialog.
        if (isSuccess) {
            when (deeplink) {
                "login_new_account" -> {
                    // アカウントを取得してから、ログイン画面へ行く
                    onClickLogin()
                }

                else -> Unit
            }
        } else {
            onDismiss()
        }
    }

    override fun onAuthPageClose() {
        onDismiss()
    }

    override fun onAuthSuccess(tokenRequestInfo: TokenRequestInfo) {
        // The dialog is hidden first. The request is copied with loginFlowFlg set, and the view
        // model reports the outcome through uiEvent.
        showDialog.value = G89Event.HideDialog

        // 認証完了後にトークン取得とaccesstoken保存を行う
        viewModel.login(tokenRequestInfo.copy(loginFlowFlg = true), from)
    }

}
