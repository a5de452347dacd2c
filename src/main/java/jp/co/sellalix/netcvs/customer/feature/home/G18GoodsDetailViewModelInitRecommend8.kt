/*
 * Passes the goods code and S3 URL unchanged to getRecommendListDivision8.
 */
package jp.co.sellalix.netcvs.customer.feature.home

private suspend inline fun G18GoodsDetailViewModel.initRecommend8(
    goodsCode: String,
    s3Url: String,
) {
    getRecommendListDivision8(goodsCode, s3Url)
}
