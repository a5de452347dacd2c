/*
 * Reports horizontal scroll depth once per threshold, for either of the two Compose scroll
 * holders. Each overload keeps a remembered map from every horizontal threshold to a sent flag.
 * From it, the overload derives the set of thresholds that are already sent or now exceeded by the
 * current scroll ratio, and passes both to Track. Track launches an effect whenever that set
 * changes, calls the callback for each unflagged threshold and flags it, so each threshold is sent
 * at most once while the map stays remembered.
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
fun HorizontalScrollTracker(
    listState: LazyListState,
    isLoggedIn: Boolean,
    screenId: String,
    stageId: String,
    callKarteTracker: (isLoggedIn: Boolean, threshold: ScrollThreshold, screenId: String, stageId: String) -> Unit =
        ::trackScrollHorizontal,
) {
    // This is a plain map, not snapshot state, so flipping a flag does not by itself trigger
    // recomposition or re-derivation.
    val hasTrackedThresholds = remember {
        ScrollThreshold.Horizontal.values().associateWith { false }.toMutableMap()
    }
    val passedThresholds by remember {
        derivedStateOf {
            hasTrackedThresholds.filter { (threshold, rate) ->
                val totalItemsCount = listState.layoutInfo.totalItemsCount
                val visibleItemsCount = listState.layoutInfo.visibleItemsInfo.size
                // First visible item index relative to the number of items that can scroll out of view
                val ratio = listState.firstVisibleItemIndex.toFloat() / (totalItemsCount - visibleItemsCount)
                // Flagged entries always stay in the set, so it only grows and scrolling back
                // never removes a sent threshold. Example: 20 items with 5 visible and first index
                // 6 give 6 / 15 = 0.4, which passes any threshold below 0.4; the comparison is
                // strict.
                rate || ratio > threshold.ratio
            }.keys
        }
    }
    Track(
        passedThresholds = passedThresholds,
        hasTrackedThresholds = hasTrackedThresholds,
        isLoggedIn = isLoggedIn,
        screenId = screenId,
        stageId = stageId,
        callKarteTracker = callKarteTracker,
    )
}

@Composable
fun HorizontalScrollTracker(
    scrollState: ScrollState,
    isLoggedIn: Boolean,
    screenId: String,
    stageId: String,
    callKarteTracker: (isLoggedIn: Boolean, threshold: ScrollThreshold, screenId: String, stageId: String) -> Unit =
        ::trackScrollHorizontal,
) {
    val hasTrackedThresholds = remember {
        ScrollThreshold.Horizontal.values().associateWith { false }.toMutableMap()
    }
    val passedThresholds by remember {
        derivedStateOf {
            hasTrackedThresholds.filter { (threshold, rate) ->
                var passed = rate
                // Nothing to scroll when maxValue is 0, so only the tracked flag counts
                if (scrollState.maxValue > 0) {
                    // Pixel offset over the maximum offset, for example 300 of 1200 gives 0.25.
                    val ratio = scrollState.value.toFloat() / scrollState.maxValue
                    passed = rate || ratio > threshold.ratio
                }
                passed
            }.keys
        }
    }
    Track(
        passedThresholds = passedThresholds,
        hasTrackedThresholds = hasTrackedThresholds,
        isLoggedIn = isLoggedIn,
        screenId = screenId,
        stageId = stageId,
        callKarteTracker = callKarteTracker,
    )
}

@Composable
private fun Track(
    passedThresholds: Set<ScrollThreshold.Horizontal>,
    hasTrackedThresholds: MutableMap<ScrollThreshold.Horizontal, Boolean>,
    isLoggedIn: Boolean,
    screenId: String,
    stageId: String,
    callKarteTracker: (isLoggedIn: Boolean, threshold: ScrollThreshold, screenId: String, stageId: String) -> Unit,
) {
    // Keyed on the set, so the effect restarts each time a threshold is newly passed; it walks the
    // whole set, and the flag check skips those already sent.
    LaunchedEffect(passedThresholds) {
        passedThresholds.forEach { horizontal ->
            if (!hasTrackedThresholds[horizontal]!!) {
                callKarteTracker(isLoggedIn, horizontal, screenId, stageId)
                Timber.d("isLoggedIn=$isLoggedIn, horizontal=${horizontal.message}, stage=$stageId")
                // Setting the flag right after the call keeps later effect runs from sending this
                // threshold again.
                hasTrackedThresholds[horizontal] = true
            }
        }
    }
}

/**
 * Default for the callback parameter of both overloads; it passes the arguments on unchanged.
 */
private fun trackScrollHorizontal(
    isLoggedIn: Boolean,
    threshold: ScrollThreshold,
    screenId: String,
    stageId: String,
) {
    DefaultKarteTracker.scrollHorizontal(isLoggedIn, threshold, screenId, stageId)
}
