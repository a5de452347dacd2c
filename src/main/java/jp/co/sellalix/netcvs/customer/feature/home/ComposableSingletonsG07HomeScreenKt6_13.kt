/*
 * Callback for a G07HomeShelfId paired with GoodsPanelData; invoking it leaves both untouched and
 * produces only Unit.
 */
package jp.co.sellalix.netcvs.customer.feature.home

import jp.co.sellalix.netcvs.customer.core.model.G07HomeShelfId
import jp.co.sellalix.netcvs.customer.core.model.GoodsPanelData

internal object ComposableSingletonsG07HomeScreenKt6_13 : Function2<G07HomeShelfId, GoodsPanelData, Unit> {
    override operator fun invoke(id: G07HomeShelfId, data: GoodsPanelData) = Unit
}
