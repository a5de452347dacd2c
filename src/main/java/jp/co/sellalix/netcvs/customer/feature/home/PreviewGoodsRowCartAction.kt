/*
 * Shared no-op object matching the goods row cart callback type; both arguments are ignored.
 */
package jp.co.sellalix.netcvs.customer.feature.home

import jp.co.sellalix.netcvs.customer.core.model.GoodsPanelData

internal object PreviewGoodsRowCartAction : (GoodsPanelData, StageId) -> Unit {
  override fun invoke(p1: GoodsPanelData, p2: StageId) = Unit
}
