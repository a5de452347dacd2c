/*
 * Holds the G41 pin-correction screen's texts as enum constants, each with a fallback default; the
 * preview map pairs every constant with that default so previews can show the texts without server
 * data.
 */
package jp.co.sellalix.netcvs.customer.feature.init

import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource

/**
 * G41 ピン位置訂正の文字列。id は定数名で、defaultValue はサーバーの置換文字列が無い間に使う。
 */
enum class StringResourceG41(override val defaultValue: String) : StringResource {
    CS_G41_001("お届け先のピン位置を訂正"),
    // フッター
    CS_G41_002("※建物の入口を"),
    CS_G41_003("正確に指定"),
    CS_G41_004("してください。"),
    CS_G41_005("位置情報を確定"),
    // お届け不可ダイアログ
    CS_G41_006("現在の店舗から離れているため\nお届けできません。\nお届け先を変更してください。"),
    CS_G41_007("閉じる"),
    // 建物入口確認ダイアログ
    CS_G41_008("建物の入口は、\nここで正しいですか？"),
    CS_G41_009("ピンの位置が建物の入口と異なると\n商品が届かない場合があります。"),
    CS_G41_010("いいえ"),
    CS_G41_011("はい"),
    ;

    /**
     * The id is the constant's own name, such as "CS_G41_001", so renaming a constant changes its
     * lookup key.
     */
    override val id: String = name
}

/** プレビュー用のマップ */
val previewStringResourceG41Map: Map<StringResource, String> =
    StringResourceG41.values().associateWith { it.defaultValue }
