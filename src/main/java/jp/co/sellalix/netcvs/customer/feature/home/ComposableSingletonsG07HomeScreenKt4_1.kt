package jp.co.sellalix.netcvs.customer.feature.home

import kotlin.jvm.internal.Lambda

/**
 * An empty body with no state, so calling it changes nothing.
 */
internal object `ComposableSingletons$G07HomeScreenKt$4$1` : Lambda<Unit>(0), Function0<Unit> {
  override fun invoke() {}
}
