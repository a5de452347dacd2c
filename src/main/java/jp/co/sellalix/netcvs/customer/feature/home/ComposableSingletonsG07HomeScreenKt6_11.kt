/*
 * Accepts one GoodsCategory, does nothing with it, and returns Unit each time.
 */
package jp.co.sellalix.netcvs.customer.feature.home

import jp.co.sellalix.netcvs.customer.core.model.GoodsCategory

internal object ComposableSingletonsG07HomeScreenKt6_11 : Function1<GoodsCategory, Unit> {
    override operator fun invoke(category: GoodsCategory) = Unit
}
