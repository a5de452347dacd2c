/*
 * Fixed sample city-block rows used for previews: a default row with an empty name and code "00",
 * then three numbered blocks with matching two-digit codes.
 */
package jp.co.sellalix.netcvs.customer.core.model

// Preview用 Kotlin データ

val previewCityBlockListRow = CityBlockListRow(
    cityBlockName = "",
    cityBlockCode = "00"
)

val previewCityBlockListRow01 = CityBlockListRow(
    cityBlockName = "1丁目",
    cityBlockCode = "01"
)

val previewCityBlockListRow02 = CityBlockListRow(
    cityBlockName = "2丁目",
    cityBlockCode = "02"
)

val previewCityBlockListRow03 = CityBlockListRow(
    cityBlockName = "3丁目",
    cityBlockCode = "03"
)
