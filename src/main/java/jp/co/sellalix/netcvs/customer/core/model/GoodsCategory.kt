/*
 * Category model built from a Category1HierarchyInfoListRow: the code comes from the row's code,
 * the name is wrapped in CategoryName, and the image file name goes through getS3ImageUrl with
 * s3Url.
 */
package jp.co.sellalix.netcvs.customer.core.model

import jp.co.sellalix.netcvs.customer.core.model.domain.CategoryName

data class GoodsCategory(
    val code: String,           //カテゴリーコード
    val imageUrl: String,        //カテゴリー画像URL FIXME:どのサイズ？
    val categoryName: CategoryName //カテゴリー名
) {
    companion object {
        /**
         * s3Url may be null and is passed unchanged to getS3ImageUrl.
         */
        fun of(
            value: Category1HierarchyInfoListRow,
            s3Url: String?,
        ): GoodsCategory = GoodsCategory(
            code = value.code.categoryCode,
            imageUrl = value.category1ImgFileName.getS3ImageUrl(s3Url),
            categoryName = CategoryName(value.categoryName)
        )
    }
}
