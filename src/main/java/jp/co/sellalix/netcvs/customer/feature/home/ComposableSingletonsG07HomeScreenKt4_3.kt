/*
 * Stateless singleton no-argument callback whose invoke returns immediately, doing nothing.
 */
package jp.co.sellalix.netcvs.customer.feature.home

import kotlin.jvm.internal.Lambda

internal object ComposableSingletonsG07HomeScreenKt4_3 : Lambda<Unit>(0), Function0<Unit> {
  override fun invoke() {}
}
