/*
 * Single-argument callback accepting a FeatureCategory; the value is discarded and Unit is
 * returned.
 */
package jp.co.sellalix.netcvs.customer.feature.home

import jp.co.sellalix.netcvs.customer.core.model.FeatureCategory

internal object ComposableSingletonsG07HomeScreenKt6_2 : Function1<FeatureCategory, Unit> {
    override operator fun invoke(category: FeatureCategory) = Unit
}
