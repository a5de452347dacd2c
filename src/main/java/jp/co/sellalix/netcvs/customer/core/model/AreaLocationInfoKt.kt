/*
 * Defines two fixed AreaLocationInfo values from shared preview rows: one with a single row per
 * list and one with three rows per list.
 */
package jp.co.sellalix.netcvs.customer.core.model

val previewAreaLocationInfoOneAddress =
    AreaLocationInfo(
        listOf(previewCityCountryListRow),
        listOf(previewTownVillageListRow),
        listOf(previewCityBlockListRow)
    )

/**
 * Arguments are positional, so each list must stay in constructor order: cityCountryList,
 * townVillageList, then cityBlockList.
 */
val previewAreaLocationInfoAddresses =
    AreaLocationInfo(
        listOf(
            previewCityCountryListRow01,
            previewCityCountryListRow02,
            previewCityCountryListRow03
        ),
        listOf(
            previewTownVillageListRow01,
            previewTownVillageListRow02,
            previewTownVillageListRow03
        ),
        listOf(
            previewCityBlockListRow01,
            previewCityBlockListRow02,
            previewCityBlockListRow03
        )
    )
