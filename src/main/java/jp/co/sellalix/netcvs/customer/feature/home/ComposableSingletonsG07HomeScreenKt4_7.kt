/*
 * Two-argument callback taking a GoodsShelfTitle and a SortType; both values are ignored and each
 * call just returns Unit.
 */
package jp.co.sellalix.netcvs.customer.feature.home

import jp.co.sellalix.netcvs.customer.core.model.GoodsShelfTitle
import jp.co.sellalix.netcvs.customer.core.model.SortType

internal object ComposableSingletonsG07HomeScreenKt4_7 : Function2<GoodsShelfTitle, SortType, Unit> {
    override operator fun invoke(title: GoodsShelfTitle, type: SortType) = Unit
}
