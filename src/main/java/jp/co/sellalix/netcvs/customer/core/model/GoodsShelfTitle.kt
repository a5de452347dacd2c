/*
 * Models the shelf-title variants as a sealed hierarchy so callers can branch exhaustively.
 * Variants deriving from SeeMore carry a see-more flag, and Division5 is also tagged
 * ToOrderHistoryList.
 */
package jp.co.sellalix.netcvs.customer.core.model

sealed interface GoodsShelfTitle {
    /**
     * SeeMore is not a GoodsShelfTitle itself, so each subclass implements both. The flag defaults
     * to true unless a subclass overrides it.
     */
    sealed class SeeMore(
        open val shouldDisplaySeeMoreLink: Boolean = true
    )

    interface ToOrderHistoryList

    data class Division7(
        val title: String,
        val generalFeatureCategory: String,
        val catchCopy: String,
        val rowIndex: Int
    ) : SeeMore(), GoodsShelfTitle

    /**
     * The constructor overrides the inherited flag, so each instance fixes its own value instead
     * of the default true.
     */
    class Division1(override val shouldDisplaySeeMoreLink: Boolean): SeeMore(), GoodsShelfTitle
    class Division2(override val shouldDisplaySeeMoreLink: Boolean): SeeMore(), GoodsShelfTitle
    object Division3: SeeMore(), GoodsShelfTitle
    object Division4: GoodsShelfTitle
    object Division5: GoodsShelfTitle, ToOrderHistoryList
    object Division6: GoodsShelfTitle
    object Division8: GoodsShelfTitle
    object Division9: GoodsShelfTitle
}
