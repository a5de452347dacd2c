/*
 * Holds a liquor message's title and text as a domain value. The companion factory builds it from
 * the openapi LiquorMessageInfoModel by copying both fields.
 */
package jp.co.sellalix.netcvs.customer.core.model

import jp.co.sellalix.netcvs.customer.core.openapi.response.LiquorMessageInfoModel

/**
 * 酒類メッセージ情報
 */
data class LiquorMessageInfo(
    val title: String,
    val text: String
) {
    companion object {
        fun of(
            value: LiquorMessageInfoModel
        ): LiquorMessageInfo {
            return LiquorMessageInfo(
                title = value.title,
                text = value.text
            )
        }
    }
}
