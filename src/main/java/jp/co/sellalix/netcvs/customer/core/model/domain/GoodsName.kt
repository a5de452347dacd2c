/*
 * Holds a nullable goods name as plain text and as a display form wrapped every 11 characters and
 * capped at 32.
 */
package jp.co.sellalix.netcvs.customer.core.model.domain

const val GoodsNameMaxLength = 32
private const val RowLengthInOneLine = 11

data class GoodsName(
    private val value: String?,
) {
    val name: String = value ?: ""

    /** 11文字ごとに改行を挟み、最大文字数で切り詰めた名称。 */
    val formattedName: String = buildString {
        value?.let {
            var count = 0
            it.forEach { char ->
                count = count.inc()
                // Newlines before characters 12, 23, … count toward the 32 cap, so at most 30 name
                // characters remain.
                if (count > 1 && (count.rem(RowLengthInOneLine) == 1)) {
                    append("\n")
                }
                append(char)
            }
        }
    }.take(GoodsNameMaxLength)
}
