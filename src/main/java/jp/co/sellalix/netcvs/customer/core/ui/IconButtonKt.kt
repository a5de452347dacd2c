/*
 * Provides two icon buttons that enforce a minimum touch size, show a 24dp unbounded ripple and
 * dim their content when disabled. Taps go through clickableInvoke or safeToggleable. Each button
 * passes its own remembered timestamp state to that helper, and the state starts at 0. Content is
 * centered in a Box under an adjusted LocalContentAlpha.
 */
package jp.co.sellalix.netcvs.customer.core.ui

import androidx.compose.foundation.Indication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.material.ContentAlpha
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.minimumInteractiveComponentSize
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp

import jp.co.sellalix.netcvs.customer.core.ui.extension.clickableInvoke
import jp.co.sellalix.netcvs.customer.core.ui.extension.safeToggleable

/**
 * リップルの半径
 */
private val RippleRadius = 24.dp

/**
 * The defaults give a 1,000 ms interval and a ripple of radius 24dp, which covers a 48dp-wide
 * circle from the center; pass a null indication to draw no feedback.
 */
@Composable
fun SafeClickableIconButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    defaultIntervalMillis: Long = 1_000,
    indication: Indication? = ripple(false, RippleRadius),
    content: @Composable () -> Unit,
) {

    // This is remembered without keys, so the same state object survives recompositions and
    // onClick changes, and every tap hands clickableInvoke the same stored time.
    val lastInvokedMills = remember { mutableLongStateOf(0L) }
    // The action is rebuilt only when the interval, the state object or onClick changes; a fresh
    // onClick lambda recreates it but keeps the timestamp.
    val clickAction = remember(defaultIntervalMillis, lastInvokedMills, onClick) {
        {
            clickableInvoke(
                intervalMillis = defaultIntervalMillis,
                lastInvokedMillis = lastInvokedMills,
                call = onClick
            )
        }
    }

    // minimumInteractiveComponentSize comes before clickable, so the enlarged area receives taps;
    // with enabled false, clickable ignores taps whatever the interval.
    val clickModifier = modifier
        .minimumInteractiveComponentSize()
        .clickable(
            interactionSource = interactionSource,
            indication = indication,
            enabled = enabled,
            onClickLabel = null,
            role = Role.Button,
            onClick = clickAction
        )

    Box(
        modifier = clickModifier,
        contentAlignment = Alignment.Center
    ) {
        val alpha = if (enabled) {
            LocalContentAlpha.current
        } else {
            ContentAlpha.disabled
        }
        CompositionLocalProvider(LocalContentAlpha provides alpha, content = content)
    }
}

/**
 * Unlike the clickable variant, this one has no interval parameter and a fixed ripple, and checked
 * is exposed as Role.Checkbox.
 */
@Composable
fun SafeIconToggleButton(
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Unit),
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    content: @Composable () -> Unit,
) {
    val lastInvokedMills = remember { mutableLongStateOf(0L) }
    // checked and onCheckedChange pass straight to safeToggleable together with this instance's
    // own timestamp state.
    val toggleModifier = modifier
        .minimumInteractiveComponentSize()
        .safeToggleable(
            value = checked,
            interactionSource = interactionSource,
            indication = ripple(false, RippleRadius),
            enabled = enabled,
            role = Role.Checkbox,
            onValueChange = onCheckedChange,
            lastInvokedMillis = lastInvokedMills
        )

    Box(
        modifier = toggleModifier,
        contentAlignment = Alignment.Center
    ) {
        val alpha = if (enabled) {
            LocalContentAlpha.current
        } else {
            ContentAlpha.disabled
        }
        CompositionLocalProvider(LocalContentAlpha provides alpha, content = content)
    }
}
