package jp.co.sellalix.netcvs.customer.core.model

import com.squareup.moshi.Json

/**
 * bounds and viewport share the Bounds type. Every field is nullable, since bounds is returned
 * only for some results.
 */
data class Geometry(
    /**
     * 返される場所のテキスト表示に最も適した位置情報の境界ボックス（推奨）。
     * このプロパティは、クエリからの結果として場所（建物など）または大きい領域（都市など）が返される場合にのみ返されます。
     *
     * 場所の境界を事前定義する必要はありません。
     * このため、使用するマーカーに関係なく、地図上にテキストが適切に表示されるようにできます。
     */
    @Json(name = "bounds")
    val bounds: Bounds?,

    /**
     * 場所の Lat 値 / Lng 値
     */
    @Json(name = "location")
    val location: Location?,

    /**
     * 返された結果が人間にとって読みやすい状態で正確に入力されたジオコーディングの精度に関する追加情報
     * 次の値がサポートされています。
     * ROOFTOP - 返される結果が正確なジオコーディングです。
     * RANGE_INTERPOLATED 結果が境界のある 2 点（道路など）の間を補完します。
     * GEOMETRIC_CENTER - 結果は、折れ線（ストリートなど）または多角形（領域など）のジオメトリの中心です。
     * APPROXIMATE - 結果は近似値です。
     */
    @Json(name = "location_type")
    val locationType: String?,

    /**
     * 場所の推奨ビューポートです。このビューポートは、既知のエリアで有用な地図を構築する場合に使用します。
     */
    @Json(name = "viewport")
    val viewport: Bounds?,
)
