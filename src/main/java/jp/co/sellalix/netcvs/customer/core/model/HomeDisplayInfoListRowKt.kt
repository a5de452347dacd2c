/*
 * Defines a fixed sample list of home shelf rows, one for each listed G07HomeShelfId value, each
 * paired with an integer first argument. JvmName pins the JVM class holding this top-level value
 * to HomeDisplayInfoListRowKt.
 */
@file:JvmName("HomeDisplayInfoListRowKt")

package jp.co.sellalix.netcvs.customer.core.model

/**
 * KEYVISUAL, DELIVERY and CATEGORY all share the first argument 0. The other nine rows take 1
 * through 9 in list order.
 */
val previewHomeDisplayInfo = listOf(
    HomeDisplayInfoListRow(
        0,
        G07HomeShelfId.KEYVISUAL,
    ), HomeDisplayInfoListRow(
        0,
        G07HomeShelfId.DELIVERY,
    ), HomeDisplayInfoListRow(
        0,
        G07HomeShelfId.CATEGORY,
    ), HomeDisplayInfoListRow(
        1,
        G07HomeShelfId.NEW,
    ), HomeDisplayInfoListRow(
        2,
        G07HomeShelfId.TREND,
    ), HomeDisplayInfoListRow(
        3,
        G07HomeShelfId.COUPON,
    ), HomeDisplayInfoListRow(
        4,
        G07HomeShelfId.FAIRBANNER,
    ), HomeDisplayInfoListRow(
        5,
        G07HomeShelfId.FAIRSHELF,
    ), HomeDisplayInfoListRow(
        6,
        G07HomeShelfId.FAVORITE,
    ), HomeDisplayInfoListRow(
        7,
        G07HomeShelfId.BROWSINGHISTORY,
    ), HomeDisplayInfoListRow(
        8,
        G07HomeShelfId.ORDERHISTORY,
    ), HomeDisplayInfoListRow(
        9,
        G07HomeShelfId.RECOMMEND,
    )
)
