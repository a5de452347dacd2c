/*
 * Converts a LiquorSalesManagerSignInfoModel response into a domain model where every field is
 * nullable and defaults to null.
 */
package jp.co.sellalix.netcvs.customer.core.model

import jp.co.sellalix.netcvs.customer.core.openapi.response.LiquorSalesManagerSignInfoModel

data class LiquorSalesManagerSignInfo(
    val salesLocationName:String? = null,
    val salesLocationAddress:String? = null,
    val liquorSalesManagerName:String? = null ,
    val liquorStudyDate:String? = null,
    val nextStudyDate:String? = null,
    val studyOrganizationName:String? = null,
) {
    companion object {
        /**
         * Arguments are passed by position, so they must follow the constructor's order. Dates are
         * not reformatted here, unlike in LiquorMessageList.of, and nulls pass straight through.
         */
        fun of(value: LiquorSalesManagerSignInfoModel) = LiquorSalesManagerSignInfo(
            value.salesLocationName,
            value.salesLocationAddress,
            value.liquorSalesManagerName,
            value.liquorStudyDate,
            value.nextStudyDate,
            value.studyOrganizationName,
        )
    }
}
