/*
 * Sends a scroll-depth analytics event once for each vertical threshold a screen's scroll passes.
 * Each public overload keeps a remembered map from every ScrollThreshold.Vertical to a sent flag
 * and turns the scroll position into a ratio. A derivedStateOf then picks the thresholds that are
 * already sent or now exceeded, and Track sends the rest through callKarteTracker. Each flag is
 * set right after its send, so no threshold is sent twice.
 */
package jp.co.sellalix.netcvs.customer.core.analytics

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import timber.log.Timber

@Composable
private fun Track(
    passedThresholds: Set<ScrollThreshold.Vertical>,
    hasTrackedThresholds: MutableMap<ScrollThreshold.Vertical, Boolean>,
    isLoggedIn: Boolean,
    screenId: String,
    callKarteTracker: (isLoggedIn: Boolean, vertical: ScrollThreshold, screenId: String) -> Unit,
) {
    // Sent thresholds stay in the set, so it only grows, and the effect restarts only when a new
    // threshold is crossed.
    LaunchedEffect(passedThresholds) {//通過したthresholdのうち、まだトラッキングしていないものに対してだけ処理を実行する
        passedThresholds.forEach { threshold ->
            if (!hasTrackedThresholds[threshold]!!) {
                callKarteTracker(isLoggedIn, threshold, screenId)
                Timber.d("isLoggedIn=$isLoggedIn, vertical=${threshold.message}")
                // The flag is set after the send so a later restart of the effect skips this
                // threshold.
                hasTrackedThresholds[threshold] = true
            }
        }
    }
}

@Composable
fun VerticalScrollTracker(
    listState: LazyListState,
    isReadyToDetect: Boolean,
    isLoggedIn: Boolean,
    screenId: String,
    callKarteTracker: (isLoggedIn: Boolean, vertical: ScrollThreshold, screenId: String) -> Unit = ::trackScrollVertical,
) {
    // Created before the readiness check, so the flags persist through compositions where
    // detection is off and sends are not repeated.
    val hasTrackedThresholds = remember {
        ScrollThreshold.Vertical.values()
            .associateWith { false }
            .toMutableMap()
    }//各thresholdに対してtrackerを発火したかどうかのBooleanの値を持つMap
    if (!isReadyToDetect) return

    val passedThresholds by remember {
        derivedStateOf {
            hasTrackedThresholds.filter { entry ->
                //トラッキング済み、またはスクロール割合がthresholdを超えたkeyが選ばれる
                val scrollRatio = listState.firstVisibleItemIndex.toFloat() / (listState.layoutInfo.totalItemsCount - listState.layoutInfo.visibleItemsInfo.size)
                entry.value || scrollRatio > entry.key.ratio
            }.keys
        }
    }
    Track(
        passedThresholds = passedThresholds,
        hasTrackedThresholds = hasTrackedThresholds,
        isLoggedIn = isLoggedIn,
        screenId = screenId,
        callKarteTracker = callKarteTracker
    )
}

private fun trackScrollVertical(isLoggedIn: Boolean, scrollThreshold: ScrollThreshold, screenId: String) {
    DefaultKarteTracker.scrollVertical(isLoggedIn, scrollThreshold, screenId)
}

/**
 * Same flow as the list overload, but the ratio comes from the pixel scroll offset.
 */
@Composable
fun VerticalScrollTracker(
    scrollState: ScrollState,
    isReadyToDetect: Boolean,
    isLoggedIn: Boolean,
    screenId: String,
    callKarteTracker: (isLoggedIn: Boolean, vertical: ScrollThreshold, screenId: String) -> Unit = ::trackScrollVertical,
) {
    val hasTrackedThresholds = remember {
        ScrollThreshold.Vertical.values()
            .associateWith { false }
            .toMutableMap()
    }
    if (!isReadyToDetect) return

    val passedThresholds by remember {
        derivedStateOf {
            hasTrackedThresholds.filter { entry ->
                //トラッキング済み、またはスクロール割合がthresholdを超えたkeyが選ばれる
                val scrollRatio = scrollState.value.toFloat() / scrollState.maxValue
                entry.value || scrollRatio > entry.key.ratio
            }.keys
        }
    }
    Track(
        passedThresholds = passedThresholds,
        hasTrackedThresholds = hasTrackedThresholds,
        isLoggedIn = isLoggedIn,
        screenId = screenId,
        callKarteTracker = callKarteTracker
    )
}
