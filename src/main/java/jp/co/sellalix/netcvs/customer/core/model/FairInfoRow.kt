/*
 * Converts an API fair-info row into a display model whose icon, title, destination file name and
 * fair category are never null, and defines three preview rows. Category, HTML file, text,
 * destination kind, destination info and goods list stay nullable, so callers must still handle
 * them being missing.
 */
package jp.co.sellalix.netcvs.customer.core.model

import jp.co.sellalix.netcvs.customer.core.openapi.response.FairInfoRowModel

data class FairInfoRow(
    val category:String? = null,
    val htmlFileUp: String? = null,
    val iconImgFileName: String,
    val title: String,
    val text: String? = null,
    val destKind: String? = null,
    val destHtmlFileName: String,
    val destInfo: String? = null,
    val fairCategory: String,
    val goodsInfoList: List<GoodsInfo>? = null
){
    companion object{
        /**
         * A null icon, title, destination file name or fair category becomes an empty string. A
         * null goods list stays null, while a present one is converted in order, element by
         * element, with GoodsInfo.of.
         */
        fun of(value: FairInfoRowModel): FairInfoRow = with(value){
            FairInfoRow(
                category = category,
                htmlFileUp = htmlFileUp,
                iconImgFileName = iconImgFileName ?: "",
                title = title ?: "",
                text = text,
                destKind = destKind,
                destHtmlFileName = destHtmlFileName ?: "",
                destInfo = destInfo,
                fairCategory = fairCategory ?: "",
                goodsInfoList = goodsInfoList?.map { GoodsInfo.of(it) }
            )
        }
    }
}

val previewFairInfoRowGoods = FairInfoRow(
    iconImgFileName = "https://api.store.example/pages/fair/20230829188/mv.jpg",
    title = "人気スイーツ特集",
    text = "キャッチコピーが入ります",
    destKind = "01",
    destHtmlFileName = "",
    fairCategory = "",
    goodsInfoList = emptyList()
)

val previewFairInfoRowStaticContent = FairInfoRow(
    iconImgFileName = "https://placehold.co/1800x1200.jpg",
    title = "おうちでのハロウィンを彩るスイーツ特集",
    text = "キャッチコピーが入ります",
    destKind = "03",
    destHtmlFileName = "",
    fairCategory = "",
    goodsInfoList = previewGoodsInfoList
)

/**
 * Unlike the other two previews, this one leaves text null.
 */
val previewFairInfoRowCigarette = FairInfoRow(
    iconImgFileName = "https://placehold.co/300x200.jpg",
    title = "たばこ特集",
    destKind = "05",
    destHtmlFileName = "",
    fairCategory = "",
    goodsInfoList = previewGoodsInfoList
)
