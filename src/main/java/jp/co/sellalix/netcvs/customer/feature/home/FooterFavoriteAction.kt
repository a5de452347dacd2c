/*
 * Function object that forwards each invocation to the wrapped favorite callback.
 */
package jp.co.sellalix.netcvs.customer.feature.home

internal class FooterFavoriteAction(private val onClickFavorite: () -> Unit) :
  () -> Unit {
  override fun invoke() {
    onClickFavorite()
  }
}
