package jp.co.sellalix.netcvs.customer.feature.order.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import jp.co.sellalix.netcvs.customer.feature.order.MobilePhoneState

// Preview content for the mobile phone number input.
internal object G21InputMobilePhoneNumberLambdas {
    /**
     * The value starts empty. Because of remember, the same state object is kept across
     * recompositions, and the field takes at most 3 digits.
     */
    internal val `lambda-1`: @Composable () -> Unit = {
        G21InputMobilePhoneNumber(
            modifier = Modifier,
            inputState = MobilePhoneState.Normal,
            inputtedInputTell = remember { mutableStateOf("") },
            maxLength = 3,
            updateInputFieldState = {},
        )
    }
}
