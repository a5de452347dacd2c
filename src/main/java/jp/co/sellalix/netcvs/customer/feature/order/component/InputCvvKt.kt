/*
 * Renders the card security code (CVV) entry block of the order screen: a caption line, a short
 * masked input field and a caution line beneath it. The caption is an annotated string whose
 * inline placeholders are filled from a map keyed by the constants at the bottom of the file, so
 * the spacer and help-icon slots depend on those keys matching. The field's text is hoisted: the
 * caller passes the current value in and receives accepted edits through a callback.
 */
package jp.co.sellalix.netcvs.customer.feature.order.component

import android.text.TextUtils
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import jp.co.sellalix.netcvs.customer.core.ui.NoToSansJpText
import jp.co.sellalix.netcvs.customer.core.ui.TextByDp
import jp.co.sellalix.netcvs.customer.core.ui.extension.noRippleSafeClickable
import jp.co.sellalix.netcvs.customer.core.ui.theme.LightRed
import jp.co.sellalix.netcvs.customer.core.ui.theme.SevenNowTheme
import jp.co.sellalix.netcvs.customer.core.ui.theme.White
import jp.co.sellalix.netcvs.customer.feature.order.R

@Composable
fun InputCvvArea(
    inputCreditCvv: String,
    cvvText: String,
    cvvRequiredMark: String,
    cvvCautionWording: String,
    onClickCvvHelpIcon: () -> Unit,
    onChangeCreditCvv: (inputCvv: String) -> Unit,
) {
    // Sizes in sp that stay the same visual size regardless of the user's font scale
    val iconAndTextSpacerSize = with(LocalDensity.current) { (density * 3 / fontScale).sp }
    // With density 2 and font scale 1.5 this is 10.67sp, which renders as 10.67 × 1.5 × 2 = 32px,
    // the same pixel size as at font scale 1.
    val iconSize = with(LocalDensity.current) { (density * 8 / fontScale).sp }
    // Remembered so the same requester survives recomposition; it is attached to the box that
    // wraps the inner text field.
    val focusRequester = remember { FocusRequester() }

    // Builds the caption as: text, spacer, required mark, spacer, help icon; each id passed to
    // appendInlineContent must have an entry in inlineContent or that slot stays empty.
    val notificationText = buildAnnotatedString {
        append(cvvText)
        appendInlineContent(SpacerKey)
        withStyle(
            SpanStyle(
                color = Color.Red,
                fontSize = with(LocalDensity.current) { 10.dp.toSp() },
                fontFamily = FontFamily(Font(jp.co.sellalix.netcvs.customer.core.ui.R.font.noto_sans_jp_regular)),
            )
        ) {
            append(cvvRequiredMark)
        }
        appendInlineContent(SpacerKey)
        appendInlineContent(IconKey)
    }

    // Placeholders reserve square slots in the text layout; the spacer's lambda draws nothing, so
    // it only adds a gap.
    val inlineContent = mapOf(
        IconKey to InlineTextContent(Placeholder(iconSize, iconSize, PlaceholderVerticalAlign.Center)) {
            // Tapping the help icon calls onClickCvvHelpIcon without a ripple.
            Icon(painter = painterResource(id = R.drawable.common_ic_cvv_help),
                 modifier = Modifier.noRippleSafeClickable(onClick = onClickCvvHelpIcon),
                 contentDescription = null
            )
        },
        SpacerKey to InlineTextContent(Placeholder(iconAndTextSpacerSize, iconAndTextSpacerSize, PlaceholderVerticalAlign.Center)) {
            /* only spacer icon */
        }
    )

    TextByDp(notificationText, fontSize = 13.dp, inlineContent = inlineContent)
    BasicTextField(
        modifier = Modifier
            .width(70.dp)
            .padding(vertical = 5.dp)
            .border(1.dp, Color.LightGray, RoundedCornerShape(3.dp))
            .background(if (inputCreditCvv.isEmpty()) LightRed else White),
        value = inputCreditCvv,
        onValueChange = { input: String ->
            if (TextUtils.isDigitsOnly(input)) {
                // Edits are forwarded only when all digits and at most four long, so "12a" and
                // "12345" are dropped and the shown value stays put; clearing to "" passes because
                // an empty string counts as digits-only.
                if (input.length <= 4) onChangeCreditCvv(input)
            }
        },
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
        singleLine = true,
        visualTransformation = PasswordVisualTransformation(),
        decorationBox = { innerTextField ->
            Box(
                modifier = Modifier
                    .padding(8.dp)
                    .focusRequester(focusRequester)
            ) {
                innerTextField()
            }
        }
    )
    // The caution wording is shown under the field.
    NoToSansJpText(cvvCautionWording, fontSize = 14.dp)
}

@Composable
@Preview
private fun PreviewInputCvvArea() = SevenNowTheme {
    // An empty inputCreditCvv previews the light red empty-field background.
    InputCvvArea(
        inputCreditCvv = "",
        cvvText = "ご注文商品を受け取るときに必要な数字を入力してください。",
        cvvRequiredMark = "(必須)",
        cvvCautionWording = "紛失しないよう記録 してください。",
        onClickCvvHelpIcon = {

        },
        onChangeCreditCvv = { },
    )
}

/**
 * Ids shared by appendInlineContent and the inlineContent map.
 */
private const val IconKey = "icon"
private const val SpacerKey = "spacer"
