/*
 * Defines order-receipt strings as an enum of Japanese default texts, with each constant's id
 * equal to its name.
 */
package jp.co.sellalix.netcvs.customer.feature.order

import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource

public enum class StringResourceG24(public override val defaultValue: String) : StringResource {
    CS_G24_001("注文を受け付けました"),
    CS_G24_002("ただいま店舗在庫を確認中です。"),
    CS_G24_003("店舗"),
    CS_G24_004("注文状況"),
    CS_G24_005("注文確定待ち"),
    CS_G24_006("※まだ注文は確定しておりません。店舗での在庫確認後、アプリ内通知にてご連絡いたします。"),
    CS_G24_007("ご注文情報"),
    CS_G24_008("注文番号"),
    /**
     * Fragments such as "：", "円" and "（税込）" repeat under separate constants. Each copy has its own
     * id, so each one can be changed on its own.
     */
    CS_G24_009("："),
    CS_G24_010("コピー"),
    CS_G24_011("ご注文日時"),
    CS_G24_012("："),
    CS_G24_013("お届け予定時刻"),
    CS_G24_014("："),
    CS_G24_016("合計金額"),
    CS_G24_017("："),
    CS_G24_018("￥"),
    CS_G24_019("（税込）"),
    CS_G24_020("※注文番号は大切に保管ください。"),
    CS_G24_021("ご注文商品"),
    CS_G24_022("円"),
    CS_G24_023("（税込"),
    CS_G24_024("円）"),
    CS_G24_025("円"),
    CS_G24_026("（税込"),
    CS_G24_027("円）"),
    CS_G24_028("*"),
    CS_G24_029("点"),
    CS_G24_030("「＊」マークは軽減税率対象商品です。"),
    CS_G24_031("お支払情報"),
    CS_G24_033("お届け先"),
    CS_G24_034("様"),
    CS_G24_035("〒"),
    CS_G24_036("ホームへ戻る"),
    CS_G24_037("ヘルプ・お問い合わせ"),
    CS_G24_038("円"),
    CS_G24_039("（税込）"),
    CS_G24_044("※"),
    CS_G24_045("ご精算時には、本体価格の合計に消費税額を計算し、1円未満切り捨てとなります。"),
    CS_G24_046("注文時間により配送料が異なる場合があります。"),
    /**
     * CS_G24_047 to CS_G24_049 and CS_G24_050 to CS_G24_051 hold no amounts. Each piece stops or
     * starts where a yen figure belongs, so any figure is joined to them outside this enum.
     */
    CS_G24_047("小計金額が"),
    CS_G24_048("円未満の場合、配送料に"),
    CS_G24_049("円(税込)が上乗せされます。"),
    CS_G24_050("たばこをご購入の場合、一律"),
    CS_G24_051("円(税込)の配送料をいただきます。"),
    CS_G24_052("たばこ購入分については、nanacoポイント付与対象外となります。"),
    CS_G24_053("※すべての商品は7NOW価格です。"),
    CS_G24_054("分後"),
    CS_G24_055("注文番号がクリップボードにコピーされました");

    public override val id: String

    /**
     * Name is already set here, which gives CS_G24_055 the id "CS_G24_055".
     */
    init {
        id = name
    }
}
