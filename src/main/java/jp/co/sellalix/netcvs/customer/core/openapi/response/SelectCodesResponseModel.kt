package jp.co.sellalix.netcvs.customer.core.openapi.response

import json.JsonName

/**
 * レスポンス
 */
data class SelectCodesResponseModel(
    /**
     * コードマスタ情報リスト
     */
    @JsonName(name = "codeInfoList") val codeInfoList: List<CodeInfoListRowModel>? = null,
    /**
     * プロパティマスタ情報リスト
     */
    @JsonName(name = "propertyInfoList") val propertyInfoList: List<PropertyInfoListRowModel>? = null,
)
