package jp.co.sellalix.netcvs.customer.core.openapi.response

import com.squareup.moshi.Json

/**
 * レスポンス
 */
data class SelectCodesResponseModel(
    /**
     * コードマスタ情報リスト
     */
    @Json(name = "codeInfoList") val codeInfoList: List<CodeInfoListRowModel>? = null,
    /**
     * プロパティマスタ情報リスト
     */
    @Json(name = "propertyInfoList") val propertyInfoList: List<PropertyInfoListRowModel>? = null,
)
