package jp.co.sellalix.netcvs.customer.core.openapi.response

import eb.j_2

/**
 * suggestInfoWord and type have no default and cannot be null; only goodsCd can.
 */
data class SuggestInfoListRowModel(
    // サジェストワード
    @j_2(name = "suggestInfoWord")
    val suggestInfoWord: String,
    // サジェストタイプ
    @j_2(name = "type")
    val type: String,
    // 商品コード
    @j_2(name = "goodsCd")
    val goodsCd: String? = null
)
