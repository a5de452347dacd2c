/*
 * Singleton callback receiving a G07HomeShelfId and GoodsPanelData; both are ignored, so calling
 * it triggers no panel action.
 */
package jp.co.sellalix.netcvs.customer.feature.home

import jp.co.sellalix.netcvs.customer.core.model.G07HomeShelfId
import jp.co.sellalix.netcvs.customer.core.model.GoodsPanelData
import kotlin.jvm.internal.Lambda

internal object ComposableSingletonsG07HomeScreenKt4_13 : Lambda<Unit>(2), Function2<G07HomeShelfId, GoodsPanelData, Unit> {
  override fun invoke(id: G07HomeShelfId, data: GoodsPanelData) {}
}
