package jp.co.sellalix.netcvs.customer.core.model

import java.io.Serializable

import jp.co.sellalix.netcvs.customer.core.openapi.response.CodeInfoListRowModel

/**
 * コードマスタ
 * @param codeId コードID
 * @param codeDetail1 コード詳細1
 * @param codeDetail2 コード詳細2
 * @param codeValue1 コード値1
 * @param codeValue2 コード値2
 */
data class CodeMasterRow(
    val codeId: String,
    val codeDetail1: String,
    val codeDetail2: String,
    val codeValue1: String,
    val codeValue2: String?,       // nullable
) : Serializable {
    // レスポンスモデルから生成
    companion object {
        /**
         * Fields are copied one to one; only codeValue2 may be null, so the other four must be
         * non-null in the response model.
         */
        fun of(value: CodeInfoListRowModel): CodeMasterRow = CodeMasterRow(
            codeId = value.codeId,
            codeDetail1 = value.codeDetail1,
            codeDetail2 = value.codeDetail2,
            codeValue1 = value.codeValue1,
            codeValue2 = value.codeValue2
        )
    }
}
