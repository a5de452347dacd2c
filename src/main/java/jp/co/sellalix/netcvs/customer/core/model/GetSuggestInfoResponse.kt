/*
 * Holds the suggest response and builds it from the OpenAPI GetSuggestInfoResponseModel, mapping
 * each suggestion row and copying the response ID.
 */
package jp.co.sellalix.netcvs.customer.core.model

import jp.co.sellalix.netcvs.customer.core.openapi.response.GetSuggestInfoResponseModel

/**
 * サジェスト非同期取得
 */
public data class GetSuggestInfoResponse(

    /**
     * サジェストリスト。
     */
    val suggestInfoList: List<SuggestInfoListRow>,

    /**
     * レスポンスID。
     */
    val responseId: String
) {
    public companion object {
        /**
         * The reference SuggestInfoListRow.Companion::of converts rows one by one in source order;
         * an empty list maps to an empty list.
         */
        public fun of(
            value: GetSuggestInfoResponseModel
        ): GetSuggestInfoResponse =
            GetSuggestInfoResponse(
                suggestInfoList = value.suggestInfoList.map(SuggestInfoListRow.Companion::of),
                responseId = value.responseId
            )
    }
}
