/*
 * Reruns the points request through the view model's setUseNanacoPoint and resumes the first
 * caller's continuation with that rerun's Boolean result.
 */
package jp.co.sellalix.netcvs.customer.feature.order

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class G25OrderConfirmSetUseNanacoPointRetry(
    val continuation: Continuation<@ParameterName("result") Boolean>,
    val model: G25OrderConfirmViewModel,
    val usePoints: Int,
) {
    suspend operator fun invoke() {
        continuation.resume(model.setUseNanacoPoint(usePoints))
    }
}
