/*
 * Default texts for the liquor sales manager sign dialog: its field labels and a close button,
 * with each constant name as the id. The labels resemble CS_G18_053 to CS_G18_058, but some are
 * worded differently.
 */
package jp.co.sellalix.netcvs.customer.feature.home

import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource

enum class StringResourceG35(override val defaultValue: String) : StringResource {
  CS_G35_001(defaultValue = "酒類販売管理者標識"),
  CS_G35_002(defaultValue = "販売場の名称及び所在地"),
  CS_G35_003(defaultValue = "酒類販売管理者の氏名"),
  CS_G35_004(defaultValue = "酒類販売管理研修受講年月日"),
  CS_G35_005(defaultValue = "次回研修の受講期限"),
  CS_G35_006(defaultValue = "研修実施団体名"),
  CS_G35_007(defaultValue = "閉じる");

  override val id: String = name
}

/**
 * Built once, mapping each of the seven entries to its default text.
 */
val previewStringResourceG35Map: Map<StringResource, String> =
    StringResourceG35.values().associateBy({ it }, StringResourceG35::defaultValue)
