/*
 * Adapts a favorite-button click into the two-argument callback by passing the goods code and its
 * favorite flag.
 */
package jp.co.sellalix.netcvs.customer.core.ui

import jp.co.sellalix.netcvs.customer.core.model.GoodsPanelData

internal class CacheInjectableGoodsRowFavoriteClick(
    private val onClickFavoriteButton: (String, Boolean) -> Unit,
    private val goods: GoodsPanelData,
) : Function0<Unit> {
  override fun invoke() {
    // The flag is passed unchanged, so any toggling is left to the callback.
    onClickFavoriteButton(goods.code, goods.isFavorite)
  }
}
