/*
 * Holds a single close-button text, with its name as id. The semicolon after the trailing comma
 * ends the entry list before the id property.
 */
package jp.co.sellalix.netcvs.customer.feature.home

import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource

enum class StringResourceG36(override val defaultValue: String) : StringResource {
  CS_G36_001(defaultValue = "閉じる"),
  ;

  override val id: String = name
}

val previewStringResourceG36Map: Map<StringResource, String> =
  StringResourceG36.values().associateBy({ it }, StringResourceG36::defaultValue)
