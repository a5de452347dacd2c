/*
 * Provides the Japanese default strings for screen G07, with each entry's id taken from its name.
 * The numbering skips several codes, so entries must be looked up by key, not by position.
 */
package jp.co.sellalix.netcvs.customer.feature.home

import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource

/**
 * G07の文字列リソース
 */
@Suppress("EnumEntryName")
enum class StringResourceG07(
    override val defaultValue: String,
) : StringResource {
    CS_G07_001("ただいまのお届け目安時間"),
    CS_G07_002("分後"),
    CS_G07_003("只今、注文受付時間外です"),
    CS_G07_004("只今、一時受付停止中です"),
    CS_G07_005("注文受付時間は、"),
    /**
     * This entry and CS_G07_018 hold the same text but are separate keys, so each can be
     * overridden on its own.
     */
    CS_G07_006("～"),
    CS_G07_007("までとなっております。"),
    CS_G07_008("注文が混み合っております。"),
    CS_G07_009("注文店舗を変更する"),
    CS_G07_010("お届け先："),
    CS_G07_011("からお届けします"),
    CS_G07_012("配送料："),
    CS_G07_013("円（税込）"),
    CS_G07_014("注文条件(注文時間・金額・たばこ)により配送料が異なる場合があります。"),
    CS_G07_015("カートで表示される配送料をご確認ください。"),
    CS_G07_017("注文可能時間"),
    CS_G07_018("～"),
    CS_G07_019("人気カテゴリから探す"),
    CS_G07_020("もっと見る"),
    CS_G07_021("今使えるクーポン"),
    CS_G07_022("もっと見る"),
    CS_G07_023("有効期限："),
    CS_G07_024("まで"),
    CS_G07_025("使用可能時間帯："),
    /**
     * The explicit line breaks make this message lay out on several lines exactly as written.
     */
    CS_G07_037("お届け先リストに\n住所が存在しております。\n\nお届け先を変更する場合には、\nお届け先リストよりご変更ください。"),
    CS_G07_038("閉じる"),
    CS_G07_039("翌"),
    CS_G07_047("注文対応中の店舗に\n入店しました。"),
    CS_G07_048("OK"),
    CS_G07_049("※"),
    CS_G07_050("現在混み合っており、注文できない場合があります。"),
    CS_G07_051("nanaco ポイント"),
    CS_G07_052("P"),
    CS_G07_053("実施中の\nキャンペーン一覧"),
    ;

    /**
     * The id is the entry's spelling, so renaming an entry changes its id.
     */
    override val id: String = name
}
