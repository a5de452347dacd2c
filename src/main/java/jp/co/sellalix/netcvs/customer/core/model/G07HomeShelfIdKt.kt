@file:JvmName("G07HomeShelfIdKt")

package jp.co.sellalix.netcvs.customer.core.model

/**
 *  プレビュー用ホーム棚IDリスト
 */
val previewShelfNameList = listOf(
    G07HomeShelfId.KEYVISUAL, G07HomeShelfId.DELIVERY, G07HomeShelfId.CATEGORY, G07HomeShelfId.NEW,
    G07HomeShelfId.TREND, G07HomeShelfId.COUPON, G07HomeShelfId.FAIRBANNER, G07HomeShelfId.FAIRSHELF,
    G07HomeShelfId.FAVORITE, G07HomeShelfId.BROWSINGHISTORY, G07HomeShelfId.ORDERHISTORY, G07HomeShelfId.RECOMMEND
)
