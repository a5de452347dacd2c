/*
 * Picks NoResult for an empty list and Found otherwise. It never returns Loading.
 */
@file:JvmName("LoadingStateKt")

package jp.co.sellalix.netcvs.customer.core.model

fun List<Any>.getLoadingListState(): LoadingListState =
    if (isEmpty()) LoadingListState.NoResult else LoadingListState.Found
