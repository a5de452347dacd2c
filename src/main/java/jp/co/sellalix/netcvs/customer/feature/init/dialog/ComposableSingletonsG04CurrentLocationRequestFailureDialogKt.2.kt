package jp.co.sellalix.netcvs.customer.feature.init.dialog

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * A single shared instance; every composition reuses this lambda instead of allocating a new one.
 */
object `ComposableSingletons$G04CurrentLocationRequestFailureDialogKt` {
    /**
     * The cast narrows the result to a plain two-argument function type, and the suppression
     * silences the unchecked-cast warning.
     */
    @Suppress("UNCHECKED_CAST")
    internal var lambda_1: (Composer, Int) -> Unit = composableLambdaInstance(
        key = 1775298156,
        block = { composer: Composer, changed: Int ->
            // Skip when nothing has changed since the last composition
            if ((changed and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // The block captures only constants, so it is created with tracked = false.
                G04CurrentLocationRequestFailureDialogContent(
                    composer,
                    0
                )
            }
        },
        tracked = false
    ) as (Composer, Int) -> Unit
}
