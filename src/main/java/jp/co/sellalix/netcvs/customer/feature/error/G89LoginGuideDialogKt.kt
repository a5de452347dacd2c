/*
 * Shows a dialog that asks the user to log in or register. The dialog is driven by a state holder
 * that exposes a G89Event in showDialog. G89LoginInductionDialog gets that holder from
 * rememberG89LoginGuideDialogState and reads its current event. It renders the login content for
 * ShowLoginDialog and G95UnexpectedErrorDialog for NavigateToG95. The login and register buttons
 * call back into the holder's onClickLogin and onClickSignUp.
 */
package jp.co.sellalix.netcvs.customer.feature.error

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource
import jp.co.sellalix.netcvs.customer.core.model.domain.getStrRes
import jp.co.sellalix.netcvs.customer.core.ui.TextByDp
import jp.co.sellalix.netcvs.customer.core.ui.VerticalDoubleButtonDialog
import jp.co.sellalix.netcvs.customer.core.ui.theme.Black
import jp.co.sellalix.netcvs.customer.core.ui.theme.LightGray
import jp.co.sellalix.netcvs.customer.core.ui.theme.SevenNowTheme
import jp.co.sellalix.netcvs.customer.feature.error.navigation.CommonNavigator
import jp.co.sellalix.netcvs.customer.feature.error.navigation.previewCommonNavigator

/**
 * Holds no state of its own, so all strings and every callback come from the caller.
 */
@Composable
internal fun G89LoginDialogContent(
    strResMap: Map<StringResource, String>,
    navigateToG83Login: () -> Unit,
    navigateToG83NewAccount: () -> Unit,
    onDismiss: () -> Unit,
    shouldPlayAnimation: Boolean = true,
) {
    // The button labels and the message are looked up by key in the same strResMap.
    val strLogin = strResMap.getStrRes(StringResourceG89.CS_G89_002)
    val strRegister = strResMap.getStrRes(StringResourceG89.CS_G89_003)
    // The top button opens login and the bottom one opens registration.
    VerticalDoubleButtonDialog(
        topButtonText = strLogin,
        bottomButtonText = strRegister,
        onDismiss = onDismiss,
        onClickTopButton = navigateToG83Login,
        onClickBottomButton = navigateToG83NewAccount,
        shouldPlayAnimation = shouldPlayAnimation
    ) {
        // Centred message text inside the dialog body, with a light divider 36dp below it.
        TextByDp(
            text = strResMap.getStrRes(StringResourceG89.CS_G89_001),
            modifier = Modifier
                .fillMaxWidth(1.0f)
                .padding(horizontal = 20.dp),
            color = Black,
            fontSize = 13.dp,
            textAlign = TextAlign.Center,
            lineHeight = 22.dp
        )
        Divider(
            color = LightGray,
            modifier = Modifier
                .fillMaxWidth(1.0f)
                .padding(start = 30.dp, top = 36.dp, end = 30.dp)
        )
    }
}

/**
 * Public entry point that routes the user to the login content or to the unexpected error dialog.
 */
@Composable
fun G89LoginInductionDialog(
    from: ToG89From,
    navigation: G89Navigator,
    onDismiss: () -> Unit,
) {
    val state = rememberG89LoginGuideDialogState(
        from = from,
        navigation = navigation,
        onDismiss = onDismiss,
    )
    // The branch is chosen from the current showDialog value; null, HideDialog and any other event
    // draw nothing.
    when (val dialog = state.showDialog.value) {
        // Dismissing the login content clears showDialog before calling the caller's onDismiss, so
        // this null branch is what remains. The G95 error branch only forwards onDismiss.
        null -> {}
        is G89Event.ShowLoginDialog -> G89LoginDialogContent(
            strResMap = dialog.strResMap,
            navigateToG83Login = { state.onClickLogin() },
            navigateToG83NewAccount = { state.onClickSignUp() },
            onDismiss = {
                state.showDialog.value = null
                onDismiss()
            },
            shouldPlayAnimation = false
        )
        is G89Event.NavigateToG95 -> G95UnexpectedErrorDialog(
            onDismiss = onDismiss,
        )
        is G89Event.HideDialog -> {}
        else -> {}
    }
}

@Preview
@Composable
private fun PreviewG89LoginInductionDialog() {
    SevenNowTheme {
        // Uses an empty string map and no-op callbacks, and keeps the default shouldPlayAnimation
        // of true, while the live dialog passes false.
        G89LoginDialogContent(
            strResMap = mapOf(),
            navigateToG83Login = {},
            navigateToG83NewAccount = {},
            onDismiss = {}
        )
    }
}

/**
 * Navigator for previews in which every navigation method does nothing. Its commonNavigator
 * returns previewCommonNavigator.
 */
val previewG89Navigator = object : G89Navigator {
    override fun navigateToG04AddressMap(logoutFlag: Boolean, errorCode: String?) {
    }

    override fun navigateToG07HomeScreen(registerDivision: String) {
    }

    override fun navigateToG03List(registerDivision: String?) {
    }

    override fun navigateToG20CartScreen(registerDivision: String) {
    }

    override fun navigateToG84Screen(webViewUrl: String) {
    }

    override val commonNavigator: CommonNavigator
        get() = previewCommonNavigator

    override fun popBackStack() {
    }
}
