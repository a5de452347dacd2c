@file:JvmName("LoadingStateKt")

package jp.co.sellalix.netcvs.customer.core.model

/**
 * Never returns Loading; only separates an empty list from a non-empty one.
 */
fun getLoadingListState(loadedList: List<Any>): LoadingListState =
    if (loadedList.isEmpty()) LoadingListState.NoResult else LoadingListState.Found
