/*
 * Shared no-op object matching the recommend favorite callback; all three arguments are ignored.
 */
package jp.co.sellalix.netcvs.customer.feature.home

internal object PreviewRecommendFavoriteAction : (String, StageId, Boolean) -> Unit {
  override fun invoke(p1: String, p2: StageId, p3: Boolean) = Unit
}
