/*
 * Handles a finished bitmap load for one goods panel. It first reports the bitmap under the goods
 * code, then stores in shared state whether the panels in goodsList are all loaded.
 */
package jp.co.sellalix.netcvs.customer.core.ui

import jp.co.sellalix.netcvs.customer.core.model.GoodsPanelData
import androidx.compose.runtime.MutableState

internal class CacheInjectableGoodsRowImageLoaded(
    private val onImageLoadCompleted: (String, GoodsBitmap) -> Unit,
    private val goods: GoodsPanelData,
    private val goodsList: List<GoodsPanelData>,
    private val cachedGoodsBitmaps: Map<String, GoodsBitmap>,
    private val isLoadImageCompleted: MutableState<Boolean>,
) : Function1<GoodsBitmap, Unit> {
  override fun invoke(goodBitmap: GoodsBitmap) {
    // This runs before the completion check, which reads cachedGoodsBitmaps and sees this bitmap
    // only if it is already in that map.
    onImageLoadCompleted(goods.code, goodBitmap)
    // Loading counts as complete once every goods in the list has a cached bitmap
    isLoadImageCompleted.value = isEveryGoodsBitmapLoaded(goodsList, cachedGoodsBitmaps)
  }
}
