/*
 * Receives layout coordinates after measurement and writes the panel height into shared Compose
 * state, so anything reading goodsPanelHeight sees the latest measured value.
 */
package jp.co.sellalix.netcvs.customer.core.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

internal class CacheInjectableGoodsRowCoordinatesLambda(
    private val density: Density,
    private val goodsPanelHeight: MutableState<Dp>,
) : Function1<LayoutCoordinates, Unit> {
  /**
   * The size is in pixels and toDp divides by the density scale; for example, a height of 300 px
   * at density 2.0 gives 150.dp.
   */
  override fun invoke(coordinates: LayoutCoordinates) {
    // Stores the measured panel height, converted with the current density
    goodsPanelHeight.value = with(density) { coordinates.size.height.toDp() }
  }
}
