/*
 * Holds the cigarette-purchase fields of a CST011 response as nullable values. Every field
 * defaults to null, so an instance can also be built with no response at hand.
 */
package jp.co.sellalix.netcvs.customer.core.model

import jp.co.sellalix.netcvs.customer.core.openapi.response.CST011ResponseModel

data class AboutPurChaseCigarette(
        val displayPattern: String? =null,
        val errorMessage: String? =null,
        val stepMessage: String?=null,
        val proostId: String? =null,
        val cigaretteDeleteFlg: Boolean? =null,
        val workInProgressJudgeFlg: Boolean? =null,
        val proostDeliverySeqNo: Int? =null,
) {
    companion object {

        /**
         * Copies each of the seven fields across one-to-one, with no conversion or defaulting.
         */
        fun of(value: CST011ResponseModel): AboutPurChaseCigarette = AboutPurChaseCigarette(
                displayPattern = value.displayPattern,
                errorMessage = value.errorMessage,
                stepMessage = value.stepMessage,
                proostId = value.proostId,
                cigaretteDeleteFlg = value.cigaretteDeleteFlg,
                workInProgressJudgeFlg = value.workInProgressJudgeFlg,
                proostDeliverySeqNo = value.proostDeliverySeqNo,
        )
    }
}
