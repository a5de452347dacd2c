/*
 * Implementations serve as map keys for text lookups elsewhere.
 */
package jp.co.sellalix.netcvs.customer.core.model.domain

/** 文字列リソース（キーとデフォルト値） */
interface StringResource {
    val id: String
    val defaultValue: String
}
