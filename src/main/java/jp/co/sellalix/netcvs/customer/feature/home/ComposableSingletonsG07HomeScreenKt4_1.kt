/*
 * Holds a single no-argument callback that does nothing when invoked.
 */
package jp.co.sellalix.netcvs.customer.feature.home

import kotlin.jvm.internal.Lambda

internal object ComposableSingletonsG07HomeScreenKt4_1 : Lambda<Unit>(0), Function0<Unit> {
  override fun invoke() {}
}
