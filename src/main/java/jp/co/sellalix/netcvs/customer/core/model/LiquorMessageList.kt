/*
 * Converts a LiquorMessageListModel response into the LiquorMessageList domain model. Text fields
 * are copied as is, and both study dates are rewritten without zero padding.
 */
package jp.co.sellalix.netcvs.customer.core.model

import java.text.SimpleDateFormat

import jp.co.sellalix.netcvs.customer.core.openapi.response.LiquorMessageListModel

data class LiquorMessageList(
    val liquorMessageTitle: String,
    val liquorMessageBody: String,
    val saleAreaName: String,
    val saleAreaAddress: String,
    val saleAreaManager: String,
    val studyDate: String,
    val studyDateNext: String,
    val studyOrganization:String
) {

    companion object {

        // Converts "yyyy年MM月dd日" to "yyyy年M月d日"; an unparsable date yields an empty string.
        private fun formatDate(date: String): String {
            return try {
                // A new formatter is built on each call because SimpleDateFormat is not
                // thread-safe. Example: "2020年08月09日" becomes "2020年8月9日". The default lenient
                // parsing rolls "2020年13月01日" over to "2021年1月1日".
                SimpleDateFormat("yyyy年M月d日").format(
                    SimpleDateFormat("yyyy年MM月dd日").parse(date)
                )
            } catch (e: Throwable) {
                ""
            }
        }


        /**
         * Only studyDate and studyDateNext go through formatDate. The other fields pass through
         * unchanged.
         */
        fun of(value: LiquorMessageListModel) = LiquorMessageList(
            liquorMessageTitle = value.liquorMessageTitle,
            liquorMessageBody = value.liquorMessageBody,
            saleAreaName = value.saleAreaName,
            saleAreaAddress = value.saleAreaAddress,
            saleAreaManager = value.saleAreaManager,
            studyDate = formatDate(value.studyDate),
            studyDateNext = formatDate(value.studyDateNext),
            studyOrganization = value.studyOrganization
        )
    }
}
