/*
 * Holds one shelf row as a title plus its goods. It lets one item's favorite flag be toggled
 * without mutating the row, and it reads a see-more flag from the title.
 */
package jp.co.sellalix.netcvs.customer.core.model

data class GoodsRowData(
    val goodsShelfTitle: GoodsShelfTitle,
    val goodsList: List<GoodsPanelData>,
) {
    companion object {
        fun empty() = GoodsRowData(
            goodsShelfTitle = GoodsShelfTitle.Division9,
            goodsList = emptyList()
        )
    }

    /**
     * Returns a new row in which every item whose code matches has its isFavorite flipped. If no
     * item matches, the result is an equal copy.
     */
    fun getFavoriteChanged(targetGoodsCode: String): GoodsRowData {
        return copy(
            goodsList = goodsList.map {
                if (it.code == targetGoodsCode) {
                    it.copy(isFavorite = !it.isFavorite)
                } else {
                    it
                }
            }
        )
    }

    /**
     * Only SeeMore titles carry the link flag, and every other title gives false.
     */
    val shouldDisplayGoodsSeeMore = when (goodsShelfTitle) {
        is GoodsShelfTitle.SeeMore -> goodsShelfTitle.shouldDisplaySeeMoreLink
        else -> false
    }
}
