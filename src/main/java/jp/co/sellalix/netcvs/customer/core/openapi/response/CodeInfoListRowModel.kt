package jp.co.sellalix.netcvs.customer.core.openapi.response

import com.squareup.moshi.Json

/**
 * コード情報格納用モデル
 * @property codeId コードID
 * @property codeDetail1 コード詳細１
 * @property codeDetail2 コード詳細２
 * @property codeValue1 コード値１
 * @property codeValue2 コード値２
 */
data class CodeInfoListRowModel(
        @Json(name = "codeId")
        val codeId: String,

        @Json(name = "codeDetail1")
        val codeDetail1: String,

        @Json(name = "codeDetail2")
        val codeDetail2: String,

        @Json(name = "codeValue1")
        val codeValue1: String,

        @Json(name = "codeValue2")
        val codeValue2: String? = null
)
