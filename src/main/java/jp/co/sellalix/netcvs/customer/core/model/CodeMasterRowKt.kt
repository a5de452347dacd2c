/*
 * Both lookups filter by code ID first. getCodeMasterRow narrows by detail 1, then by detail 2,
 * only while several rows remain; the other returns codeValue1 of the first row matching detail 1.
 */
package jp.co.sellalix.netcvs.customer.core.model

/**
 * コードマスタ検索
 * @param codeId コードID
 * @param codeDetailId1 コード詳細1
 * @param codeDetailId2 コード詳細2
 * @return CodeMasterRow
 */
fun List<CodeMasterRow>.getCodeMasterRow(
    codeId: String,
    codeDetailId1: String? = null,
    codeDetailId2: String? = null
): CodeMasterRow? {
    val aCodeMasterRowsById = this.filter { it.codeId == codeId }
    return when (aCodeMasterRowsById.size) {
        0 -> null
        // A single ID match is returned as it is, even if its details differ from the arguments.
        1 -> aCodeMasterRowsById[0]
        else ->
            // コード1にて検索
            aCodeMasterRowsById
                .filter {
                    it.codeDetail1 == codeDetailId1
                }.let {
                    when (it.size) {
                        // If several rows share the ID but none matches detail 1, the result is
                        // null and detail 2 is not tried.
                        0 -> null
                        1 -> it[0]
                        else -> it.firstOrNull { row -> row.codeDetail2 == codeDetailId2 }
                    }
                }
    }
}

/**
 * コードマスタ取得
 * @param codeId コードID
 * @param codeDetailId1 コード詳細1
 * @return String
 */
fun List<CodeMasterRow>.getCodeMasterWithCodeDetailId1(
    codeId: String,
    codeDetailId1: String
): String? {
    return this.filter { it.codeId == codeId }.let {
        when (it.size) {
            0 -> null
            else -> it.firstOrNull { row -> row.codeDetail1 == codeDetailId1 }?.codeValue1
        }
    }
}
