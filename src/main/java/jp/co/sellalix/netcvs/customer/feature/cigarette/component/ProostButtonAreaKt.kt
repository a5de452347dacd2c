/*
 * Draws a full-width 45dp button with a horizontal gradient fill and an optional logo, and stacks
 * it with a description text and a link in one padded column. ProostButton picks a
 * ProostButtonColor set from its enabled flag, then reads the gradient, text and tint colors from
 * it while drawing. ProostButtonArea only arranges its children and passes its texts, callbacks
 * and enabled flag straight through: the button callback goes to the button and the link callback
 * to ProostLink. The private previews render the enabled and disabled states, with and without the
 * logo.
 */
package jp.co.sellalix.netcvs.customer.feature.cigarette.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.sellalix.netcvs.customer.core.ui.BoldText
import jp.co.sellalix.netcvs.customer.core.ui.SafeClickableOutlinedButton
import jp.co.sellalix.netcvs.customer.core.ui.TextByDp
import jp.co.sellalix.netcvs.customer.core.ui.theme.SevenNowTheme
import jp.co.sellalix.netcvs.customer.core.ui.theme.Black
import jp.co.sellalix.netcvs.customer.core.ui.theme.Blue
import jp.co.sellalix.netcvs.customer.core.ui.theme.FontGray2
import jp.co.sellalix.netcvs.customer.core.ui.theme.LightBlue
import jp.co.sellalix.netcvs.customer.core.ui.theme.LightGray
import jp.co.sellalix.netcvs.customer.core.ui.theme.White
import jp.co.sellalix.netcvs.customer.feature.cigarette.R

/**
 * maxWidth: 1.0f
 * height: 45.dp
 *
 * @param showProostLogo プルーストIDボタンの場合はプルーストのロゴを表示する
 */
@Composable
internal fun ProostButton(
    showProostLogo: Boolean,
    text: String,
    onClick: () -> Unit,
    enabled: Boolean = true,
) {
    // Enabled state uses a two-stop gradient from LightBlue to Blue behind White text.
    val colors = if (enabled) {
        ProostButtonColor(
            listOf(LightBlue, Blue),
            White,
            // Unspecified tint keeps the logo's own colors
            Color.Unspecified
        )
    } else {
        // Disabled state repeats LightGray at both gradient stops, which gives a flat fill, and
        // greys both the text and the logo with FontGray2, so the logo loses its own colors.
        ProostButtonColor(
            listOf(LightGray, LightGray),
            FontGray2,
            FontGray2
        )
    }

    // The transparent background and empty content padding let the gradient Row below cover the
    // whole button face, and the outline border is dropped entirely when disabled.
    SafeClickableOutlinedButton(
        onClick = onClick,
        modifier = Modifier
            .fillMaxWidth()
            .height(45.dp),
        enabled = enabled,
        colors = ButtonDefaults.outlinedButtonColors(backgroundColor = Color.Transparent),
        contentPadding = PaddingValues(),
        border = if (enabled) ButtonDefaults.outlinedBorder else null
    ) {
        // An end offset of positive infinity makes the gradient run across the Row's full width at
        // y 0, so the color changes from left to right only.
        Row(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    brush = Brush.linearGradient(
                        colors = colors.gradientColor,
                        start = Offset(0f, 0f),
                        end = Offset(Float.POSITIVE_INFINITY, 0f)
                    )
                ),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // With showProostLogo false only the text is centered, and with true the icon sits to
            // its left, nudged down 3dp.
            if (showProostLogo) {
                Icon(
                    painter = painterResource(R.drawable.g33_ic_proost),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(top = 3.dp),
                    tint = colors.tintColor
                )
            }
            // Font size is passed in dp, unlike the usual sp.
            BoldText(
                text = text, color = colors.textColor,
                fontSize = 14.dp
            )
        }
    }
}


/**
 * ProostLinkボタン（プルーストIDボタン + プルカ払いボタン）領域
 * @param showProostLogo プルーストIDボタンの場合はプルーストのロゴを表示する
 * @param buttonOnClick プルーストIDボタンコールバック
 * @param proostLinkOnClick プルカ払いボタンコールバック
 */
@Composable
fun ProostButtonArea(
    showProostLogo: Boolean,
    buttonText: String,
    descriptionText: String,
    proostLinkText: String,
    isButtonEnabled: Boolean,
    buttonOnClick: () -> Unit,
    proostLinkOnClick: () -> Unit,
) {
    // Horizontal 12dp padding insets every child, and the description and link add 4dp more, so
    // their text starts 16dp from the edge while the button's edge sits at 12dp.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ProostButton(
            showProostLogo = showProostLogo,
            text = buttonText,
            onClick = buttonOnClick,
            enabled = isButtonEnabled
        )
        // Fixed gaps are 15dp between the button and the description, and 28dp between the
        // description and the link.
        Spacer(modifier = Modifier.height(15.dp))
        TextByDp(
            text = descriptionText,
            modifier = Modifier.padding(horizontal = 4.dp),
            color = Black,
            fontSize = 10.dp,
            lineHeight = 15.dp
        )
        Spacer(modifier = Modifier.height(28.dp))
        // ProostLink receives only the link text, its callback and the extra 4dp inset.
        ProostLink(
            text = proostLinkText,
            action = proostLinkOnClick,
            modifier = Modifier.padding(horizontal = 4.dp)
        )
    }
}


/**
 * Preview of the whole area in its enabled state, with the logo shown.
 */
@Preview
@Composable
private fun PreviewProostButtonArea() {
    SevenNowTheme {
        ProostButtonArea(
            showProostLogo = true,
            buttonText = "プルーストとつなぐ",
            proostLinkText = "登録カードを利用する",
            descriptionText = "プルカ払いに関する説明が表示されます",
            isButtonEnabled = true,
            buttonOnClick = {},
            proostLinkOnClick = {}
        )
    }
}

/**
 * Disabled state without the logo, giving a flat grey button with no border.
 */
@Preview
@Composable
private fun PreviewProostButtonAreaDisabled() {
    SevenNowTheme {
        ProostButtonArea(
            showProostLogo = false,
            buttonText = "私のプルカ払い",
            proostLinkText = "登録カードを利用する",
            descriptionText = "しばらくお待ちください",
            isButtonEnabled = false,
            buttonOnClick = {},
            proostLinkOnClick = {}
        )
    }
}

@Preview
@Composable
private fun PreviewButton() {
    SevenNowTheme {
        ProostButton(
            showProostLogo = true,
            text = "プルカ払い",
            onClick = {}
        )
    }
}

/**
 * The disabled button still shows the logo, but tinted FontGray2.
 */
@Preview
@Composable
private fun PreviewButtonDisabled() {
    SevenNowTheme {
        ProostButton(
            showProostLogo = true,
            text = "プルカ払い",
            onClick = {},
            enabled = false
        )
    }
}

@Preview
@Composable
private fun PreviewButtonNoLogoDisabled() {
    SevenNowTheme {
        ProostButton(
            showProostLogo = false,
            text = "プルカ払い",
            onClick = {},
            enabled = false
        )
    }
}
