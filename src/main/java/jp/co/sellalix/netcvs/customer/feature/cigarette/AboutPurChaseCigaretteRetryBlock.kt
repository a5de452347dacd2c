/*
 * Retries by calling the view model's aboutPurChaseCigarette again and resumes the original
 * continuation with whatever that call returns.
 */
package jp.co.sellalix.netcvs.customer.feature.cigarette

import jp.co.sellalix.netcvs.customer.core.model.AboutPurChaseCigarette
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class AboutPurChaseCigaretteRetryBlock(
    private val continuation: Continuation<AboutPurChaseCigarette?>,
    private val model: G33AboutPurchaseCigaretteViewModel
) {
    suspend operator fun invoke() {
        continuation.resume(model.aboutPurChaseCigarette())
    }
}
