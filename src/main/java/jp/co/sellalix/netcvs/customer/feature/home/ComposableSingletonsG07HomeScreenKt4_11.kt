/*
 * Singleton callback that takes a GoodsCategory and ignores it, dropping any category passed in.
 */
package jp.co.sellalix.netcvs.customer.feature.home

import jp.co.sellalix.netcvs.customer.core.model.GoodsCategory
import kotlin.jvm.internal.Lambda

internal object ComposableSingletonsG07HomeScreenKt4_11 : Lambda<Unit>(1), Function1<GoodsCategory, Unit> {
  override fun invoke(it: GoodsCategory) {}
}
