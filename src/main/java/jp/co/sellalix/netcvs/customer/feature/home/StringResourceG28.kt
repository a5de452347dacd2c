/*
 * Default texts for a login notice on alcohol purchases and a link label for tobacco purchases,
 * with each constant's name as its id and a map from every entry to its text.
 */
package jp.co.sellalix.netcvs.customer.feature.home

import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource

enum class StringResourceG28(override val defaultValue: String) : StringResource {
  CS_G28_001(defaultValue = "お酒を購入するには７ｉＤでログインが必要です。"),
  CS_G28_002(defaultValue = ">たばこを購入の方はこちら");

  override val id: String = name
}

val previewStringResourceG28Map: Map<StringResource, String> =
    StringResourceG28.values().associateBy({ it }, StringResourceG28::defaultValue)
