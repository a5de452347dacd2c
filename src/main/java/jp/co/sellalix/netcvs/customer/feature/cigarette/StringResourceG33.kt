/*
 * Holds the cigarette purchase screen texts as enum constants, each pairing a key with a default
 * Japanese string. Every constant satisfies StringResource through a defaultValue set in its
 * constructor and an id taken from its own name, so these constants can be passed anywhere a
 * StringResource is expected.
 */
package jp.co.sellalix.netcvs.customer.feature.cigarette

import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource

/**
 * The constructor parameter is also the overriding defaultValue property, so each constant's text
 * is fixed where it is declared.
 */
enum class StringResourceG33(override val defaultValue: String): StringResource {
    CS_G33_001("たばこの購入について"),
    CS_G33_002("STEP 1"),
    /**
     * Values containing \n carry their line breaks inside the string itself.
     */
    CS_G33_003("証明書登録\n(事前登録)"),
    CS_G33_004("STEP 2"),
    CS_G33_005("お届け先住所\nの位置設定"),
    CS_G33_006("STEP 3"),
    CS_G33_007("本人確認\n(顔認証)"),
    CS_G33_008("たばこ購入にあたっての注意事項"),
    CS_G33_009("たばこの購入方法"),
    /**
     * Several constants repeat the same text but stay separate entries, because each id comes from
     * its own distinct constant name.
     */
    CS_G33_010("STEP 1"),
    CS_G33_011("証明書登録（事前登録）"),
    CS_G33_012("1. 以下のいずれかの公的な証明書をご用意ください。"),
    CS_G33_013("運転免許証"),
    CS_G33_014("マイナンバーカード"),
    CS_G33_015("在留カード"),
    CS_G33_016("2. proost（プルースト）より証明書登録をお願いいたします。"),
    CS_G33_017("※"),
    CS_G33_018("本人登録後、審査には1日程度かかります。\n審査状況は以下、proostマイページよりご確認をお願いいたします。"),
    CS_G33_019("proostマイページはこちら"),
    CS_G33_020("で証明書登録する"),
    CS_G33_021("ただいま審査中です"),
    CS_G33_022("※当社は、お客さまの本人確認のために、株式会社ACSiONが提供する「proost(プルースト)」を利用しています。"),
    CS_G33_023("proostとは"),
    CS_G33_024("STEP 2"),
    CS_G33_025("お届け先住所の位置設定"),
    CS_G33_026("たばこは公的な証明書に記載の住所のみお届けが可能です。公的な証明書に記載の住所と、現在登録されている住所が一致しているかご確認ください。"),
    CS_G33_027("お届け先住所を照合する"),
    CS_G33_030("STEP 3"),
    CS_G33_031("本人確認（顔認証）"),
    CS_G33_032("スマートフォンのカメラ機能を用いて、proost（プルースト）にて本人確認を行います。顔認証は、注文の都度必要になります。"),
    CS_G33_033("で本人確認する"),
    CS_G33_034("※当社は、お客さまの本人確認のために、株式会社ACSiONが提供する「proost(プルースト)」を利用しています。"),
    CS_G33_035("proostとは"),
    CS_G33_036("お届け先変更や退会方法について"),
    CS_G33_037("お届け先を変更する場合や退会希望する際には、\nproostのマイページ内で各お手続きをお願いいたします。"),
    CS_G33_038("proostマイページはこちら"),
    CS_G33_039("注文時の注意"),
    CS_G33_040("※当社は、お客さまの本人確認のために、株式会社ACSiONが提供する「proost(プルースト)」を利用しています。"),
    CS_G33_041("proostとは"),
    CS_G33_042("ホームへ戻る"),
    CS_G33_043("公的証明書住所に\nお届け可能な店舗が\nございませんでした。"),
    CS_G33_044("引き続き今のお届け先にて\nお買い物をお楽しみください。"),
    CS_G33_045("配送エリアにつきましては\n順次拡大しておりますため、\nもうしばらくお待ちください。"),
    CS_G33_046("OK"),
    CS_G33_047("設定されているお届け先が、\n公的証明書住所ではありません。"),
    CS_G33_048("公的証明書住所以外では\nたばこの購入はできません。"),
    CS_G33_049("お届け先を変更しますか？"),
    CS_G33_050("いいえ"),
    CS_G33_051("はい"),
    CS_G33_052("お届け先を変更する場合、\n店舗により在庫情報が異なるため、"),
    CS_G33_053("カートに入れた商品は\nすべて削除されます。"),
    CS_G33_054("お届け先を変更しますか？"),
    CS_G33_055("いいえ"),
    CS_G33_056("はい"),
    CS_G33_057("登録必要"),
    CS_G33_058("審査中"),
    CS_G33_059("完了"),
    CS_G33_060("登録必要"),
    CS_G33_061("完了"),
    CS_G33_062("登録必要"),
    CS_G33_063("完了"),
    CS_G33_064("たばこの販売につきましては、\nproost(プルースト)の会員でない方には\n販売できません。"),
    CS_G33_065("カートに投入済みのたばこは\n自動で削除されます。"),
    CS_G33_066("OK"),
    CS_G33_067("現在、注文対応中です。"),
    CS_G33_068("お届け完了まで"),
    CS_G33_069("しばらくお待ちください。"),
    CS_G33_070("OK"),
    CS_G33_071("※当社は、お客さまの本人確認のために、株式会社ACSiONが提供する「proost(プルースト)」を利用しています。"),
    /**
     * The semicolon closes the constant list and is required before the class body can declare
     * members.
     */
    CS_G33_072("proostとは");

    /**
     * The id is the constant name, so CS_G33_046 has the id "CS_G33_046" and renaming a constant
     * changes its id.
     */
    override val id: String = name
}
