/*
 * Provides the app's Compose Material buttons, and every one of them ends in SafeClickableButton.
 * SafeClickableButton routes each click through clickableInvoke with a remembered last-invocation
 * time, and it fades its content to 0.3 alpha while pressed. BaseColorButton adds a fixed look on
 * top of that: 3.dp rounded corners, a chosen background that turns LightGray when disabled, and
 * an optional 1.dp border. The dark gray, green, green outlined, orange and white text buttons
 * pass their colors to BaseColorButton and fill its slot with BoldText, which turns FontGray2 when
 * disabled. The outlined and text variants instead forward Material's outlined or text defaults
 * straight to SafeClickableButton.
 */
package jp.co.sellalix.netcvs.customer.core.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ButtonElevation
import androidx.compose.material.ButtonColors
import androidx.compose.material.Button
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import jp.co.sellalix.netcvs.customer.core.ui.extension.clickableInvoke
import jp.co.sellalix.netcvs.customer.core.ui.theme.Black
import jp.co.sellalix.netcvs.customer.core.ui.theme.DarkGray
import jp.co.sellalix.netcvs.customer.core.ui.theme.FontGray2
import jp.co.sellalix.netcvs.customer.core.ui.theme.Green
import jp.co.sellalix.netcvs.customer.core.ui.theme.LightGray
import jp.co.sellalix.netcvs.customer.core.ui.theme.Orange
import jp.co.sellalix.netcvs.customer.core.ui.theme.SecondaryOutlinedButtonBorderColor
import jp.co.sellalix.netcvs.customer.core.ui.theme.SevenNowTheme

/**
 * Shared base for the colored buttons. Callers choose the background and an optional border color,
 * while the corner radius, the LightGray disabled background and the 1.dp border width are fixed
 * here. The height is added to the modifier before it reaches SafeClickableButton, which then
 * appends its own default 45.dp height after it.
 */
@Composable
private fun BaseColorButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    height: Dp = 45.dp,
    enabled: Boolean = true,
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    backGroundColor: Color,
    borderColor: Color? = null,
    content: @Composable RowScope.() -> Unit,
) {
    SafeClickableButton(
        onClick,
        modifier = modifier.height(height),
        enabled = enabled,
        shape = RoundedCornerShape(3.dp),
        // The border is only drawn while the button is enabled
        border = if (enabled && borderColor != null) BorderStroke(1.dp, borderColor) else null,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = backGroundColor,
            disabledBackgroundColor = LightGray,
        ),
        contentPadding = contentPadding,
        content = content
    )
}

/**
 * Filled DarkGray button with 14.dp bold text, white when enabled and FontGray2 when disabled.
 * Unlike the green, orange and white variants, it exposes no font size or content padding.
 */
@Composable
fun DarkGrayButton(
    onClick: () -> Unit,
    text: String,
    modifier: Modifier = Modifier,
    height: Dp = 45.dp,
    enabled: Boolean = true,
) {
    BaseColorButton(
        onClick,
        modifier = modifier.height(height),
        enabled = enabled,
        backGroundColor = DarkGray,
    ) {
        BoldText(
            text,
            color = if (enabled) Color.White else FontGray2,
            fontSize = 14.dp,
        )
    }
}

/**
 * Filled green button whose text defaults to an empty string. textFontSize is a plain Float turned
 * into Dp before it reaches BoldText, so 14f becomes 14.dp.
 */
@Composable
fun GreenButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    height: Dp = 45.dp,
    text: String = "",
    enabled: Boolean = true,
    textFontSize: Float = 14f,
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
) {
    BaseColorButton(
        onClick,
        modifier = modifier.height(height),
        enabled = enabled,
        contentPadding = contentPadding,
        backGroundColor = Green,
    ) {
        BoldText(
            text,
            color = if (enabled) Color.White else FontGray2,
            fontSize = textFontSize.dp
        )
    }
}

/**
 * White button with a green border and green text. Once disabled, the border is dropped, the
 * background becomes LightGray and the text becomes FontGray2. The enabled flag is named enable
 * here, as in the slot-based overload below.
 */
@Composable
fun GreenOutlinedButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    height: Dp = 45.dp,
    text: String = "",
    enable: Boolean = true,
) {
    BaseColorButton(
        onClick,
        modifier = modifier.height(height),
        enabled = enable,
        backGroundColor = Color.White,
        borderColor = Green,
    ) {
        BoldText(
            text, color = if (enable) Green else FontGray2,
            fontSize = 14.dp,
        )
    }
}

/**
 * Filled orange button that, like GreenButton, lets callers set the text size and content padding,
 * but its text has no default.
 */
@Composable
fun OrangeButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    height: Dp = 45.dp,
    text: String,
    enabled: Boolean = true,
    textFontSize: Float = 14f,
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
) {
    BaseColorButton(
        onClick,
        modifier = modifier.height(height),
        enabled = enabled,
        contentPadding = contentPadding,
        backGroundColor = Orange,
    ) {
        BoldText(
            text,
            color = if (enabled) Color.White else FontGray2,
            fontSize = textFontSize.dp
        )
    }
}

/**
 * Design-time previews, each wrapping one button style in SevenNowTheme with a no-op click
 * handler.
 */
@Preview
@Composable
private fun PreviewDarkGrayButton() {
    SevenNowTheme {
        DarkGrayButton(text = "Dark Gray", onClick = {})
    }
}

@Preview
@Composable
private fun PreviewGreenButton() {
    SevenNowTheme {
        GreenButton(text = "Green", onClick = {})
    }
}

@Preview
@Composable
private fun PreviewGreenOutlinedButton() {
    SevenNowTheme {
        GreenOutlinedButton(text = "Green Outlined", onClick = {})
    }
}

/**
 * Shows WhiteButton disabled, so this preview renders a LightGray background, no border and
 * FontGray2 text rather than a separate inactive style.
 */
@Preview
@Composable
private fun PreviewInactiveButton() {
    SevenNowTheme {
        WhiteButton(text = "Inactive Button", enabled = false, onClick = {})
    }
}

@Preview
@Composable
private fun PreviewOrangeButton() {
    SevenNowTheme {
        OrangeButton(text = "Orange", onClick = {})
    }
}

@Preview
@Composable
private fun PreviewWhiteButton() {
    SevenNowTheme {
        WhiteButton(text = "White", onClick = {})
    }
}

/**
 * Wraps Material Button, swaps onClick for a wrapper that hands clickableInvoke the interval and a
 * per-button last-invocation state, and lays out content in a centered Row. A null height leaves
 * the modifier untouched; otherwise the height, 45.dp by default, is appended to it.
 * defaultIntervalMillis defaults to 1_000, and none of the wrappers in this file override it.
 */
@Composable
fun SafeClickableButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    height: Dp? = 45.dp,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    elevation: ButtonElevation? = null,
    shape: Shape = RoundedCornerShape(3.dp),
    border: BorderStroke? = null,
    colors: ButtonColors = ButtonDefaults.buttonColors(),
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    defaultIntervalMillis: Long = 1_000,
    content: @Composable RowScope.() -> Unit,
) {
    // Remembered so the last-invocation time survives recomposition and belongs to this button
    // instance; it starts at 0L before the first click.
    val lastInvokedMillis = remember { mutableLongStateOf(0L) }
    // Clicks go through clickableInvoke together with the interval and the last invocation time
    val onClickSafe: () -> Unit = remember(defaultIntervalMillis, lastInvokedMillis, onClick) {
        {
            // Runs inside a lambda remembered against the interval, the state and onClick. A new
            // onClick or interval therefore rebuilds the wrapper, while the same lastInvokedMillis
            // object carries over.
            clickableInvoke(
                defaultIntervalMillis,
                lastInvokedMillis,
                onClick
            )
        }
    }
    // Reads presses from the same interactionSource handed to Button below, so a caller that
    // supplies its own source sees the same press state.
    val isPressed by interactionSource.collectIsPressedAsState()

    // The arguments after modifier are positional and must stay in Material Button's parameter
    // order: enabled, interactionSource, elevation, shape, border, colors, contentPadding.
    Button(
        onClickSafe,
        modifier = height?.let { modifier.height(it) } ?: modifier,
        enabled,
        interactionSource,
        elevation,
        shape,
        border,
        colors,
        contentPadding,
    ) {
        // Press feedback fades only the content to 0.3 alpha; the background and border drawn by
        // Button keep full opacity.
        Row(
            modifier =
            Modifier
                .alpha(
                    if (isPressed) {
                        .3f
                    } else {
                        1f
                    }
                ),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            content()
        }
    }
}

/**
 * Outlined variant that forwards to SafeClickableButton with Material's outlined border and colors
 * as defaults. It passes no height, so SafeClickableButton's 45.dp default applies.
 */
@Composable
fun SafeClickableOutlinedButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    elevation: ButtonElevation? = null,
    shape: Shape = RoundedCornerShape(3.dp),
    border: BorderStroke? = ButtonDefaults.outlinedBorder,
    colors: ButtonColors = ButtonDefaults.outlinedButtonColors(),
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    content: @Composable RowScope.() -> Unit,
) {
    SafeClickableButton(
        onClick,
        modifier,
        enabled = enabled,
        interactionSource = interactionSource,
        elevation = elevation,
        shape = shape,
        border = border,
        colors = colors,
        contentPadding = contentPadding,
        content = content
    )
}

/**
 * Text variant with Material text-button colors, TextButtonContentPadding and no border by
 * default. It keeps the same 45.dp default height and click wrapper.
 */
@Composable
fun SafeClickableTextButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    elevation: ButtonElevation? = null,
    shape: Shape = RoundedCornerShape(3.dp),
    border: BorderStroke? = null,
    colors: ButtonColors = ButtonDefaults.textButtonColors(),
    contentPadding: PaddingValues = ButtonDefaults.TextButtonContentPadding,
    content: @Composable RowScope.() -> Unit,
) {
    SafeClickableButton(
        onClick,
        modifier,
        enabled = enabled,
        interactionSource = interactionSource,
        elevation = elevation,
        shape = shape,
        border = border,
        colors = colors,
        contentPadding = contentPadding,
        content = content
    )
}

/**
 * White button with a SecondaryOutlinedButtonBorderColor border and Black text; textFontSize and
 * contentPadding work as in GreenButton.
 */
@Composable
fun WhiteButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    height: Dp = 45.dp,
    text: String,
    enabled: Boolean = true,
    textFontSize: Float = 14f,
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
) {
    BaseColorButton(
        onClick,
        modifier = modifier.height(height),
        enabled = enabled,
        contentPadding = contentPadding,
        backGroundColor = Color.White,
        borderColor = SecondaryOutlinedButtonBorderColor,
    ) {
        BoldText(
            text,
            color = if (enabled) Black else FontGray2,
            fontSize = textFontSize.dp
        )
    }
}

/**
 * Overload of GreenOutlinedButton that takes a content slot instead of text. Only the border and
 * background react to enable here, so the caller's content must set its own disabled color.
 */
@Composable
fun GreenOutlinedButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    height: Dp = 45.dp,
    enable: Boolean = true,
    content: @Composable RowScope.() -> Unit
) {
    BaseColorButton(
        onClick,
        modifier = modifier.height(height),
        enabled = enable,
        backGroundColor = Color.White,
        borderColor = Green,
        content = content
    )
}
