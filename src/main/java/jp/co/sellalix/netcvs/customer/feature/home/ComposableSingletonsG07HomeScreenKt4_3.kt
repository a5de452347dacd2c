package jp.co.sellalix.netcvs.customer.feature.home

import kotlin.jvm.internal.Lambda

/**
 * A stateless singleton with an empty body, so invoking it does nothing.
 */
internal object `ComposableSingletons$G07HomeScreenKt$4$3` : Lambda<Unit>(0), Function0<Unit> {
  override fun invoke() {}
}
