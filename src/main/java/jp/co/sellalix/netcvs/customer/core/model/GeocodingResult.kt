/*
 * Maps one geocoding result entry from JSON through Moshi's @Json names, and every field is
 * nullable, so a missing key leaves null instead of failing.
 */
package jp.co.sellalix.netcvs.customer.core.model

import com.squareup.moshi.Json

/**
 * GeocodingResponse.postalCode reads addressComponent from these entries and treats a null list as
 * holding no postal code.
 */
data class GeocodingResult(
    /** 住所の詳細情報の配列。
     * 各住所の詳細は、street_number（番地を表す）、locality（住んでいる大まかな地域を表す）
     * postal_code（郵便番号を表す）などのカテゴリに区別されています。
     * 結果によっては、一部の住所について、完全な詳細を特定できない場合があります。
     */
    @Json(name = "address_components")
    val addressComponent: List<AddressComponent>?,

    /**
     * 人間が読める文字列として通常使用される、場所のフォーマット済み住所。
     * この住所には多くの場合、サブビルディング、完全な郵便住所、政治的実体情報などの情報が含まれています。
     */
    @Json(name = "formatted_address")
    val formattedAddress: String?,
    /**
     * 指定された形式の住所に関する位置情報。
     */
    @Json(name = "geometry")
    val geometry: Geometry?,

    /**
     * この場所を識別するためにほかの Google API で使用できる一意の識別子。
     * 詳細については、place_id 概要をご覧ください。
     */
    @Json(name = "place_id")
    val placeId: String?,

    /**
     * この結果に付けられたタグのタイプを示す配列でフィルタされています（たとえば、この 「politcal」結果は、この場所が政治的実体であることを示します。
     */
    @Json(name = "types")
    val types: List<String>?,
)
