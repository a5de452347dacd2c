/*
 * A shared handler that takes a shelf title and a sort type, ignores both and does nothing.
 */
package jp.co.sellalix.netcvs.customer.core.ui

import jp.co.sellalix.netcvs.customer.core.model.GoodsShelfTitle
import jp.co.sellalix.netcvs.customer.core.model.SortType

internal object GoodsRowSortLambda : Function2<GoodsShelfTitle, SortType, Unit> {
  override fun invoke(p1: GoodsShelfTitle, p2: SortType) {}
}
