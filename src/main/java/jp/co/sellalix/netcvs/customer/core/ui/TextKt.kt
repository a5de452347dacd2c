/*
 * Draws text whose sizes are given in dp rather than sp, so each Dp is converted to sp through the
 * current density and keeps its dp size whatever the user's font scale. BoldText and both
 * DinFontText overloads each fix one attribute and hand the rest to a TextByDp overload. TextByDp
 * swaps in the Noto Sans JP regular font and a padding-free style whenever the text contains "※".
 * NoToSansJpText and ClickableTextByDp call the Material and foundation text composables directly,
 * so they skip that "※" check. Every path passes its weight through disableFontWeightAdjustment,
 * which reads the current Configuration.
 */
package jp.co.sellalix.netcvs.customer.core.ui

import android.content.res.Configuration
import android.os.Build
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import jp.co.sellalix.netcvs.customer.core.ui.extension.clickableInvoke

/**
 * Fixes the weight to FontWeight.Medium, which disableFontWeightAdjustment returns untouched, so
 * this text is not re-weighted on API 31+. Every other argument goes straight to the String
 * TextByDp, including its "※" font switch.
 */
@Composable
fun BoldText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: Dp = 16.dp,
    fontStyle: FontStyle? = null,
    fontFamily: FontFamily? = null,
    letterSpacing: Dp? = null,
    letterSpacingDefault: TextUnit = TextUnit.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    lineHeight: Dp? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    style: TextStyle = LocalTextStyle.current,
) {
    TextByDp(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = fontSize,
        fontStyle = fontStyle,
        fontWeight = FontWeight.Medium,
        fontFamily = fontFamily,
        letterSpacing = letterSpacing,
        letterSpacingDefault = letterSpacingDefault,
        textDecoration = textDecoration,
        textAlign = textAlign,
        lineHeight = lineHeight,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        minLines = minLines,
        onTextLayout = onTextLayout,
        style = style,
    )
}

/**
 * Clickable variant built on ClickableText rather than TextByDp, so no "※" check runs. Here
 * letterSpacing is a TextUnit, not a Dp. The caller's onClick runs through clickableInvoke, which
 * gets defaultIntervalMillis and a remembered long state, and clicks are dropped entirely while
 * isProcessing is true.
 */
@Composable
fun ClickableTextByDp(
    text: String,
    modifier: Modifier = Modifier,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    style: TextStyle = LocalTextStyle.current,
    onClick: () -> Unit,
    color: Color = Color.Unspecified,
    fontSize: Dp = 16.dp,
    fontStyle: FontStyle? = null,
    fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = null,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    lineHeight: Dp? = null,
    defaultIntervalMillis: Long = 1000L,
    isProcessing: Boolean = false
) {
    // Remembered per call site, so the value survives recomposition. It starts at 0 and is handed
    // to clickableInvoke on every enabled click.
    val lastInvokedMills = remember { mutableLongStateOf(0L) }
    val isEnabled = !isProcessing

    // The explicit arguments are merged over style, so any attribute given here overrides the same
    // one in style. Unspecified values such as Color.Unspecified, TextUnit.Unspecified and nulls
    // leave style's value in place. The character offset passed to onClick is ignored, and the
    // lambda is rebuilt only when one of its remember keys changes.
    ClickableText(
        text = AnnotatedString(text),
        modifier = modifier,
        style = style.merge(
            TextStyle(
                color = color,
                fontSize = with(LocalDensity.current) { fontSize.toSp() },
                fontWeight = disableFontWeightAdjustment(
                    configuration = LocalConfiguration.current,
                    fontWeight = fontWeight
                ),
                fontStyle = fontStyle,
                fontFamily = fontFamily,
                letterSpacing = letterSpacing,
                textDecoration = textDecoration,
                textAlign = textAlign ?: TextAlign.Unspecified,
                lineHeight = if (lineHeight != null) {
                    // A null lineHeight becomes Unspecified, so the merge keeps the line height
                    // already in style.
                    with(LocalDensity.current) { lineHeight.toSp() }
                } else {
                    TextUnit.Unspecified
                },
            )
        ),
        softWrap = softWrap,
        overflow = overflow,
        maxLines = maxLines,
        onTextLayout = onTextLayout,
        onClick = remember(isEnabled, defaultIntervalMillis, lastInvokedMills, onClick) {
            { _: Int ->
                if (isEnabled) clickableInvoke(defaultIntervalMillis, lastInvokedMills, onClick)
            }
        }
    )
}

/**
 * Forces the DIN font through TextByDp(String), which still replaces it with Noto Sans JP when the
 * text contains "※". letterSpacingDefault is not exposed, so a null letterSpacing falls back to
 * Unspecified.
 */
@Composable
fun DinFontText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: Dp = 16.dp,
    fontStyle: FontStyle? = null,
    fontWeight: FontWeight? = null,
    letterSpacing: Dp? = null,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    lineHeight: Dp? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    style: TextStyle = LocalTextStyle.current,
) {
    val dinFontFamily = FontFamily(
        Font(R.font.din_2014_demi)
    )
    TextByDp(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = fontSize,
        fontStyle = fontStyle,
        fontWeight = fontWeight,
        fontFamily = dinFontFamily,
        letterSpacing = letterSpacing,
        textDecoration = textDecoration,
        textAlign = textAlign,
        lineHeight = lineHeight,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        minLines = minLines,
        onTextLayout = onTextLayout,
        style = style,
    )
}

/**
 * Picks the Noto Sans JP medium file only for FontWeight.Medium and the regular file for every
 * other weight, including null. Unlike TextByDp it ignores "※". Its style defaults to a
 * padding-free TextStyle instead of LocalTextStyle, so the surrounding text style is not inherited
 * unless the caller passes it in.
 */
@Composable
fun NoToSansJpText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: Dp = 16.dp,
    fontStyle: FontStyle? = null,
    fontWeight: FontWeight? = null,
    letterSpacing: Dp? = null,
    letterSpacingDefault: TextUnit = TextUnit.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    lineHeight: Dp? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    style: TextStyle = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false)),
) {
    // The requested weight is also passed on to Text below, so Medium both selects the medium file
    // and is applied as the weight.
    val fontFamily =
        if (fontWeight == FontWeight.Medium) {
            FontFamily(Font(R.font.noto_sans_jp_medium))
        } else {
            FontFamily(Font(R.font.noto_sans_jp_regular))
        }

    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = with(LocalDensity.current) { fontSize.toSp() },
        fontStyle = fontStyle,
        fontWeight = disableFontWeightAdjustment(
            configuration = LocalConfiguration.current,
            fontWeight = fontWeight
        ),
        fontFamily = fontFamily,
        letterSpacing = if (letterSpacing != null) {
            // Worked example: at font scale 1.0, 2.dp becomes 2.sp; at font scale 1.5 it becomes
            // about 1.33.sp. That still renders 2dp wide, so spacing does not grow with the system
            // font size.
            with(LocalDensity.current) { letterSpacing.toSp() }
        } else {
            // Used only when letterSpacing is null. Callers can give an sp value here, or leave it
            // Unspecified to keep the style's spacing.
            letterSpacingDefault
        },
        textDecoration = textDecoration,
        textAlign = textAlign,
        lineHeight = if (lineHeight != null) {
            with(LocalDensity.current) { lineHeight.toSp() }
        } else {
            TextUnit.Unspecified
        },
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        minLines = minLines,
        onTextLayout = onTextLayout,
        style = style,
    )
}

/**
 * The only overload that forwards inlineContent. The "※" check reads text.text, the plain
 * characters without span styles.
 */
@Composable
fun TextByDp(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: Dp = 16.dp,
    fontStyle: FontStyle? = null,
    fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = null,
    letterSpacing: Dp? = null,
    letterSpacingDefault: TextUnit = TextUnit.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    lineHeight: Dp? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    inlineContent: Map<String, InlineTextContent> = mapOf(),
    onTextLayout: (TextLayoutResult) -> Unit = {},
    style: TextStyle = LocalTextStyle.current,
) {
    // Text containing "※" always gets Noto Sans JP regular, discarding the caller's fontFamily.
    // Otherwise fontFamily is passed through, and a null leaves the family to style.
    val targetFontFamily =
        if (shouldUseNotoSansJpFont(text.text)) {
            FontFamily(Font(R.font.noto_sans_jp_regular))
        } else {
            fontFamily
        }

    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = with(LocalDensity.current) { fontSize.toSp() },
        fontStyle = fontStyle,
        fontWeight = disableFontWeightAdjustment(
            configuration = LocalConfiguration.current,
            fontWeight = fontWeight
        ),
        fontFamily = targetFontFamily,
        letterSpacing = if (letterSpacing != null) {
            with(LocalDensity.current) { letterSpacing.toSp() }
        } else {
            letterSpacingDefault
        },
        textDecoration = textDecoration,
        textAlign = textAlign,
        lineHeight = if (lineHeight != null) {
            with(LocalDensity.current) { lineHeight.toSp() }
        } else {
            TextUnit.Unspecified
        },
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        minLines = minLines,
        inlineContent = inlineContent,
        onTextLayout = onTextLayout,
        style = if (shouldUseNotoSansJpFont(text.text)) {
            // For "※" text the whole caller style, including anything inherited from
            // LocalTextStyle, is replaced by a fresh style that only turns off font padding. The
            // explicit arguments above still apply, because Text lays them over style.
            TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
        } else {
            style
        },
    )
}

/**
 * Plain-String counterpart of the AnnotatedString overload without inlineContent; the two bodies
 * mirror each other line for line.
 */
@Composable
fun TextByDp(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: Dp = 16.dp,
    fontStyle: FontStyle? = null,
    fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = null,
    letterSpacing: Dp? = null,
    letterSpacingDefault: TextUnit = TextUnit.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    lineHeight: Dp? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    style: TextStyle = LocalTextStyle.current,
) {
    // The "※" check runs twice, here and again for style, so the font and the padding-free style
    // always switch together.
    val targetFontFamily =
        if (shouldUseNotoSansJpFont(text)) {
            FontFamily(Font(R.font.noto_sans_jp_regular))
        } else {
            fontFamily
        }
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = with(LocalDensity.current) { fontSize.toSp() },
        fontStyle = fontStyle,
        fontWeight = disableFontWeightAdjustment(
            configuration = LocalConfiguration.current,
            fontWeight = fontWeight
        ),
        fontFamily = targetFontFamily,
        letterSpacing = if (letterSpacing != null) {
            with(LocalDensity.current) { letterSpacing.toSp() }
        } else {
            letterSpacingDefault
        },
        textDecoration = textDecoration,
        textAlign = textAlign,
        lineHeight = if (lineHeight != null) {
            // Worked example: at font scale 2.0, a 24.dp line height becomes 12.sp, which lays out
            // at the same 24dp as at scale 1.0.
            with(LocalDensity.current) { lineHeight.toSp() }
        } else {
            TextUnit.Unspecified
        },
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        minLines = minLines,
        onTextLayout = onTextLayout,
        style = if (shouldUseNotoSansJpFont(text)) {
            TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
        } else {
            style
        },
    )
}

// On API 31+, offsets the system font weight adjustment; FontWeight.Medium is returned unchanged.
fun disableFontWeightAdjustment(
    configuration: Configuration,
    fontWeight: FontWeight?
): FontWeight? {
    // Configuration.fontWeightAdjustment exists only from API 31 (S), so older devices get the
    // weight back as given.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        if (fontWeight != null && fontWeight == FontWeight.Medium) {
            return fontWeight
        }
        // A zero adjustment returns the weight unchanged.
        return if (configuration.fontWeightAdjustment != 0) {
            val bold = FontWeight.Bold.weight
            // Worked example: with an adjustment of 300, diff is 700 - 300 = 400, so
            // FontWeight(400) is returned. This replaces every requested weight other than Medium,
            // null included.
            val diff = bold - configuration.fontWeightAdjustment
            // FontWeight accepts only 1 to 1000. A diff below 1, which happens with an adjustment
            // of 700 or more, keeps the original weight instead.
            if (diff >= 1) FontWeight(diff) else fontWeight
        } else fontWeight
    }
    return fontWeight
}

/**
 * True only when the text contains the reference mark "※"; an empty string gives false.
 */
private fun shouldUseNotoSansJpFont(text: String): Boolean = text.contains("※")

/**
 * AnnotatedString twin of the String DinFontText. It is routed to the AnnotatedString TextByDp so
 * spans are kept, and inlineContent is not exposed, so it stays empty.
 */
@Composable
fun DinFontText(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: Dp = 16.dp,
    fontStyle: FontStyle? = null,
    fontWeight: FontWeight? = null,
    letterSpacing: Dp? = null,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    lineHeight: Dp? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    style: TextStyle = LocalTextStyle.current,
) {
    // The DIN family is built inline on each composition and is still overridden by Noto Sans JP
    // when the text contains "※".
    TextByDp(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = fontSize,
        fontStyle = fontStyle,
        fontWeight = fontWeight,
        fontFamily = FontFamily(Font(R.font.din_2014_demi)),
        letterSpacing = letterSpacing,
        textDecoration = textDecoration,
        textAlign = textAlign,
        lineHeight = lineHeight,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        minLines = minLines,
        onTextLayout = onTextLayout,
        style = style,
    )
}
