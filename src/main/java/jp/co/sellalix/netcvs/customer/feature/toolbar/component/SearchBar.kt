/*
 * Provides two search bars for a toolbar: a read-only bar that only displays text and forwards
 * taps to navigateToKeywordInput, and an editable bar built on BasicTextField. The editable bar
 * holds no text state: the caller owns fieldText, receives each edit through onValueChanged and
 * must pass the new value back for it to appear. SearchBarDecorationBox draws the icon,
 * placeholder, inner field and clear icon, choosing the placeholder and the clear icon from the
 * same text.
 */
package jp.co.sellalix.netcvs.customer.feature.toolbar.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.Color
import jp.co.sellalix.netcvs.customer.core.ui.TextByDp
import jp.co.sellalix.netcvs.customer.core.ui.extension.noRippleSafeClickable
import jp.co.sellalix.netcvs.customer.core.ui.theme.Black
import jp.co.sellalix.netcvs.customer.core.ui.theme.White
import jp.co.sellalix.netcvs.customer.feature.toolbar.R
import jp.co.sellalix.netcvs.customer.core.ui.R as CoreUiR

@Composable
fun ReadOnlySearchBar(
    navigateToKeywordInput: () -> Unit,
    modifier: Modifier = Modifier,
    fieldText: String = "",
    placeholder: String,
) {
    // The clip comes before the background, so the white fill is drawn with the 3.dp rounded
    // corners. Taps anywhere on the row go to navigateToKeywordInput.
    val clickableModifier = modifier
        .height(36.dp)
        .clip(RoundedCornerShape(3.dp))
        .background(color = White)
        .noRippleSafeClickable(onClick = {
            navigateToKeywordInput()
        })

    Row(
        modifier = clickableModifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Spacer(modifier = Modifier.width(11.dp))
        Icon(
            painter = painterResource(id = R.drawable.common_ic_search_bar),
            contentDescription = null,
            tint = Black,
        )
        Spacer(modifier = Modifier.width(10.dp))
        Box {
            // The placeholder shows in light gray only while fieldText is empty. For example, the
            // default "" shows the placeholder, while "abc" shows abc in the default color.
            when {
                fieldText.isEmpty() -> {
                    TextByDp(
                        text = placeholder,
                        color = Color.LightGray,
                        fontSize = 12.dp,
                    )
                }
                else -> {
                    TextByDp(
                        text = fieldText,
                        fontSize = 12.dp,
                    )
                }
            }
        }
    }
}

/**
 * The focusRequester is attached to the field's modifier, so a caller that needs to move focus
 * into the field passes its own instance.
 */
@Composable
fun SearchBar(
    onClickCancel: () -> Unit,
    onValueChanged: (String) -> Unit,
    onDone: (fieldText: String) -> Unit,
    fieldText: String,
    placeholder: String,
    modifier: Modifier = Modifier,
    focusRequester: FocusRequester = FocusRequester(),
) {
    val focusManager = LocalFocusManager.current
    val keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done)
    // Focus is cleared first, which ends editing, and then onDone receives the fieldText of this
    // composition, which is the value the caller last passed in.
    val keyboardActions = KeyboardActions(
        onDone = {
            focusManager.clearFocus()
            onDone(fieldText)
        },
    )

    // Because the field is single-line and uses ImeAction.Done, the keyboard offers a Done key
    // that runs keyboardActions.onDone instead of inserting a newline.
    BasicTextField(
        value = fieldText,
        onValueChange = onValueChanged,
        modifier = modifier
            .clip(RoundedCornerShape(3.dp))
            .focusRequester(focusRequester),
        singleLine = true,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        decorationBox = { innerTextField ->
            SearchBarDecorationBox(onClickCancel, innerTextField, placeholder, fieldText)
        },
    )
}

@Composable
private fun SearchBarDecorationBox(
    onClickCancel: () -> Unit,
    innerTextField: @Composable () -> Unit,
    placeholder: String,
    inputText: String,
) {
    Row(
        modifier = Modifier
            .height(36.dp)
            .background(color = White)
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Spacer(modifier = Modifier.width(11.dp))
        Icon(
            painter = painterResource(id = R.drawable.common_ic_search_bar),
            contentDescription = null,
            tint = Black,
        )
        // weight(1f) gives this box all the width the icons and spacers leave free, which keeps
        // the clear icon and the trailing spacer at the right end. The placeholder and the inner
        // field overlap here, aligned to the start.
        Box(
            modifier = Modifier
                .padding(horizontal = 10.dp)
                .weight(1f),
            contentAlignment = Alignment.CenterStart,
        ) {
            // The placeholder is emitted before innerTextField, so the field and its cursor draw
            // on top of it. It uses 40% black and shows only while inputText is empty.
            if (inputText.isEmpty()) {
                TextByDp(
                    text = placeholder,
                    color = Black.copy(alpha = 0.4f),
                    fontSize = 12.dp,
                )
            }
            innerTextField()
        }

        // The clear icon appears only when there is text, and tapping it just calls onClickCancel,
        // so emptying the text is left to the caller. Color.Unspecified keeps the drawable's own
        // colors.
        if (inputText.isNotEmpty()) {
            Icon(
                painter = painterResource(id = CoreUiR.drawable.common_ic_searchtext_clear),
                contentDescription = null,
                modifier = Modifier
                    .noRippleSafeClickable(onClick = { onClickCancel() })
                    .size(10.dp),
                tint = Color.Unspecified,
            )
        }
        Spacer(modifier = Modifier.width(13.dp))
    }
}

@Preview
@Composable
private fun PreviewSearchBar() {
    // A fixed 15-character value shows how the field lays out longer text next to the clear icon.
    SearchBar(
        onClickCancel = {},
        onValueChanged = {},
        onDone = {},
        fieldText = "123456789012345",
        placeholder = "アイテムを探す",
    )
}

@Preview
@Composable
private fun PreviewReadOnlySearchBar() {
    ReadOnlySearchBar(
        navigateToKeywordInput = {},
        modifier = Modifier.fillMaxWidth(),
        placeholder = "アイテムを探す",
    )
}
