/*
 * Wraps content so that it slides left off-screen and collapses to zero height when isClosed is
 * true, and shows it in place otherwise. The outer Row measures its height into remembered state
 * on each layout. While the content is open, that height is the target of the height animation, so
 * closing shrinks the content from its last measured size. Offset and height share one spec: a 400
 * ms tween when closing and an instant snap otherwise.
 */
package jp.co.sellalix.netcvs.customer.feature.order.component

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.snap
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * カート内商品削除のアニメーションでクローズ状態の場合に適応されるアニメーション時間（ミリ秒）
 */
private const val CloseAnimationDurationMillis = 400

/**
 * カート商品削除のアニメーションスペック
 * @param isClosed true: 画面外に出るアニメーション, false: アニメーションしない
 * @param content 対象のコンテンツ
 */
@Composable
internal fun RemoveCartGoodsAnimation(
    isClosed: Boolean,
    content: @Composable () -> Unit,
) {
    val density = LocalDensity.current
    val screenConfiguration = LocalConfiguration.current
    // screenWidthDp is already in dp, so negating it moves the column a full screen width left.
    // For example, 360 becomes -360.dp.
    val screenWidth = screenConfiguration.screenWidthDp

    // Because the non-closed branch uses snap, reopening jumps straight back with no visible
    // animation.
    val animationSpec = if (isClosed) {
        tween<Dp>(durationMillis = CloseAnimationDurationMillis)
    } else {
        snap()
    }

    // Starts at 0.dp until the first layout pass reports the Row's size.
    var animationAreaHeight by remember { mutableStateOf(0.dp) }

    val offset by animateDpAsState(
        targetValue = if (isClosed) {
            (screenWidth * -1).dp
        } else {
            0.dp
        },
        animationSpec = animationSpec,
    )

    // While open, this value snaps to the measured height but is not applied, because
    // wrapContentHeight is used instead. When closing begins, it animates from that height down to
    // 0 over 400 ms.
    val height by animateDpAsState(
        targetValue = if (isClosed) {
            0.dp
        } else {
            animationAreaHeight
        },
        animationSpec = animationSpec,
    )

    Row(
        modifier = Modifier
            .background(Color.Transparent, RectangleShape)
            .onGloballyPositioned {
                // The Row wraps the column, so this is effectively the content's height, converted
                // from pixels to dp. When closed, the target stays 0.dp, so updates during the
                // collapse have no effect.
                animationAreaHeight =
                    with(density) { it.size.height.toDp() }
            },
    ) {
        // A fixed animated height applies only when closed. While open, the content sizes itself
        // freely.
        Column(
            modifier = (if (isClosed) Modifier.height(height) else Modifier.wrapContentHeight())
                .offset(x = offset)
                .background(Color.White),
        ) {
            content()
        }
    }
}
