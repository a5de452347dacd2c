/*
 * Draws a bordered row with a minus button, the current count and a plus button, for stepping an
 * order quantity between 1 and 99. It holds no state of its own: the caller passes count and must
 * update it from onGoodsRemoved and onGoodsAdded, which the buttons invoke. OrderQuantityCounter
 * works out each button's enabled state, and the private button composables turn that flag into a
 * green or gray image and a click handler. CounterSize supplies the row width and the button size.
 */
package jp.co.sellalix.netcvs.customer.core.ui

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import jp.co.sellalix.netcvs.customer.core.ui.extension.safeClickableWithScaleAnimation
import jp.co.sellalix.netcvs.customer.core.ui.theme.LightGray

/** 数量の上限値 */
private const val MAXIMUM = 99

/** 数量の下限値 */
private const val MINIMUM = 1

/**
 * Shows the decrease image at buttonSize and passes isEnabled to the click modifier both as its
 * first and third argument, so one flag drives the image colour and the click modifier.
 */
@Composable
private fun MinusButton(
    isEnabled: Boolean,
    onClick: () -> Unit,
    buttonSize: Dp,
) {
    // Green when enabled and gray when disabled, so a disabled state is visible without any other
    // styling.
    @DrawableRes val imageRes = if (isEnabled) {
        R.drawable.common_btn_minus_green
    } else {
        R.drawable.common_btn_minus_gray
    }

    Image(
        painter = painterResource(id = imageRes),
        contentDescription = null,
        modifier = Modifier
            .size(buttonSize)
            .safeClickableWithScaleAnimation(isEnabled, onClick, isEnabled)
    )
}

/**
 * 数量調整部品。
 *
 * @param count 数量
 * @param onGoodsAdded 増やすボタン押下時に呼び出すコールバック
 * @param onGoodsRemoved 減らすボタン押下時に呼び出すコールバック
 * @param counterSize カウンターサイズ
 * @param modifier 修飾
 * @param isPlusButtonEnabled プラスボタンのEnabled状態
 * @param isProcessing 処理中の状態（true: 無効にする false: 有効）
 */
@Composable
fun OrderQuantityCounter(
    count: Int,
    onGoodsAdded: () -> Unit,
    onGoodsRemoved: () -> Unit,
    counterSize: CounterSize,
    modifier: Modifier = Modifier,
    isPlusButtonEnabled: Boolean = true,
    isProcessing: Boolean = false,
) {
    // Plus needs room below MAXIMUM, the caller's flag, and no processing; for example count 98
    // keeps it enabled, while 99 disables it.
    val isPlusEnabled = count < MAXIMUM && isPlusButtonEnabled && !isProcessing
    // Minus needs count above MINIMUM and no processing, so count 1 disables it; no caller flag
    // applies here.
    val isMinusEnabled = MINIMUM < count && !isProcessing

    Row(
        modifier = modifier
            .width(counterSize.counterWidth)
            .border(1.dp, LightGray, RectangleShape)
            .padding(4.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        MinusButton(
            isEnabled = isMinusEnabled,
            onClick = onGoodsRemoved,
            buttonSize = counterSize.buttonSize
        )
        // Shows count as given, without clamping, so a value outside 1 to 99 is displayed
        // unchanged.
        TextByDp(text = count.toString(), fontSize = 14.dp)
        PlusButton(
            isEnabled = isPlusEnabled,
            onClick = onGoodsAdded,
            buttonSize = counterSize.buttonSize
        )
    }
}

/**
 * Same as MinusButton but with the plus images; the caller decides enabling.
 */
@Composable
private fun PlusButton(
    isEnabled: Boolean,
    onClick: () -> Unit,
    buttonSize: Dp,
) {
    @DrawableRes val imageRes = if (isEnabled) {
        R.drawable.common_btn_plus_green
    } else {
        R.drawable.common_btn_plus_gray
    }

    Image(
        painter = painterResource(id = imageRes),
        contentDescription = null,
        modifier = Modifier
            .size(buttonSize)
            .safeClickableWithScaleAnimation(isEnabled, onClick, isEnabled)
    )
}

/**
 * Boundary previews: at 98 both buttons are enabled.
 */
@Preview
@Composable
private fun PreviewOrderQuantityCounter98() {
    OrderQuantityCounter(
        count = 98,
        onGoodsAdded = {},
        onGoodsRemoved = {},
        counterSize = CounterSize.G19,
    )
}

/**
 * At 99 only plus is disabled.
 */
@Preview
@Composable
private fun PreviewOrderQuantityCounterMax() {
    OrderQuantityCounter(
        count = 99,
        onGoodsAdded = {},
        onGoodsRemoved = {},
        counterSize = CounterSize.G19,
    )
}

/**
 * At 1 only minus is disabled.
 */
@Preview
@Composable
private fun PreviewOrderQuantityCounterMin() {
    OrderQuantityCounter(
        count = 1,
        onGoodsAdded = {},
        onGoodsRemoved = {},
        counterSize = CounterSize.G19,
    )
}
