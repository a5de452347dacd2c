/*
 * Shows a single-line phone-number field whose text lives in a caller-owned MutableState, so the
 * caller reads the entered digits and decides the error state. Each edit is length-checked and
 * stripped to digits, then the caller's update callback runs so it can recompute inputState. That
 * state picks the decoration: bordered normally, or bordered with a light red fill on error. On
 * focus the field scrolls itself into view, and the keyboard's Done action clears focus.
 */
package jp.co.sellalix.netcvs.customer.feature.order.component

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Row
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
import jp.co.sellalix.netcvs.customer.core.ui.theme.SevenNowTheme
import jp.co.sellalix.netcvs.customer.core.ui.theme.LightRed
import jp.co.sellalix.netcvs.customer.core.ui.theme.SecondaryOutlinedButtonBorderColor
import jp.co.sellalix.netcvs.customer.feature.order.MobilePhoneState
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun G21InputMobilePhoneNumber(
  modifier: Modifier = Modifier,
  inputState: MobilePhoneState,
  inputtedInputTell: MutableState<String>,
  maxLength: Int,
  updateInputFieldState: () -> Unit
) {
  // Modifier order matters: the border wraps the outside, the background fills inside it, and the
  // padding insets the text from both.
  val textFieldModifier = when (inputState) {
    MobilePhoneState.Normal -> {
      Modifier
        .border(1.dp, SecondaryOutlinedButtonBorderColor, RectangleShape)
        .padding(8.dp)
    }
    MobilePhoneState.Error -> {
      Modifier
        .border(1.dp, SecondaryOutlinedButtonBorderColor, RectangleShape)
        .background(LightRed)
        .padding(8.dp)
    }
  }

  val focusManager = LocalFocusManager.current
  val bringIntoViewRequester = remember { BringIntoViewRequester() }
  val coroutineScope = rememberCoroutineScope()
  val value = inputtedInputTell.value
  val _modifier = modifier
    .bringIntoViewRequester(bringIntoViewRequester)
    .onFocusChanged {
      if (it.isFocused) {
        // The scroll request waits 200 ms and runs in the remembered scope, so it is cancelled if
        // this composable leaves composition.
        coroutineScope.launch {
          delay(200)
          bringIntoViewRequester.bringIntoView()
        }
      }
    }

  BasicTextField(
    value = value,
    onValueChange = remember(maxLength, inputtedInputTell, updateInputFieldState) {
      { text ->
        if (text.length <= maxLength) {
          // The length check uses the raw text before filtering. With maxLength 11,
          // "090-1234-5678" has 13 characters, so it is dropped and the old value is kept, even
          // though it holds only 11 digits.
          inputtedInputTell.value = text.filter { it.isDigit() }
        }
        // This runs after every edit, including ones dropped by the length check.
        updateInputFieldState.invoke()
      }
    },
    modifier = _modifier,
    keyboardOptions = KeyboardOptions(
      keyboardType = KeyboardType.Phone
    ),
    keyboardActions = KeyboardActions(
      onDone = { focusManager.clearFocus() }
    ),
    decorationBox = {
      Row(
        modifier = textFieldModifier,
        verticalAlignment = Alignment.CenterVertically
      ) {
        // Draws the inner text field inside the state-dependent Row.
        it.invoke()
      }
    },
    singleLine = true
  )
}

@Preview(widthDp = 375, heightDp = 560)
@Composable
private fun PreviewG21InputMobilePhoneNumber() {
  // The preview renders only the theme, with no content.
  SevenNowTheme {
  }
}
