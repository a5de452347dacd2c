/*
 * Singleton callback implementing gd.o over a shelf title, shelf id, string and boolean; all four
 * arguments are ignored, and the arity 4 given to Lambda matches them.
 */
package jp.co.sellalix.netcvs.customer.feature.home

import jp.co.sellalix.netcvs.customer.core.model.G07HomeShelfId
import jp.co.sellalix.netcvs.customer.core.model.GoodsShelfTitle
import kotlin.jvm.internal.Lambda

internal object `ComposableSingletons$G07HomeScreenKt$4$12` : Lambda<Unit>(4),
  gd.o<GoodsShelfTitle, G07HomeShelfId, String, Boolean, Unit> {
  override fun invoke(title: GoodsShelfTitle, id: G07HomeShelfId, text: String, flag: Boolean) {}
}
