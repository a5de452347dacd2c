package jp.co.sellalix.netcvs.customer.core.ui

import d1.j_2
import o0.u1_2

internal class CacheInjectableGoodsRowImageSize(
    private val imageSize: u1_2<j_2>,
) : Function1<j_2, Unit> {
  override fun invoke(size: j_2) {
    // Forwards each reported size unchanged into the shared imageSize state.
    setCacheInjectableGoodsRowImageSize(imageSize, size)
  }
}
