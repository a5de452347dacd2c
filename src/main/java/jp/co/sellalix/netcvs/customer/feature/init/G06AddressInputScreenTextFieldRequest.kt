/*
 * Delays a bring-into-view request so it runs after a short pause rather than at once.
 */
package jp.co.sellalix.netcvs.customer.feature.init

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.relocation.BringIntoViewRequester
import kotlinx.coroutines.delay

/** 200ミリ秒待ってから表示領域への移動を要求する */
@OptIn(ExperimentalFoundationApi::class)
private suspend fun requestAfterDelay(requester: BringIntoViewRequester) {
    // Suspends without blocking; if the coroutine is cancelled here, the request never happens.
    delay(200)
    requester.bringIntoView(null)
}
