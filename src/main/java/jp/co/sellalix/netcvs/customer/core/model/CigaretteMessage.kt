/*
 * Wraps a cigarette message title and detail, both nullable, and builds one by copying the
 * matching fields of a CigaretteMessageModel.
 */
package jp.co.sellalix.netcvs.customer.core.model

import jp.co.sellalix.netcvs.customer.core.openapi.response.CigaretteMessageModel

data class CigaretteMessage(
    val cigaretteMessageTitle: String? = null,
    val cigaretteMessageDetail: String? = null
) {
    companion object {
        fun of(value: CigaretteMessageModel) = CigaretteMessage(
            cigaretteMessageTitle = value.cigaretteMessageTitle,
            cigaretteMessageDetail = value.cigaretteMessageDetail
        )
    }
}
