/*
 * Shows a name entry row as either a plain label or an editable single-line field, depending on
 * NameInputState. G21InputName picks the branch. Any state other than ReadOnly goes to
 * InputNameTextField, which writes each edit into the caller's MutableState and then calls
 * updateInputFieldState. The Error state only adds a red tint behind the same field. When the
 * field gains focus it scrolls itself into view after a short delay, and the keyboard's Done
 * action clears focus.
 */
package jp.co.sellalix.netcvs.customer.feature.order.component

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.sellalix.netcvs.customer.core.ui.TextByDp
import jp.co.sellalix.netcvs.customer.core.ui.extension.thenIf
import jp.co.sellalix.netcvs.customer.core.ui.theme.SevenNowTheme
import jp.co.sellalix.netcvs.customer.core.ui.theme.Black
import jp.co.sellalix.netcvs.customer.core.ui.theme.LightRed
import jp.co.sellalix.netcvs.customer.core.ui.theme.SecondaryOutlinedButtonBorderColor
import jp.co.sellalix.netcvs.customer.feature.order.NameInputState
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * G21 名前入力
 *
 * @param modifier 入力欄に適用するModifier
 * @param inputState 入力状態
 * @param labelText ラベルに表示する文字列
 * @param inputtedInputName 入力欄の文字列
 * @param updateInputFieldState 入力内容変更時に呼ばれる処理
 */
@Composable
fun G21InputName(
    modifier: Modifier = Modifier,
    inputState: NameInputState,
    inputtedInputName: MutableState<String>,
    labelText: String,
    updateInputFieldState: () -> Unit,
) {
    when (inputState) {
        // In ReadOnly the row shows labelText, not the value held in inputtedInputName.
        NameInputState.ReadOnly -> {
            TextByDp(
                labelText,
                Modifier
                    .padding(
                        start = 8.dp,
                        top = 12.dp,
                        bottom = 16.dp,
                    ),
                Black,
                13.dp,
            )
        }
        else -> {
            // Every state other than ReadOnly is editable, and only Error turns on the red
            // background.
            InputNameTextField(
                modifier = modifier,
                inputtedInputName = inputtedInputName,
                showRedBackground = inputState == NameInputState.Error,
                updateInputFieldState = updateInputFieldState,
            )
        }
    }
}

/**
 * The opt-in covers BringIntoViewRequester and its modifier.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun InputNameTextField(
    inputtedInputName: MutableState<String>,
    showRedBackground: Boolean,
    modifier: Modifier = Modifier,
    updateInputFieldState: () -> Unit,
) {
    val focusManager = LocalFocusManager.current
    // The requester is remembered so the instance attached by the modifier is the same one used in
    // the focus callback.
    val bringIntoViewRequester = remember { BringIntoViewRequester() }
    // This scope is tied to the composition, so a pending scroll is cancelled if the field leaves
    // the screen.
    val coroutineScope = rememberCoroutineScope()

    BasicTextField(
        modifier = modifier
            .bringIntoViewRequester(bringIntoViewRequester)
            .onFocusChanged { focusState ->
                if (focusState.isFocused) {
                    // フォーカス取得後、少し待ってから入力欄を表示範囲へスクロールする
                    coroutineScope.launch {
                        // Each gain of focus launches its own coroutine, so refocusing quickly can
                        // queue several scrolls.
                        delay(200)
                        // This asks the scrollable parents to scroll until the field's bounds are
                        // visible.
                        bringIntoViewRequester.bringIntoView()
                    }
                }
            },
        value = inputtedInputName.value,
        onValueChange = remember(inputtedInputName, updateInputFieldState) {
            { newValue: String ->
                inputtedInputName.value = newValue
                // The new text is stored before the callback runs, so the callback reads the
                // updated value. The lambda is rebuilt only when the state or the callback
                // changes.
                updateInputFieldState()
            }
        },
        singleLine = true,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
        keyboardActions = KeyboardActions(
            onDone = {
                focusManager.clearFocus()
            },
        ),
        decorationBox = { innerTextField ->
            Box(
                modifier = Modifier
                    .thenIf(showRedBackground) {
                        // The background comes before the border and padding in the chain, so the
                        // tint fills the whole box, including the 8 dp inset.
                        background(LightRed, RectangleShape)
                    }
                    .border(1.dp, SecondaryOutlinedButtonBorderColor)
                    .padding(8.dp)
                    .fillMaxWidth(),
                contentAlignment = Alignment.CenterStart,
            ) {
                // The decoration box must call innerTextField exactly once, or no editable text is
                // shown.
                innerTextField()
            }
        },
    )
}

@Preview(showBackground = true)
@Composable
private fun PreviewG21InputName() {
    // The preview body is empty, so it renders only the theme and not the input row.
    SevenNowTheme {
    }
}
