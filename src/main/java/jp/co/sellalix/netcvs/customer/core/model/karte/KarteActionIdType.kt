/*
 * Names the screen area a Karte action came from; of() maps a label back to its constant by exact
 * match, returning null for null or unknown labels.
 */
package jp.co.sellalix.netcvs.customer.core.model.karte

enum class KarteActionIdType(val value: String) {
    FORM_OF_HEADER("ヘッダ部フォーム"),
    CATEGORY_AREA_OF_HOME_HEADER("ホームヘッダ部カテゴリエリア"),
    CATEGORY_AREA_OF_HOME_POPULAR("ホーム人気カテゴリエリア"),
    CATEGORY_AREA_OF_SEARCH_MODAL("検索モーダルカテゴリエリア"),
    CATEGORY_AREA_OF_GOODS_LIST_HEADER("商品一覧ヘッダ部カテゴリエリア"),;

    companion object {
        fun of(value: String?): KarteActionIdType? {
            return values().find {
                value == it.value
            }
        }
    }
}
