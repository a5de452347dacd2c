/*
 * Fixed PostCodeSearch samples for previews: one with only a prefecture list, and one with a
 * single row at every level.
 */
@file:JvmName("PostCodeSearchKt")

package jp.co.sellalix.netcvs.customer.core.model

/**
 * Only the prefecture level is filled; the other three lists are null, not empty.
 */
val previewPostCodeSearchPrefectures: PostCodeSearch = PostCodeSearch(
    prefectureList = listOf(
        previewPrefectureListRow01,
        previewPrefectureListRow02,
        previewPrefectureListRow03,
        previewPrefectureListRow04,
        previewPrefectureListRow05,
        previewPrefectureListRow06,
    ),
    cityCountryList = null,
    townVillageList = null,
    cityBlockList = null
)

val previewPostCodeSearchOneAddress: PostCodeSearch = PostCodeSearch(
    prefectureList = listOf(
        previewPrefectureListRow01,
    ),
    cityCountryList = listOf(
        previewCityCountryListRow,
    ),
    townVillageList = listOf(
        previewTownVillageListRow,
    ),
    cityBlockList = listOf(
        previewCityBlockListRow,
    )
)
