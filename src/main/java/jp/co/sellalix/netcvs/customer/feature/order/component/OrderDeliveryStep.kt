/*
 * Draws a four-step order and delivery tracker: a top-level composable picks one of four layouts
 * from the order state, and each layout stacks a row of connector bars under a row of step circles
 * with titles. Each layout measures its first and last step columns with onGloballyPositioned and
 * pads the bar row so the bars line up with the circle edges. Animations chain through remembered
 * flags: a LaunchedEffect starts a bar fill, the fill's finish listener turns the next circle into
 * a Lottie animation, and that animation's completion swaps the following bar to a looping sweep.
 * Finished steps show the Lottie's last frame, and pending steps show a blank icon.
 */
package jp.co.sellalix.netcvs.customer.feature.order.component

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import jp.co.sellalix.netcvs.customer.core.model.OrderDeliveryState
import jp.co.sellalix.netcvs.customer.core.ui.TextByDp
import jp.co.sellalix.netcvs.customer.core.ui.theme.Green
import jp.co.sellalix.netcvs.customer.core.ui.theme.LightGreen
import jp.co.sellalix.netcvs.customer.feature.order.R
import kotlin.math.abs

/**
 * 注文・配送状況ステップ表示
 *
 * @param state OrderDeliveryState
 * @param label1 注文受付
 * @param label2 注文確定
 * @param label3 お届け開始
 * @param label4 お届け完了
 * @param modifier Modifier
 */
@Composable
fun OrderDeliveryStep(
    state: OrderDeliveryState?,
    label1: String,
    label2: String,
    label3: String,
    label4: String,
    modifier: Modifier = Modifier,
) {
    // The Box centres the chosen layout, which has the fixed width ContentWidth, so on wider
    // screens it sits in the middle.
    Box(
        modifier = modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center,
    ) {
        // NoSupported, Picking, FixWait and OutOfStock all share the first layout; PaymentError,
        // Cancel, null and any other subtype leave the Box empty.
        when (state) {
            // 1. ①注文受付から②注文確定
            // 2. ②注文確定から③お届け開始
            // 3. ③お届け開始から④お届け完了
            // 4. ④お届け完了
            is OrderDeliveryState.NoSupported,
            is OrderDeliveryState.Picking,
            is OrderDeliveryState.FixWait,
            is OrderDeliveryState.OutOfStock,
                -> OrderProgressFirst(label1, label2, label3, label4)
            is OrderDeliveryState.OrderCompleted -> OrderProgressSecond(label1, label2, label3, label4)
            is OrderDeliveryState.Delivery -> OrderProgressThird(label1, label2, label3, label4)
            is OrderDeliveryState.DeliveryCompleted -> OrderProgressFourth(label1, label2, label3, label4)
            // 何もしない
            is OrderDeliveryState.PaymentError,
            is OrderDeliveryState.Cancel -> {}
            // 状態がないとき
            null -> {}
            else -> {}
        }
    }
}

/**
 * Duration of each bar fill in FillAnimationStepProgress; the next circle waits this long, one
 * second, before it starts animating.
 */
private const val ProgressDurationMillis = 1000
/**
 * Both the bar row and the circle row use this width, so they share one horizontal coordinate
 * space and the padding maths below lines up.
 */
private val ContentWidth = 320.dp
/**
 * Size of the circle box in OrderStep; the bar row's top padding is 36/2 − 4/2 = 16dp, which
 * centres a 4dp bar on the circle's vertical centre at 18dp.
 */
private val CircleStepHeight = 36.dp
/**
 * Half of this size is added to the bar row's start and end padding, so the bars begin at the edge
 * of a 20dp blank circle instead of at its centre.
 */
private val EmptyCircleSize = 20.dp
/**
 * Used only in the top-padding calculation; the bars themselves are sized with a literal 4.dp.
 */
private val ProgressBarHeight = 4.dp
/**
 * Each of the three bars has this width; the 1f-weighted spacers between them share whatever width
 * is left, so the middle bar sits evenly between the outer two.
 */
private val ProgressWidth = 70.dp

/**
 * ⓵注文受付ステップの表示
 */
@Composable
private fun OrderProgressFirst(
    label1: String,
    label2: String,
    label3: String,
    label4: String,
) {
    //  第一ステップの幅
    var firstOrderStepWidth by remember { mutableStateOf(0) }
    // Starts at 0 px, so the first frame pads with only EmptyCircleSize/2; once
    // onGloballyPositioned reports the real width, the state change recomposes with the corrected
    // padding.
    val firstOrderStepWidthDp = with(LocalDensity.current) { firstOrderStepWidth.toDp() }

    // 最後のステップの幅
    var lastOrderStepWidth by remember { mutableStateOf(0) }
    val lastOrderStepWidthDp = with(LocalDensity.current) { lastOrderStepWidth.toDp() }

    // ⓵アニメーション
    var completedFirstStepAnimation by remember { mutableStateOf(false) }

    // Bar row first, circle row second, so the circles draw on top of the bars. Example padding:
    // if the first column measures 60dp, start = 10 + 30 = 40dp, which is the column centre plus
    // half a blank circle.
    Box(
        modifier = Modifier.width(ContentWidth),
    ) {
        // ステップ間のライン表示部分
        Row(
            modifier = Modifier.padding(
                start = EmptyCircleSize / 2 + firstOrderStepWidthDp / 2,
                top = CircleStepHeight / 2 - ProgressBarHeight / 2,
                end = lastOrderStepWidthDp / 2 + EmptyCircleSize / 2,
            ),
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            // The first bar stays empty until the first circle's Lottie reports completion, then
            // switches to the looping sweep.
            if (completedFirstStepAnimation) {
                ProgressingStepProgress()
            } else {
                EmptyStepProgress()
            }
            // Equal weights split the leftover width, so the three bars are spaced evenly between
            // the padded ends.
            Spacer(modifier = Modifier.weight(1f))
            EmptyStepProgress()
            Spacer(modifier = Modifier.weight(1f))
            EmptyStepProgress()
        }
        // SpaceBetween pins the first and last steps to the edges of ContentWidth; the measured
        // widths of those two columns feed the bar row's padding.
        Row(
            modifier = Modifier.width(ContentWidth),
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            // アニメーション表示
            OrderStep(
                circleState = StepCircleState.Animation,
                onAnimationCompleted = {
                    completedFirstStepAnimation = true
                },
                title = label1,
                modifier = Modifier.onGloballyPositioned { coordinates ->
                    firstOrderStepWidth = coordinates.size.width
                },
            )
            // The 10dp start padding here and the 4dp on the third step shift those columns right
            // within the SpaceBetween layout; the bars do not follow this shift.
            OrderStep(
                circleState = StepCircleState.Empty,
                title = label2,
                modifier = Modifier.padding(start = 10.dp),
            )
            OrderStep(
                circleState = StepCircleState.Empty,
                title = label3,
                modifier = Modifier.padding(start = 4.dp),
            )
            // Measuring the last column supplies lastOrderStepWidth, which the bar row uses for
            // its end padding.
            OrderStep(
                circleState = StepCircleState.Empty,
                title = label4,
                modifier = Modifier.onGloballyPositioned { coordinates ->
                    lastOrderStepWidth = coordinates.size.width
                },
            )
        }
    }
}

/**
 * ⓶注文確定ステップの表示
 */
@Composable
private fun OrderProgressSecond(
    label1: String,
    label2: String,
    label3: String,
    label4: String,
) {
    //  第一ステップの幅
    var firstOrderStepWidth by remember { mutableStateOf(0) }
    // Same measure-then-recompose pattern as the first layout: the padding is approximate on the
    // first frame and exact after layout.
    val firstOrderStepWidthDp = with(LocalDensity.current) { firstOrderStepWidth.toDp() }

    // 最後のステップの幅
    var lastOrderStepWidth by remember { mutableStateOf(0) }
    val lastOrderStepWidthDp = with(LocalDensity.current) { lastOrderStepWidth.toDp() }

    // プログレスバーの進捗開始のフラグ
    var startFillProgressAnimation by remember { mutableStateOf(false) }
    // ⓶へのアニメーション移行
    var startSecondStepAnimation by remember { mutableStateOf(false) }
    // ⓶アニメーション
    var completedSecondStepAnimation by remember { mutableStateOf(false) }
    //　⓵⓶の間のアニメーション
    LaunchedEffect(Unit) {
        // The flag is set from an effect instead of starting as true, so animateFloatAsState first
        // sees 0 and then a change to 1. Starting at 1 would snap with no animation, and its
        // finish listener would never run.
        startFillProgressAnimation = true
    }

    Box(
        modifier = Modifier.width(ContentWidth),
    ) {
        // ステップ間のライン表示部分
        Row(
            modifier = Modifier.padding(
                start = EmptyCircleSize / 2 + firstOrderStepWidthDp / 2,
                top = CircleStepHeight / 2 - ProgressBarHeight / 2,
                end = lastOrderStepWidthDp / 2 + EmptyCircleSize / 2,
            ),
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            // When the fill reaches 1 after ProgressDurationMillis, the listener sets
            // startSecondStepAnimation, which switches the second circle from Empty to Animation.
            FillAnimationStepProgress(
                startAnimation = startFillProgressAnimation,
                onAnimationFinish = {
                    startSecondStepAnimation = true
                },
            )
            Spacer(modifier = Modifier.weight(1f))
            // The second bar only starts its sweep after the second circle's Lottie finishes,
            // giving the order fill → circle → sweep.
            if (completedSecondStepAnimation) {
                ProgressingStepProgress()
            } else {
                EmptyStepProgress()
            }
            Spacer(modifier = Modifier.weight(1f))
            EmptyStepProgress()
        }
        Row(
            modifier = Modifier.width(ContentWidth),
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            // Step one is already done here, so it shows the Lottie's final frame with no
            // playback.
            OrderStep(
                circleState = StepCircleState.Completed,
                title = label1,
                modifier = Modifier.onGloballyPositioned { coordinates ->
                    firstOrderStepWidth = coordinates.size.width
                },
            )
            // アニメーション後
            OrderStep(
                circleState = if (startSecondStepAnimation) StepCircleState.Animation else StepCircleState.Empty,
                onAnimationCompleted = {
                    completedSecondStepAnimation = true
                },
                title = label2,
                modifier = Modifier.padding(start = 10.dp),
            )
            // Steps three and four are still pending in this layout, so they show blank icons.
            OrderStep(
                circleState = StepCircleState.Empty,
                title = label3,
                modifier = Modifier.padding(start = 4.dp),
            )
            // Provides lastOrderStepWidth for the end padding, as in every layout.
            OrderStep(
                circleState = StepCircleState.Empty,
                title = label4,
                modifier = Modifier.onGloballyPositioned { coordinates ->
                    lastOrderStepWidth = coordinates.size.width
                },
            )
        }
    }
}

/**
 * ⓷お届け開始ステップの表示
 */
@Composable
private fun OrderProgressThird(
    label1: String,
    label2: String,
    label3: String,
    label4: String,
) {
    //  第一ステップの幅
    var firstOrderStepWidth by remember { mutableStateOf(0) }
    val firstOrderStepWidthDp = with(LocalDensity.current) { firstOrderStepWidth.toDp() }

    // 最後のステップの幅
    var lastOrderStepWidth by remember { mutableStateOf(0) }
    val lastOrderStepWidthDp = with(LocalDensity.current) { lastOrderStepWidth.toDp() }

    // プログレスバーの進捗開始のフラグ
    var startFillProgressAnimation by remember { mutableStateOf(false) }
    // ⓷へのアニメーション移行
    var startThirdStepAnimation by remember { mutableStateOf(false) }

    // ⓷アニメーション
    var completedThirdStepAnimation by remember { mutableStateOf(false) }

    //　⓶⓷の間のアニメーション
    LaunchedEffect(Unit) {
        // Same reason as in the second layout: the change from false to true is what makes the
        // fill animate and later call its listener.
        startFillProgressAnimation = true
    }

    Box(
        modifier = Modifier.width(ContentWidth),
    ) {
        // ステップ間のライン表示部分
        Row(
            modifier = Modifier.padding(
                start = EmptyCircleSize / 2 + firstOrderStepWidthDp / 2,
                top = CircleStepHeight / 2 - ProgressBarHeight / 2,
                end = lastOrderStepWidthDp / 2 + EmptyCircleSize / 2,
            ),
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            // The bar between steps one and two is drawn fully filled from the start, with no
            // animation.
            CompletedStepProgress()
            Spacer(modifier = Modifier.weight(1f))
            // The fill between steps two and three runs first; on finish it sets
            // startThirdStepAnimation, which starts the third circle's Lottie.
            FillAnimationStepProgress(
                startAnimation = startFillProgressAnimation,
                onAnimationFinish = {
                    startThirdStepAnimation = true
                },
            )
            Spacer(modifier = Modifier.weight(1f))
            // The last bar only begins its sweep once the third circle's animation reports
            // completion.
            if (completedThirdStepAnimation) {
                ProgressingStepProgress()
            } else {
                EmptyStepProgress()
            }
        }
        Row(
            modifier = Modifier.width(ContentWidth),
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            // The first two steps are completed, so both show the static final frame.
            OrderStep(
                circleState = StepCircleState.Completed,
                title = label1,
                modifier = Modifier.onGloballyPositioned { coordinates ->
                    firstOrderStepWidth = coordinates.size.width
                },
            )
            // This step keeps its 10dp start padding so its column lines up with the same column
            // in the other layouts.
            OrderStep(
                circleState = StepCircleState.Completed,
                title = label2,
                modifier = Modifier.padding(start = 10.dp),
            )
            // アニメーション後
            OrderStep(
                circleState = if (startThirdStepAnimation) StepCircleState.Animation else StepCircleState.Empty,
                onAnimationCompleted = {
                    completedThirdStepAnimation = true
                },
                title = label3,
                modifier = Modifier.padding(start = 4.dp),
            )
            // Step four stays pending here.
            OrderStep(
                circleState = StepCircleState.Empty,
                title = label4,
                modifier = Modifier.onGloballyPositioned { coordinates ->
                    lastOrderStepWidth = coordinates.size.width
                },
            )
        }
    }
}

/**
 * ⓸お届け完了ステップの表示
 */
@Composable
private fun OrderProgressFourth(
    label1: String,
    label2: String,
    label3: String,
    label4: String,
) {
    //  第一ステップの幅
    var firstOrderStepWidth by remember { mutableStateOf(0) }
    val firstOrderStepWidthDp = with(LocalDensity.current) { firstOrderStepWidth.toDp() }

    // 最後のステップの幅
    var lastOrderStepWidth by remember { mutableStateOf(0) }
    val lastOrderStepWidthDp = with(LocalDensity.current) { lastOrderStepWidth.toDp() }

    // プログレスバーの進捗開始のフラグ
    var startFillProgressAnimation by remember { mutableStateOf(false) }
    // ⓸へのアニメーション移行
    var startThirdStepAnimation by remember { mutableStateOf(false) }

    //　⓷⓸の間のアニメーション
    LaunchedEffect(Unit) {
        // Sets the flag after the first composition so the last bar visibly fills from 0 to 1.
        startFillProgressAnimation = true
    }

    Box(
        modifier = Modifier.width(ContentWidth),
    ) {
        // ステップ間のライン表示部分
        Row(
            modifier = Modifier.padding(
                start = EmptyCircleSize / 2 + firstOrderStepWidthDp / 2,
                top = CircleStepHeight / 2 - ProgressBarHeight / 2,
                end = lastOrderStepWidthDp / 2 + EmptyCircleSize / 2,
            ),
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            // The first two bars are drawn complete immediately.
            CompletedStepProgress()
            Spacer(modifier = Modifier.weight(1f))
            CompletedStepProgress()
            Spacer(modifier = Modifier.weight(1f))
            // After the last fill ends, the fourth circle plays its Lottie. No completion callback
            // is passed for it, so nothing follows, and the bar stays full because the animated
            // value stays at 1.
            FillAnimationStepProgress(
                startAnimation = startFillProgressAnimation,
                onAnimationFinish = {
                    startThirdStepAnimation = true
                },
            )
        }
        // Same SpaceBetween circle row; the first three steps are completed and only the fourth
        // animates.
        Row(
            modifier = Modifier.width(ContentWidth),
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            // Measured for the start padding like the other layouts.
            OrderStep(
                circleState = StepCircleState.Completed,
                title = label1,
                modifier = Modifier.onGloballyPositioned { coordinates ->
                    firstOrderStepWidth = coordinates.size.width
                },
            )
            // Completed steps two and three keep their 10dp and 4dp offsets.
            OrderStep(
                circleState = StepCircleState.Completed,
                title = label2,
                modifier = Modifier.padding(start = 10.dp),
            )
            // Third step completed with its 4dp offset.
            OrderStep(
                circleState = StepCircleState.Completed,
                title = label3,
                modifier = Modifier.padding(start = 4.dp),
            )
            // アニメーション後
            OrderStep(
                circleState = if (startThirdStepAnimation) StepCircleState.Animation else StepCircleState.Empty,
                title = label4,
                modifier = Modifier.onGloballyPositioned { coordinates ->
                    lastOrderStepWidth = coordinates.size.width
                },
            )
        }
    }
}

/**
 * Renders the first layout with fixed sample labels; the next three functions do the same for the
 * second, third and fourth layouts.
 */
@Composable
private fun PreviewOrderProgressFirst() {
    OrderProgressFirst(
        label1 = "注文受付",
        label2 = "注文確定",
        label3 = "お届け開始",
        label4 = "お届け完了",
    )
}

@Composable
private fun PreviewOrderProgressSecond() {
    OrderProgressSecond(
        label1 = "注文受付",
        label2 = "注文確定",
        label3 = "お届け開始",
        label4 = "お届け完了",
    )
}

@Composable
private fun PreviewOrderProgressThird() {
    OrderProgressThird(
        label1 = "注文受付",
        label2 = "注文確定",
        label3 = "お届け開始",
        label4 = "お届け完了",
    )
}

@Composable
private fun PreviewOrderProgressFourth() {
    OrderProgressFourth(
        label1 = "注文受付",
        label2 = "注文確定",
        label3 = "お届け開始",
        label4 = "お届け完了",
    )
}

/**
 * ステップ部分のプログレスバーの表示
 */
@Composable
private fun ProgressIndicator(
    modifier: Modifier = Modifier,
    primaryColor: Color = Green,
    backgroundColor: Color = LightGreen,
    max: Float = 0.5f,
) {
    // The transition animates a value linearly from 0 to 2 × max over 2000 ms and restarts from 0,
    // repeating as long as this is composed.
    val infiniteTransition = rememberInfiniteTransition()
    val progressAnimateValue: Float by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 2 * max,
        animationSpec = infiniteRepeatable(
            animation = tween(2000, easing = LinearEasing),
        ),
    )

    // アニメーション値が max を超えるかどうかで描画範囲を切り替える
    val isBeforeMax = max > progressAnimateValue
    // With max = 0.5: at 0.2 the segment runs from 0.2 to 0.5, shrinking from the left. At 0.75 it
    // runs from 0 to 0.25, growing again from the left. So the fill only ever covers the first max
    // fraction of the width.
    val startX = if (isBeforeMax) progressAnimateValue else 0f
    // At exactly max (0.5) both ends are 0, so for an instant nothing is drawn before the segment
    // regrows.
    val endX = if (isBeforeMax) max else progressAnimateValue - max

    Canvas(
        modifier = modifier,
    ) {
        // Using the canvas height as the stroke width makes the line fill the whole height of the
        // bar.
        val strokeWidth = size.height
        // The background is drawn across the full width first, so the moving segment paints over
        // it.
        drawLinearIndicator(
            startFraction = 0f,
            endFraction = 1f,
            color = backgroundColor,
            strokeWidth = strokeWidth,
            strokeCap = StrokeCap.Butt,
        )

        // The Butt cap makes drawLinearIndicator take its unclipped branch, so the segment ends
        // exactly at the computed fractions.
        drawLinearIndicator(
            startFraction = startX,
            endFraction = endX,
            color = primaryColor,
            strokeWidth = strokeWidth,
            strokeCap = StrokeCap.Butt,
        )
    }
}

/**
 * 注文ステップ間の進捗途中バー
 */
@Composable
private fun ProgressingStepProgress(
    modifier: Modifier = Modifier,
) {
    // With max 0.5 the sweep stays within the left 35dp of the 70dp bar.
    ProgressIndicator(
        modifier = modifier
            .width(ProgressWidth)
            .height(4.dp),
        max = 0.5f,
    )
}

/**
 * 注文ステップ間の完了済みバー
 *
 * @param modifier Modifier
 */
@Composable
private fun CompletedStepProgress(
    modifier: Modifier = Modifier,
) {
    // A fixed progress of 1 draws the bar fully in Green over the LightGreen track.
    LinearProgressIndicator(
        progress = 1f,
        modifier = modifier
            .width(ProgressWidth)
            .height(4.dp),
        color = Green,
        trackColor = LightGreen,
    )
}

/**
 * 注文ステップ間のバー
 *
 * @param modifier Modifier
 */
@Composable
private fun EmptyStepProgress(
    modifier: Modifier = Modifier,
) {
    // A progress of 0 shows only the LightGreen track, marking a connection that has not been
    // reached.
    LinearProgressIndicator(
        progress = 0f,
        modifier = modifier
            .width(ProgressWidth)
            .height(4.dp),
        color = Green,
        trackColor = LightGreen,
    )
}

/**
 * 注文ステップ間のバーとアニメーション後に完了する
 */
@Composable
private fun FillAnimationStepProgress(
    startAnimation: Boolean,
    onAnimationFinish: () -> Unit,
    modifier: Modifier = Modifier,
) {

    // The target jumps from 0 to 1 when startAnimation turns true, and the tween eases there over
    // ProgressDurationMillis. The listener runs when the animation reaches its target, which in
    // these layouts means reaching 1.
    val progress by animateFloatAsState(
        targetValue = if (startAnimation) 1f else 0f,
        animationSpec = tween(ProgressDurationMillis),
        finishedListener = {
            onAnimationFinish()
        },
    )

    // The animated fraction drives a determinate indicator, so the bar visibly fills from left to
    // right.
    LinearProgressIndicator(
        progress = progress,
        modifier = modifier
            .width(ProgressWidth)
            .height(4.dp),
        color = Green,
        trackColor = LightGreen,
    )
}

/**
 * 注文ステップの状態
 */
@Composable
private fun OrderStep(
    circleState: StepCircleState = StepCircleState.Empty,
    onAnimationCompleted: () -> Unit = {},
    title: String,
    modifier: Modifier = Modifier,
) {
    // Centring the circle over its title puts the circle at the column's centre, which the bar
    // padding in the layouts assumes.
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // 注文状態のステップ表示
        Box(
            modifier = Modifier.size(CircleStepHeight),
            contentAlignment = Alignment.Center,
        ) {
            // Only the Animation branch uses onAnimationCompleted; Empty and Completed ignore it.
            when (circleState) {
                StepCircleState.Empty -> {
                    EmptyStepCircle()
                }

                StepCircleState.Animation -> { // アニメーション
                    AnimateStepCircle(
                        onAnimateCompleted = onAnimationCompleted,
                    )
                }

                StepCircleState.Completed -> {
                    CompleteStepCircle()
                }
            }
        }
        // A fixed 7dp gap separates the 36dp circle box from the title.
        Spacer(
            modifier = Modifier.height(7.dp),
        )

        // The text sizes are passed in dp, not sp, so the titles keep the same size whatever the
        // font-size setting, matching the fixed widths around them.
        TextByDp(
            text = title,
            fontSize = 12.dp,
            letterSpacing = 0.6.dp,
            lineHeight = 18.dp,
        )
    }
}

/**
 * 起動時にアニメーション
 */
@Composable
private fun AnimateStepCircle(
    onAnimateCompleted: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The composition loads asynchronously and is null until ready;
    // animateLottieCompositionAsState plays it once by default, and progress stays at 0 until the
    // composition is present.
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.m4_1_status_check))
    val progress by animateLottieCompositionAsState(composition)
    // derivedStateOf limits recomposition here to the moment progress crosses 1, not every frame.
    val isCompleted by remember { derivedStateOf { progress >= 1.0f } }

    // The callback runs during composition on every recomposition while isCompleted holds, so it
    // can run more than once; the callers in this file only set a Boolean flag to true.
    if (isCompleted) {
        onAnimateCompleted()
    }

    // 36dp matches CircleStepHeight, so the animation fills its box.
    LottieAnimation(
        composition = composition,
        progress = { progress },
        modifier = modifier.size(36.dp),
    )
}

/**
 * アニメーション済みで塗りつぶされている
 */
@Composable
private fun CompleteStepCircle(
    modifier: Modifier = Modifier,
) {
    // Pinning progress at 1 shows the last frame of the same Lottie that AnimateStepCircle plays,
    // so a completed step looks like the end of that animation.
    LottieAnimation(
        composition = rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.m4_1_status_check)).value,
        progress = { 1f },
        modifier = modifier
            .size(36.dp),
    )
}

/**
 * 未完了の枠線のみ
 */
@Composable
private fun EmptyStepCircle(
    modifier: Modifier = Modifier,
) {
    // The blank icon is 20dp inside the 36dp box and is centred by the OrderStep Box.
    Image(
        painter = painterResource(jp.co.sellalix.netcvs.customer.core.ui.R.drawable.common_ic_status_blank),
        contentDescription = null,
        modifier = modifier
            .size(EmptyCircleSize),
    )
}

/**
 * Draws a horizontal line between two width fractions at the vertical centre of the canvas,
 * mirroring the fractions in right-to-left layouts.
 */
private fun DrawScope.drawLinearIndicator(
    startFraction: Float,
    endFraction: Float,
    color: Color,
    strokeWidth: Float,
    strokeCap: StrokeCap,
) {

    val width = size.width
    val height = size.height

    // Draw along the vertical center of the drawing area
    val yOffset = height / 2

    val isLtr = layoutDirection == LayoutDirection.Ltr
    // Example with width 100, start 0.2 and end 0.5: left-to-right gives 20 to 50; right-to-left
    // gives (1 − 0.5) × 100 = 50 to (1 − 0.2) × 100 = 80.
    val barStart = (if (isLtr) startFraction else 1f - endFraction) * width
    val barEnd = (if (isLtr) endFraction else 1f - startFraction) * width

    // linear progress indicator has two shapes:
    // 1. Unclipped line, for a butt cap or if the track thickness > container width.
    // 2. Line clipped so that the stroke cap stays inside the container.
    if (strokeCap == StrokeCap.Butt || height > width) {
        // Butt caps do not extend past the endpoints, so no clamping is needed; both calls in this
        // file pass Butt, so they always take this branch.
        drawLine(
            color = color,
            start = Offset(barStart, yOffset),
            end = Offset(barEnd, yOffset),
            strokeWidth = strokeWidth,
        )
    } else {

        // A round or square cap reaches half the stroke width past each endpoint, so the endpoints
        // are kept at least that far from the edges.
        val strokeRadius = strokeWidth / 2

        // Example with width 70 and stroke 4: both ends are clamped to the range 2 to 68.
        val coerceRange = strokeRadius..(width - strokeRadius)

        val s = barStart.coerceIn(coerceRange)
        val e = barEnd.coerceIn(coerceRange)
        // A zero-length segment is skipped, because a capped line of zero length would still draw
        // a dot.
        if (abs(endFraction - startFraction) > 0) {
            drawLine(
                color = color,
                start = Offset(s, yOffset),
                end = Offset(e, yOffset),
                strokeWidth = strokeWidth,
                cap = strokeCap,
            )
        }
    }
}
