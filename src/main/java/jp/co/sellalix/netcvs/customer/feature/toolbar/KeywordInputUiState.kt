/*
 * Holds the keyword search state: typed keyword, suggestion and history lists, response id and
 * resolved strings, all empty by default.
 */
package jp.co.sellalix.netcvs.customer.feature.toolbar

import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource
import jp.co.sellalix.netcvs.customer.core.model.domain.StringResourceState

data class KeywordInputUiState(
    override val strResMap: Map<StringResource, String> = emptyMap(),
    val keyword: String = "",
    val suggests: List<String> = emptyList(),
    val searchingHistory: List<String> = emptyList(),
    val responseId: String = ""
) : StringResourceState {
    /**
     * True only while keyword is empty, so it turns false once one character is typed.
     */
    val showSuggestDeleteButton get() = keyword.isEmpty()
}
