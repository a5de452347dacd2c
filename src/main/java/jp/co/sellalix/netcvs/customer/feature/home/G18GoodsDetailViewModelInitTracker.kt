/*
 * Calls trackerLogic on the view model and adds no behaviour of its own.
 */
package jp.co.sellalix.netcvs.customer.feature.home

private suspend inline fun G18GoodsDetailViewModel.initTracker() {
    trackerLogic()
}
