/*
 * Lists Karte error kinds by label; of() returns the constant whose label equals the input
 * exactly, or null when none matches.
 */
package jp.co.sellalix.netcvs.customer.core.model.karte

enum class KarteErrorIdType(val value: String) {
    NOT_EXIST_ENTERABLE_STORE("入店可能店舗なし"),
    NOT_EXIST_GEO_AUTH("位置情報取得権限なし"),
    GOOGLE_API_ERROR("GoogleAPIエラー"),
    FAIL_TO_INPUT("必須入力漏れ"),;

    companion object {
        fun of(value: String?): KarteErrorIdType? {
            return values().find {
                value == it.value
            }
        }
    }
}
