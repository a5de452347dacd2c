package jp.co.sellalix.netcvs.customer.core.ui

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.RadioButtonColors
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.minimumInteractiveComponentSize
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import jp.co.sellalix.netcvs.customer.core.ui.extension.clickableInvoke

/**
 * Radio button whose clicks are passed through [clickableInvoke].
 *
 * The RadioButton itself does not maintain a selected state. Selection should be handled by
 * controlling the RadioButton's [selected] property, and
 * handling its [onClick].
 *
 * @param selected whether or not this radio button is selected
 * @param onClick called when this radio button is clicked. If `null`, then this radio button
 * will not be interactable
 * @param modifier the [Modifier] to be applied to this radio button
 * @param enabled controls the enabled state of the RadioButton. When `false`, this component will
 * not respond to user input, and it will appear visually disabled and disabled to accessibility
 * services.
 * @param colors [RadioButtonColors] that will be used to resolve the colors used for this radio
 * button in different states. See [RadioButtonDefaults.colors].
 * @param interactionSource the [MutableInteractionSource] representing the stream of
 * interactions for this RadioButton.
 * @param defaultIntervalMillis interval in milliseconds passed to [clickableInvoke] on each click
 */
@Composable
fun SafeRadioButton(
    selected: Boolean,
    onClick: (() -> Unit)?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    colors: RadioButtonColors = RadioButtonDefaults.colors(),
    defaultIntervalMillis: Long = 1000L,
) {
    // Remembered so the value clickableInvoke reads and updates survives recomposition. It starts
    // at 0 and is passed on every click together with defaultIntervalMillis.
    val lastInvokedMills = remember { mutableLongStateOf(0L) }

    // The dot grows to half of RadioButtonDotSize (4dp) when selected and shrinks to 0dp when not,
    // over RadioAnimationDuration (100 ms).
    val dotRadius = animateDpAsState(
        if (selected) RadioButtonDotSize / 2 else 0.dp,
        tween(durationMillis = RadioAnimationDuration)
    )

    val radioColor = colors.radioColor(enabled, selected)

    // With a null onClick there is no selectable modifier. That means no ripple, no RadioButton
    // role and no click handling, whatever enabled is.
    val selectableModifier = if (onClick != null) {
        val interactionSourceModifier = Modifier.selectable(
            selected = selected,
            interactionSource = interactionSource,
            indication = ripple(
                bounded = false,
                radius = RadioButtonRippleRadius
            ),
            enabled = enabled,
            role = Role.RadioButton,
            onClick = {
                clickableInvoke(defaultIntervalMillis, lastInvokedMills, onClick)
            }
        )
        Modifier
            .then(interactionSourceModifier)
    } else {
        Modifier
    }

    // Drawn area is 20dp plus 6dp padding per side, 32dp in all. With onClick set,
    // minimumInteractiveComponentSize may enlarge the touch target, and wrapContentSize keeps the
    // circle centred in it.
    Canvas(



            modifier
            .then(if (onClick != null) Modifier.minimumInteractiveComponentSize() else Modifier)
                .then(selectableModifier)
                .wrapContentSize(Alignment.Center)
                .padding(RadioButtonPadding)
                .size(RadioButtonSize)
    ) {


        // A stroke is centred on its path, so the radius is cut by half the stroke width. For
        // example, 10dp minus 0.5dp is 9.5dp, which keeps the ring inside 20dp.
        val strokeWidth = RadioStrokeWidth.toPx()
        drawCircle(
            radioColor.value,
            radius = RadioRadius.toPx() - strokeWidth / 2,
            style = Stroke(strokeWidth)
        )
        // Skipped while the animated radius is zero. When fully selected, the fill radius is 4dp
        // minus 0.5dp, which is 3.5dp.
        if (dotRadius.value > 0.dp) {
            drawCircle(
                radioColor.value,
                radius = dotRadius.value.toPx() - strokeWidth / 2,
                style = Fill
            )
        }
    }
}

// Default radio button attributes.
private val RadioButtonPadding = 6.dp
private val RadioButtonSize = 20.dp
private val RadioRadius = RadioButtonSize / 2
private val RadioButtonDotSize = 8.dp
private val RadioStrokeWidth = 1.dp
private val RadioButtonRippleRadius = 24.dp
private const val RadioAnimationDuration = 100
