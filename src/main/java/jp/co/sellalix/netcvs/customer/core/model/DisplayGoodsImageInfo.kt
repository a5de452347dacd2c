package jp.co.sellalix.netcvs.customer.core.model

/**
 * 画像情報
 */
data class DisplayGoodsImageInfo(
    /** コンテンツ画像URL */
    val imageUrl: String,
    /** コンテンツ画像比率 */
    val aspectRatio: ImageAspectRatio,
)
