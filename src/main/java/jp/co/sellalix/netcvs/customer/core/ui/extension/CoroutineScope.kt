/*
 * Sets the processing flag to true before launching the block, then sets it back to false when the
 * job ends, whether it completes, fails or is cancelled.
 */
package jp.co.sellalix.netcvs.customer.core.ui.extension

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun CoroutineScope.launchWithLock(
    updateIsProcessing: (Boolean) -> Unit,
    block: suspend CoroutineScope.() -> Unit,
) {
    updateIsProcessing(true)
    launch(block = block).invokeOnCompletion {
        updateIsProcessing(false)
    }
}
