/*
 * Another stateless no-argument callback; invoking it has no effect at all.
 */
package jp.co.sellalix.netcvs.customer.feature.home

import kotlin.jvm.internal.Lambda

internal object ComposableSingletonsG07HomeScreenKt4_10 : Lambda<Unit>(0), Function0<Unit> {
  override fun invoke() {}
}
