/*
 * Supplies the default Japanese texts for a product detail screen: price and tax labels, nutrition
 * and origin labels, allergen names, the liquor sales manager sign, the cart button and order
 * limit errors. Each enum entry carries its text as defaultValue and reports its own constant name
 * as id through StringResource. A top-level map, built once when the file's top-level properties
 * are initialised, pairs every entry with its default text. The texts hold no format placeholders;
 * amounts and units are split into separate fragments.
 */
package jp.co.sellalix.netcvs.customer.feature.home

import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource

/**
 * Entries with the same text, such as the three plain yen labels, stay separate keys, so each can
 * be changed on its own.
 */
enum class StringResourceG18(override val defaultValue: String) : StringResource {
  CS_G18_001(defaultValue = "7NOW価格*"),
  CS_G18_002(defaultValue = "円"),
  CS_G18_003(defaultValue = "（税込"),
  CS_G18_004(defaultValue = "円）"),
  CS_G18_005(defaultValue = "円"),
  CS_G18_006(defaultValue = "（税込"),
  CS_G18_007(defaultValue = "円）"),
  CS_G18_008(defaultValue = "（税込）"),
  CS_G18_009(defaultValue = "円"),
  /**
   * The value keeps the two spaces after the line break, so they appear at the start of the second
   * line.
   */
  CS_G18_010(defaultValue = "*7NOW価格とは、7NOW限定の価格設定のことです。\n  通常の店舗とは商品の値段が異なる場合があります。"),
  CS_G18_011(defaultValue = "栄養成分表示"),
  CS_G18_012(defaultValue = "（"),
  CS_G18_013(defaultValue = "）"),
  CS_G18_017(defaultValue = "熱量:"),
  CS_G18_018(defaultValue = "kcal"),
  CS_G18_019(defaultValue = "たんぱく質:"),
  CS_G18_020(defaultValue = "g"),
  CS_G18_021(defaultValue = "脂質:"),
  CS_G18_022(defaultValue = "g"),
  CS_G18_023(defaultValue = "炭水化物:"),
  CS_G18_024(defaultValue = "g"),
  CS_G18_025(defaultValue = "糖質:"),
  CS_G18_026(defaultValue = "g"),
  CS_G18_027(defaultValue = "食物繊維:"),
  CS_G18_028(defaultValue = "g"),
  CS_G18_029(defaultValue = "食塩相当量:"),
  CS_G18_030(defaultValue = "g"),
  CS_G18_031(defaultValue = "-"),
  CS_G18_032(defaultValue = "主要原料・主要原料原産地："),
  CS_G18_033(defaultValue = "（"),
  CS_G18_034(defaultValue = "）"),
  CS_G18_035(defaultValue = "（"),
  CS_G18_036(defaultValue = "）"),
  CS_G18_037(defaultValue = "（"),
  CS_G18_038(defaultValue = "）"),
  CS_G18_039(defaultValue = "（"),
  CS_G18_040(defaultValue = "）"),
  CS_G18_041(defaultValue = "（"),
  CS_G18_042(defaultValue = "）"),
  CS_G18_043(defaultValue = "原産国"),
  CS_G18_044(defaultValue = "特定原材料7品目"),
  CS_G18_045(defaultValue = "〇:原材料として使用"),
  CS_G18_046(defaultValue = "特定原材料に準ずる21品目"),
  CS_G18_047(defaultValue = "〇:原材料として使用"),
  CS_G18_048(defaultValue = "※"),
  /**
   * Ends with two line breaks, which add a blank line after this note wherever the text is shown
   * as is.
   */
  CS_G18_049(defaultValue = "表示している「アレルギー物質」は、食品表示法で表示が義務づけられている特定原材料7品目となります。\n\n"),
  CS_G18_050(defaultValue = "※"),
  /**
   * The two literals are joined into one string, with a single line break between the sentences.
   */
  CS_G18_051(defaultValue =
      "写真はイメージです。予告なくパッケージ、商品名、産地等が変更になる場合がございます。予めご了承ください。（実際にお届けする商品と掲載内容が異なる場合がございます）\n" +
          "店頭のキャンペーン、増量、値引き、ポイント、クーポン、キャッシュレス還元等は7NOWでは適用されません。"),
  CS_G18_053(defaultValue = "酒類販売管理者標識"),
  CS_G18_054(defaultValue = "販売場の名称及び所在地"),
  CS_G18_055(defaultValue = "酒類販売責任者の氏名"),
  CS_G18_056(defaultValue = "酒類販売管理研修受講年月日"),
  CS_G18_057(defaultValue = "次回研修受講期限"),
  CS_G18_058(defaultValue = "研修実施団体"),
  CS_G18_059(defaultValue = "注文時の注意"),
  CS_G18_060(defaultValue = "カートに入れる"),
  CS_G18_065(defaultValue = "卵"),
  CS_G18_066(defaultValue = "乳"),
  CS_G18_067(defaultValue = "小麦"),
  CS_G18_068(defaultValue = "そば"),
  CS_G18_069(defaultValue = "落花生"),
  CS_G18_070(defaultValue = "えび"),
  CS_G18_071(defaultValue = "かに"),
  CS_G18_072(defaultValue = "あわび"),
  CS_G18_073(defaultValue = "いか"),
  CS_G18_074(defaultValue = "いくら"),
  CS_G18_075(defaultValue = "オレンジ"),
  CS_G18_076(defaultValue = "カシューナッツ"),
  CS_G18_077(defaultValue = "キウイフルーツ"),
  CS_G18_078(defaultValue = "牛肉"),
  CS_G18_079(defaultValue = "くるみ"),
  CS_G18_080(defaultValue = "ごま"),
  CS_G18_081(defaultValue = "さけ"),
  CS_G18_082(defaultValue = "さば"),
  CS_G18_083(defaultValue = "大豆"),
  CS_G18_084(defaultValue = "鶏肉"),
  CS_G18_085(defaultValue = "バナナ"),
  CS_G18_086(defaultValue = "豚肉"),
  CS_G18_087(defaultValue = "まつたけ"),
  CS_G18_088(defaultValue = "もも"),
  CS_G18_089(defaultValue = "やまいも"),
  CS_G18_090(defaultValue = "りんご"),
  CS_G18_091(defaultValue = "ゼラチン"),
  CS_G18_092(defaultValue = "アーモンド"),
  CS_G18_093(defaultValue = "1注文当たりのたばこ購入可能金額（"),
  CS_G18_094(defaultValue = "円）を超えています。"),
  CS_G18_096(defaultValue = "エラー"),
  CS_G18_097(defaultValue = "OK"),
  CS_G18_099(defaultValue = "合計金額が"),
  CS_G18_100(defaultValue = "円を超えています。"),
  CS_G18_101(defaultValue = "恐れ入りますが、"),
  CS_G18_102(defaultValue = "円以下での注文をお願いします。");

  /**
   * The id is the constant's name, for example CS_G18_001, so renaming a constant changes its id,
   * while gaps in the numbering have no effect.
   */
  override val id: String = name
}

/**
 * associateBy keys each entry by itself and takes defaultValue as the value; enum entries are
 * unique, so the map has one pair per constant, in declaration order.
 */
val previewStringResourceG18Map: Map<StringResource, String> =
    StringResourceG18.values().associateBy({ it }, StringResourceG18::defaultValue)
