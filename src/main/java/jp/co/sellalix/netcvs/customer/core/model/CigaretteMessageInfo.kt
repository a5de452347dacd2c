/*
 * Holds a non-null title and detail, which the of factory copies directly from a
 * CigaretteMessageInfoModel.
 */
package jp.co.sellalix.netcvs.customer.core.model

import jp.co.sellalix.netcvs.customer.core.openapi.response.CigaretteMessageInfoModel

data class CigaretteMessageInfo(
    val title: String,
    val detail: String
) {
    companion object {
        fun of(value: CigaretteMessageInfoModel) = CigaretteMessageInfo(
            title = value.title,
            detail = value.detail
        )
    }
}
