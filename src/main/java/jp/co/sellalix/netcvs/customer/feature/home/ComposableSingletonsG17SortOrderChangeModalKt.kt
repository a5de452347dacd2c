/*
 * Holds one lambda, built once at object initialisation from a key number, the `$1` body object
 * and false, and returned by its getter.
 */
package jp.co.sellalix.netcvs.customer.feature.home

import o0.k_2
import v0.b_2

object ComposableSingletonsG17SortOrderChangeModalKt {
    @JvmField
    var lambda_1: Function2<k_2, Int, Unit> = b_2.c(
        -1946601114,
        `ComposableSingletons$G17SortOrderChangeModalKt$1`,
        false
    )

    fun `getLambda_1$feature_home_release`(): Function2<k_2, Int, Unit> {
        return lambda_1
    }
}
