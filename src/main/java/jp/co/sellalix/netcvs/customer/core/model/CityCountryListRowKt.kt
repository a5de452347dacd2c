/*
 * Fixed sample city-country rows used for previews: one default row and three numbered rows, each
 * pairing a Japanese place name with a six-digit code.
 */
package jp.co.sellalix.netcvs.customer.core.model

// Preview用 Kotlin データ

val previewCityCountryListRow = CityCountryListRow(
    cityCountryName = "厚沢部町",
    cityCountryCode = "013633"
)

val previewCityCountryListRow01 = CityCountryListRow(
    cityCountryName = "札幌市中央区",
    cityCountryCode = "011011"
)

val previewCityCountryListRow02 = CityCountryListRow(
    cityCountryName = "札幌市北区",
    cityCountryCode = "011029"
)

val previewCityCountryListRow03 = CityCountryListRow(
    cityCountryName = "札幌市東区",
    cityCountryCode = "011037"
)
