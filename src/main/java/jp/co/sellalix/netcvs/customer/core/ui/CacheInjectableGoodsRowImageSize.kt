/*
 * Records the reported image size in shared Compose state and replaces the earlier value on each
 * call.
 */
package jp.co.sellalix.netcvs.customer.core.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Size

internal class CacheInjectableGoodsRowImageSize(
    private val imageSize: MutableState<Size>,
) : Function1<Size, Unit> {
  override fun invoke(size: Size) {
    imageSize.value = size
  }
}
