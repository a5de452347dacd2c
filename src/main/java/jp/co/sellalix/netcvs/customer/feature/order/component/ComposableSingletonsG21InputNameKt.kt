/*
 * Holds a single composable lambda that stacks three G21InputName fields in a top-start column,
 * one each for the ReadOnly, Normal and Error values of NameInputState, with a 16 dp spacer
 * between neighbours.
 */
package jp.co.sellalix.netcvs.customer.feature.order.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import jp.co.sellalix.netcvs.customer.feature.order.NameInputState

object ComposableSingletonsG21InputNameKt {

    internal val `lambda-1`: @Composable () -> Unit = {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Each field remembers its own state, so the three fields keep separate text across
            // recompositions; the read-only one starts empty and the other two start with "input".
            val text = remember { mutableStateOf("") }
            // updateInputFieldState ignores every call, so each field keeps the inputState passed
            // here whatever is typed.
            G21InputName(
                inputState = NameInputState.ReadOnly,
                inputtedInputName = text,
                labelText = "テスト",
                updateInputFieldState = {},
            )
            Spacer(modifier = Modifier.height(16.dp))
            val text2 = remember { mutableStateOf("input") }
            G21InputName(
                inputState = NameInputState.Normal,
                inputtedInputName = text2,
                labelText = "テスト",
                updateInputFieldState = {},
            )
            Spacer(modifier = Modifier.height(16.dp))
            val text3 = remember { mutableStateOf("input") }
            G21InputName(
                inputState = NameInputState.Error,
                inputtedInputName = text3,
                labelText = "テスト",
                updateInputFieldState = {},
            )
        }
    }
}
