/*
 * Measures a string's display width character by character, from each character's UTF-8 encoded
 * length.
 */
package jp.co.sellalix.netcvs.customer.core.model.domain

/** 半角文字のテキスト。全角文字の半角換算を提供する。 */
data class HalfWidthText(val value: String) {
    /** 半角文字数。半角文字は1文字、全角文字は2文字として捉える。 */
    val halfWidthLength: Int
        get() = value.sumOf {
            // A one-byte encoding means ASCII, worth 1; for example "aｱあ" sums to 1 + 1 + 2 = 4.
            val characterHalfWidthLength = when(it.toString().toByteArray(Charsets.UTF_8).size) {
                1 -> 1
                else -> if (it >= '｡' && it < 'ﾠ') {
                    1 // 半角カタカナは半角1文字
                } else {
                    2 // その他のマルチバイト文字は半角2文字
                }
            }
            characterHalfWidthLength.toInt()
        }.toInt()
}
