/*
 * Four-argument callback receiving a GoodsShelfTitle, a G07HomeShelfId, a String and a Boolean; it
 * reads none of them and always returns Unit.
 */
package jp.co.sellalix.netcvs.customer.feature.home

import jp.co.sellalix.netcvs.customer.core.model.G07HomeShelfId
import jp.co.sellalix.netcvs.customer.core.model.GoodsShelfTitle

internal object ComposableSingletonsG07HomeScreenKt6_12 : Function4<GoodsShelfTitle, G07HomeShelfId, String, Boolean, Unit> {
    override operator fun invoke(title: GoodsShelfTitle, id: G07HomeShelfId, text: String, flag: Boolean) = Unit
}
