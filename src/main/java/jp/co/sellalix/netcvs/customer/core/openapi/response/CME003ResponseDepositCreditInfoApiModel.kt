package jp.co.sellalix.netcvs.customer.core.openapi.response

import com.squareup.moshi.Json

/**
 * CME003 預託金クレジット情報取得API レスポンスデータクラス
 */
data class CME003ResponseDepositCreditInfoApiModel (
    /**
     * お客様情報
     */
    @Json(name = "customerInfo")
    val customerInfo    : CustomerInfoModel? = null,
    /**
     * カード情報
     */
    @Json(name = "cardInfo")
    val cardInfo        : List<CardInfoModel>? = null
)
