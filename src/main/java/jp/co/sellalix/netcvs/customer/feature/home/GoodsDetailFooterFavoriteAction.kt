/*
 * Forwards each call to the footer favorite callback, serving as Footer's favorite handler.
 */
package jp.co.sellalix.netcvs.customer.feature.home

internal class GoodsDetailFooterFavoriteAction(
  private val onClickFooterFavorite: () -> Unit,
) : () -> Unit {
  override fun invoke() {
    onClickFooterFavorite()
  }
}
