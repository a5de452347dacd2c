/*
 * Shows or hides a bottom app bar based on scroll direction and position, for lazy lists, lazy
 * grids and plain scroll containers. The list and grid entry points combine the first visible item
 * index and its pixel offset into one running offset state. That state goes to a shared private
 * controller. The ScrollState entry point reads the pixel value directly and keeps its own
 * previous value. Both paths show the bar when the value decreases. On an increase, they hide it
 * only when the previous value is above 100dp in pixels, and show it otherwise.
 */
package jp.co.sellalix.netcvs.customer.feature.toolbar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp

/**
 * ボトムアプリバーの表示を制御する関数です。
 *
 * @param listState  LazyListState
 * @param showBottomAppBar ボトムアプリバーを表示するコールバック
 * @param hideBottomAppBar ボトムアプリバーを非表示にするコールバック
 */
@Composable
fun BottomAppBarVisibleController(
    listState: LazyListState,
    showBottomAppBar: () -> Unit,
    hideBottomAppBar: () -> Unit
) {
    BottomAppBarVisibleController(
        offset = rememberCurrentOffset(listState),
        showBottomAppBar = showBottomAppBar,
        hideBottomAppBar = hideBottomAppBar
    )
}

/**
 * [LazyGridState] の現在のスクロール位置を Compose の state で公開します。
 *
 * @param state [LazyGridState]
 * @return 現在のスクロール位置がセットされた [State<Int>]
 */
@Composable
private fun rememberCurrentOffset(
    state: LazyGridState
): State<Int> {
    // derivedStateOf makes readers of these states recompose only when the index or the offset
    // actually changes.
    val key0 = remember { derivedStateOf { state.firstVisibleItemIndex } }
    val key1 = remember { derivedStateOf { state.firstVisibleItemScrollOffset } }
    return rememberCurrentOffset(position = key0, itemOffset = key1)
}

/**
 * 前回の値を記憶するComposable関数です。
 *
 * @param T 値の型
 * @param current 値
 * @param shouldUpdate 値を更新するかどうかを判断する条件指定
 * @return 前回の値
 */
@Composable
private fun <T> rememberPrevious(
    current: T,
    shouldUpdate: (prev: T, curr: T) -> Boolean = { a, b -> a != b }
): T? {
    // Reading ref.value never triggers recomposition, because Ref is a plain field and not
    // snapshot state.
    val ref = rememberRef<T>()
    // keep the value always up-to-date after each recomposition
    SideEffect {
        // On the first run the stored value is still null, so the default comparer records the
        // current value.
        if (shouldUpdate(ref.value, current)) {
            ref.value = current
        }
    }
    // Returns what the SideEffect wrote after the last committed composition, so during a
    // composition this is the previous value; on the first composition it is null.
    return ref.value
}

@Composable
private fun <T> rememberRef(): MutableState<T> {

    class Ref : MutableState<T> {
        /**
         * Unchecked cast, so the field starts as null even when T is non-null; this is why
         * rememberPrevious returns T?.
         */
        override var value: T = null as T
        override fun component1(): T = value
        override fun component2(): (T) -> Unit = { value = it }
    }

    return remember { Ref() }
}

/**
 * ボトムアプリバーの表示を制御する関数です。
 *
 * @param gridState  LazyGridState
 * @param showBottomAppBar ボトムアプリバーを表示するコールバック
 * @param hideBottomAppBar ボトムアプリバーを非表示にするコールバック
 */
@Composable
fun BottomAppBarVisibleController(
    gridState: LazyGridState,
    showBottomAppBar: () -> Unit,
    hideBottomAppBar: () -> Unit
) {
    BottomAppBarVisibleController(
        offset = rememberCurrentOffset(gridState),
        showBottomAppBar = showBottomAppBar,
        hideBottomAppBar = hideBottomAppBar
    )
}

/**
 * [LazyListState] の現在のスクロール位置を Compose の state で公開します。
 *
 * @param state [LazyListState]
 * @return 現在のスクロール位置がセットされた [State<Int>]
 */
@Composable
private fun rememberCurrentOffset(
    state: LazyListState
): State<Int> {
    // Same derivation as the grid variant, reading the list's index and offset.
    val key0 = remember { derivedStateOf { state.firstVisibleItemIndex } }
    val key1 = remember { derivedStateOf { state.firstVisibleItemScrollOffset } }
    return rememberCurrentOffset(position = key0, itemOffset = key1)
}

@Composable
private fun BottomAppBarVisibleController(
    offset: State<Int>,
    showBottomAppBar: () -> Unit,
    hideBottomAppBar: () -> Unit,
) {
    // ボトムアプリバーの表示/非表示をアニメーションで切り替える位置
    val startAnimationPosition = with(LocalDensity.current) { 100.dp.roundToPx() }

    // 前回のスクロール位置
    val prevScrollValue = rememberPrevious(offset.value)

    // Equal values do nothing. Example at density 2, where the threshold is 200 px: 150→180 shows
    // the bar, 250→300 hides it, and 300→280 shows it.
    LaunchedEffect(offset.value) {
        if (prevScrollValue != null) {
            if (prevScrollValue < offset.value) {
                if (prevScrollValue <= startAnimationPosition) {
                    showBottomAppBar()
                } else {
                    hideBottomAppBar()
                }
            } else if (prevScrollValue > offset.value) {
                showBottomAppBar()
            }
        }
    }
}

@Composable
private fun rememberCurrentOffset(
    position: State<Int>,
    itemOffset: State<Int>,
): State<Int> {
    val lastPosition = rememberPrevious(position.value)
    val lastItemOffset = rememberPrevious(itemOffset.value)
    // A running total kept across changes; it restarts from the item offset only on the first
    // composition or at index 0.
    val currentOffset = remember { mutableIntStateOf(0) }
    // Example: index 3 with offset 40 moving to offset 70 adds 30; index 3→4 with new offset 10
    // adds 10; index 4→3 with previous offset 10 subtracts 10.
    LaunchedEffect(position.value, itemOffset.value) {
        // 現在のスクロール位置を計算
        if (lastPosition == null || position.value == 0) {
            // スクロールの最上部にいる場合
            currentOffset.intValue = itemOffset.value
        } else {
            if (lastPosition != position.value) {
                // スクロールした値と前回のスクロール値の差分を計算
                if (lastPosition > position.value) {
                    // 上へスクロール
                    currentOffset.intValue -= lastItemOffset ?: 0
                } else {
                    // 下へスクロール
                    currentOffset.intValue += itemOffset.value
                }
            } else {
                // リスト内でスクロール
                // スクロールした値と前回のスクロール値の差分を計算
                currentOffset.intValue += itemOffset.value - (lastItemOffset ?: 0)
            }
        }
    }
    return currentOffset
}

/**
 * ボトムアプリバーの表示を制御する関数です。
 *
 * @param scrollState  ScrollState
 * @param showBottomAppBar ボトムアプリバーを表示するコールバック
 * @param hideBottomAppBar ボトムアプリバーを非表示にするコールバック
 * @param stopCouponAreaAnimation クーポンエリアアニメーションを停止するコールバック
 */
@Composable
fun BottomAppBarVisibleController(
    scrollState: ScrollState,
    showBottomAppBar: () -> Unit,
    hideBottomAppBar: () -> Unit,
    stopCouponAreaAnimation: () -> Unit = {},
) {
    // ボトムアプリバーの表示/非表示をアニメーションで切り替える位置
    val startAnimationPosition = with(LocalDensity.current) { 100.dp.roundToPx() }

    // Starts at the current scroll value, so the run at launch sees no change and shows or hides
    // nothing.
    val prevScrollValue = remember {
        mutableStateOf<Int?>(scrollState.value)
    }

    // LaunchedEffect also runs when entering composition, so stopCouponAreaAnimation is called
    // once even before any scroll.
    LaunchedEffect(key1 = scrollState.value) {
        // クーポンエリアの点滅アニメーションを止める
        stopCouponAreaAnimation()

        prevScrollValue.value?.let {
            if (it < scrollState.value) {
                if (it <= startAnimationPosition) {
                    showBottomAppBar()
                } else {
                    hideBottomAppBar()
                }
            } else if (it > scrollState.value) {
                showBottomAppBar()
            }
        }
        // Stored only after the comparison, so the next run compares against this value.
        prevScrollValue.value = scrollState.value
    }
}
