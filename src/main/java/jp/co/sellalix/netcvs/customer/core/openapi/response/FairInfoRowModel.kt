package jp.co.sellalix.netcvs.customer.core.openapi.response

import eb.j_2

/**
 * 企画行情報(API用)
 */
data class FairInfoRowModel(
    @j_2(name = "category")
    val category: String? = null,
    @j_2(name = "htmlFileUp")
    val htmlFileUp: String? = null,
    @j_2(name = "iconImgFileName")
    val iconImgFileName: String? = null,
    @j_2(name = "title")
    val title: String? = null,
    @j_2(name = "text")
    val text: String? = null,
    @j_2(name = "destKind")
    val destKind: String? = null,
    @j_2(name = "destHtmlFileName")
    val destHtmlFileName: String? = null,
    @j_2(name = "destInfo")
    val destInfo: String? = null,
    @j_2(name = "fairCategory")
    val fairCategory: String? = null,
    @j_2(name = "goodsInfoList")
    val goodsInfoList: List<GoodsInfoModel>? = null,
)
