/*
 * Defines a fixed GetSuggestInfoResponse whose suggestion list holds the same preview row twice.
 */
@file:JvmName("GetSuggestInfoResponseKt")

package jp.co.sellalix.netcvs.customer.core.model

public val previewGetSuggestInfoResponse: GetSuggestInfoResponse = GetSuggestInfoResponse(
    suggestInfoList = arrayListOf(previewSuggestInfoListRow, previewSuggestInfoListRow),
    responseId = ""
)
