/*
 * Passes the goods code and S3 URL unchanged to getRecommendListDivision9.
 */
package jp.co.sellalix.netcvs.customer.feature.home

private suspend inline fun G18GoodsDetailViewModel.initRecommend9(
    goodsCode: String,
    s3Url: String,
) {
    getRecommendListDivision9(goodsCode, s3Url)
}
