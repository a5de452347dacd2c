/*
 * A shared handler for a FeatureCategory.Goods selection that ignores its argument and does
 * nothing.
 */
package jp.co.sellalix.netcvs.customer.core.ui

import jp.co.sellalix.netcvs.customer.core.model.FeatureCategory

internal object GoodsRowSelectLambda : Function1<FeatureCategory.Goods, Unit> {
  override fun invoke(p1: FeatureCategory.Goods) {}
}
