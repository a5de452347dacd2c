/*
 * Declares the G29 text keys and their Japanese default texts as StringResource enum constants,
 * each identified by its own name.
 */
package jp.co.sellalix.netcvs.customer.feature.order

import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource

enum class StringResourceG29(override val defaultValue: String) : StringResource  {
    CS_G29_001(defaultValue = "のご注文について感想を聞かせください。尚、こちらに記載されたコメントに対するご返答はいたしかねます。"),
    CS_G29_002(defaultValue = "※"),
    CS_G29_003(defaultValue = "Q"),
    CS_G29_004(defaultValue = "送信する"),
    CS_G29_005(defaultValue = "こちらの内容で送信しても\nよろしいですか？"),
    CS_G29_006(defaultValue = "いいえ"),
    CS_G29_007(defaultValue = "はい"),
    /**
     * In a Kotlin string, a $ that is not followed by an identifier stays literal and \\ becomes
     * one backslash, so the listed characters appear exactly as written.
     */
    CS_G29_008(defaultValue = "使用できない文字が入力されています。\n（!,”,$,%,;,<,>,\\,|）\n再度ご入力ください。"),
    CS_G29_009(defaultValue = "ご記入いただいたご意見は個人情報などを除いた上で、お客様の声として7NOWサイト上でご紹介させていただく場合がございます。予めご了承ください。");
    override val id: String = name
}
