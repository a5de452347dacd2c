/*
 * Two preview GoodsImageInfo values that differ only in aspectRatio. Every image name is null, so
 * distinctImageNames is empty for both.
 */
package jp.co.sellalix.netcvs.customer.core.model

val previewGoodsImageInfoAspectRatio1 =
    GoodsImageInfo(
        sevenNowGoodsImageName = null,
        customerReleaseDiv = CustomerReleaseDiv.Public,
        customerGoodsImgName = null,
        goodsImgName = null,
        aspectRatio = AspectRatio.AspectRatio1,
    )

val previewGoodsImageInfoAspectRatio2 =
    GoodsImageInfo(
        sevenNowGoodsImageName = null,
        customerReleaseDiv = CustomerReleaseDiv.Public,
        customerGoodsImgName = null,
        goodsImgName = null,
        aspectRatio = AspectRatio.AspectRatio2,
    )
