package jp.co.sellalix.netcvs.customer.core.openapi.response

import json.JsonName

/**
 * コード情報格納用モデル
 * @property codeId コードID
 * @property codeDetail1 コード詳細１
 * @property codeDetail2 コード詳細２
 * @property codeValue1 コード値１
 * @property codeValue2 コード値２
 */
data class CodeInfoListRowModel(
        @JsonName("codeId")
        val codeId: String,

        @JsonName("codeDetail1")
        val codeDetail1: String,

        @JsonName("codeDetail2")
        val codeDetail2: String,

        @JsonName("codeValue1")
        val codeValue1: String,

        @JsonName("codeValue2")
        val codeValue2: String? = null
)
