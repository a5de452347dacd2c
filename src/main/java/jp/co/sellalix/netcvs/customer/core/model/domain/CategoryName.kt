/*
 * Holds a category name together with a display form broken onto two lines.
 */
package jp.co.sellalix.netcvs.customer.core.model.domain

/** カテゴリの名称。 */
data class CategoryName(
    private val value: String
) {
    val formattedCategoryName: String = getCategoryNameWithLineBreak(value)
    val name: String get() = value

    private fun getCategoryNameWithLineBreak(categoryName: String): String {
        // Names of 8 characters or fewer, or with no '・' among their first 8, are returned
        // unchanged.
        val nakaguroCount = if (categoryName.length > 8) categoryName.take(8).count {
            it == '・'
        } else {
            0
        }

        return if (nakaguroCount >= 1) {
            var lastNakaguroIndex = 0
            // The break goes after the last '・' in the first 8 characters: "ABC・DEF・GHIJ" gives
            // "ABC・DEF・" and "GHIJ".
            categoryName.take(8).forEachIndexed { index, char ->
                if (char == '・') {
                    lastNakaguroIndex = index + 1
                }
            }
            val firstLine = categoryName.substring(0, lastNakaguroIndex)
            val secondLine = categoryName.substring(lastNakaguroIndex)
            "$firstLine\n$secondLine"
        } else {
            categoryName
        }
    }
}
