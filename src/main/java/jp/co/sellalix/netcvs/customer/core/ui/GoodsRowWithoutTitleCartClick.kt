/*
 * Binds one goods panel to the cart callback, so a no-argument click passes that goods on
 * unchanged.
 */
package jp.co.sellalix.netcvs.customer.core.ui

import jp.co.sellalix.netcvs.customer.core.model.GoodsPanelData

internal class GoodsRowWithoutTitleCartClick(
    private val onClickCartButton: (GoodsPanelData) -> Unit,
    private val goods: GoodsPanelData,
) : Function0<Unit> {
  override fun invoke() {
    onClickCartButton(goods)
  }
}
