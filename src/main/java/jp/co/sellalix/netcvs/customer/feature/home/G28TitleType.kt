package jp.co.sellalix.netcvs.customer.feature.home

/**
 * 一覧画面のタイトルの種類。
 *
 * @param title      G28で使用するタイトル文字列。
 * @param karteScreenId Karteの screen_id
 * @param karteStageId Karteの stage_id
 * @param segment セグメント。
 */
enum class G28TitleType(
    val title: String,
    val karteScreenId: String,
    val karteStageId: String,
    val segment: String,
) {
    /** 新着商品一覧画面。*/
    NewArrivals(
        title = "新着商品",
        karteScreenId = "g28_2",
        karteStageId = "NEW",
        segment = "new"
    ),

    /** 売れ筋商品一覧画面。 */
    StoreRecommendation(
        title = "売れ筋商品",
        karteScreenId = "g28_1",
        karteStageId = "TREND",
        segment = "trend"
    ),
}
