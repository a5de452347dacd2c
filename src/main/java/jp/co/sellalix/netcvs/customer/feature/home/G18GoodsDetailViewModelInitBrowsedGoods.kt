/*
 * Passes the S3 URL to getBrowsedGoodsList and adds nothing of its own.
 */
package jp.co.sellalix.netcvs.customer.feature.home

private suspend inline fun G18GoodsDetailViewModel.initBrowsedGoods(s3Url: String) {
    getBrowsedGoodsList(s3Url)
}
