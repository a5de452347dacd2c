/*
 * Singleton callback that accepts a FeatureCategory and ignores it; invoking it changes no state.
 */
package jp.co.sellalix.netcvs.customer.feature.home

import jp.co.sellalix.netcvs.customer.core.model.FeatureCategory
import kotlin.jvm.internal.Lambda

internal object ComposableSingletonsG07HomeScreenKt4_2 : Lambda<Unit>(1), Function1<FeatureCategory, Unit> {
  override fun invoke(it: FeatureCategory) {}
}
