/*
 * Ties each of five template IDs to a singleton subclass, and turns a raw ID string back into its
 * object.
 */
package jp.co.sellalix.netcvs.customer.core.model

/**
 * お客様アンケートの定型メッセージの IDのモデル
 */
sealed class G71GeneralMessagePattern(val id: String) {
    /** テンプレート１ */
    object P001 : G71GeneralMessagePattern("p001")
    /** テンプレート２ */
    object P002 : G71GeneralMessagePattern("p002")
    /** テンプレート３ */
    object P003 : G71GeneralMessagePattern("p003")
    /** テンプレート４ */
    object P004 : G71GeneralMessagePattern("p004")
    /** テンプレート５ */
    object P005 : G71GeneralMessagePattern("p005")
    companion object {
        /**
         * Matching is exact and case-sensitive, so "P001", an unknown id and null all give null.
         */
        fun of(id: String?): G71GeneralMessagePattern? {
            return when (id) {
                P001.id -> P001
                P002.id -> P002
                P003.id -> P003
                P004.id -> P004
                P005.id -> P005
                else -> null
            }
        }
    }
}
