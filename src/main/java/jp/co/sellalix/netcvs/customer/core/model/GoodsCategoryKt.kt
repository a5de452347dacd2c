/*
 * Preview categories: every preview row mapped with an empty s3Url, plus a list of the first six.
 */
package jp.co.sellalix.netcvs.customer.core.model

val previewGoodsCategories = previewCategory1HierarchyInfoList
    .map { row ->
        GoodsCategory.of(
            row,
            "",
        )
    }

val previewGoodsCategoriesShort = previewGoodsCategories.take(6)
