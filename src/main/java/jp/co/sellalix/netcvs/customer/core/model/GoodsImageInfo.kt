/*
 * Holds one goods item's image file names and release setting, and derives the images to display.
 * distinctImageNames is rebuilt on every read in a fixed order: a Square entry for the 7now image,
 * a FourThirds entry for the customer image only when the release setting is Public, then a
 * FourThirds entry for the goods image.
 */
package jp.co.sellalix.netcvs.customer.core.model

data class GoodsImageInfo(
    // 7now商品画像ファイル名
    val sevenNowGoodsImageName: String?,

    /**
     * お客様開示区分
     *
     * ・「公開」の場合お客様商品画像を表示する
     * ・上記以外の場合お客様商品画像は表示しない
     */
    val customerReleaseDiv: CustomerReleaseDiv?,

    // お客様商品画像ファイル名
    val customerGoodsImgName: String?,

    // 商品画像ファイル名
    val goodsImgName: String?,

    // 画像比率
    val aspectRatio: AspectRatio,
) {
    /**
     * 7now商品画像 => お客様商品画像 => 商品画像の順に表示する
     * 空の画像名は除外し、重複は除く
     */
    val distinctImageNames: List<DisplayGoodsImageInfo>
        get() = arrayListOf(
            DisplayGoodsImageInfo(
                sevenNowGoodsImageName ?: "",
                ImageAspectRatio.Square
            )
        ).apply {
            // Any other value, null included, leaves the customer image out.
            if (customerReleaseDiv == CustomerReleaseDiv.Public) {
                add(
                    DisplayGoodsImageInfo(
                        customerGoodsImgName ?: "",
                        ImageAspectRatio.FourThirds
                    )
                )
            }
            add(
                DisplayGoodsImageInfo(
                    goodsImgName ?: "",
                    ImageAspectRatio.FourThirds
                )
            )
        }.filter {
            // Null names became empty strings above, so they are removed here before distinct
            // drops repeated entries.
            it.imageUrl.isNotEmpty()
        }.distinct()
}
