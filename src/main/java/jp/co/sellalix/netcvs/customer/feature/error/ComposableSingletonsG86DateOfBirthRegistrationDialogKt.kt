package jp.co.sellalix.netcvs.customer.feature.error

import androidx.compose.runtime.Composable
import jp.co.sellalix.netcvs.customer.core.ui.previewStringResourceG86Map

/**
 * Composable lambda singletons for the G86 date of birth registration dialog.
 */
object ComposableSingletonsG86DateOfBirthRegistrationDialogKt {

    /**
     * Both register and dismiss are no-ops, so pressing either button here changes no state.
     */
    internal val lambda_1: @Composable () -> Unit = {
        G86DateOfBirthRegistrationContent(
            stringResourceMap = previewStringResourceG86Map,
            onRegister = {},
            onDismiss = {},
            isDebug = false,
        )
    }
}
