/*
 * Holds up to five main-material and place-of-origin pairs and flattens them into one display
 * string. A pair is used only when both of its values are non-empty. Each used pair wraps its
 * origin in its own caller-supplied prefix and suffix, and pairs are joined by "、".
 */
package jp.co.sellalix.netcvs.customer.core.model.domain

data class RawMaterial(
    val mainMaterials1: String? = null,
    val originPlace1: String? = null,
    val mainMaterials2: String? = null,
    val originPlace2: String? = null,
    val mainMaterials3: String? = null,
    val originPlace3: String? = null,
    val mainMaterials4: String? = null,
    val originPlace4: String? = null,
    val mainMaterials5: String? = null,
    val originPlace5: String? = null
) {

    /**
     * Appends each complete pair in order 1 to 5, each followed by "、", then drops the final
     * character; with no complete pair, the result is empty.
     */
    fun convertSingleLine(
        material1Prefix: String,
        material1Suffix: String,
        material2Prefix: String,
        material2Suffix: String,
        material3Prefix: String,
        material3Suffix: String,
        material4Prefix: String,
        material4Suffix: String,
        material5Prefix: String,
        material5Suffix: String
    ): String {
        var result = ""

        // Example: with pair 1 missing, pair 2 set to 牛肉 and オーストラリア, prefix "(" and suffix ")",
        // the result is "牛肉(オーストラリア)".
        if (!mainMaterials1.isNullOrEmpty() && !originPlace1.isNullOrEmpty()) {
            result = mainMaterials1 + material1Prefix + originPlace1 + material1Suffix + "、"
        }

        if (!mainMaterials2.isNullOrEmpty() && !originPlace2.isNullOrEmpty()) {
            result += mainMaterials2 + material2Prefix +  originPlace2 + material2Suffix + "、"
        }

        if (!mainMaterials3.isNullOrEmpty() && !originPlace3.isNullOrEmpty()) {
            result += mainMaterials3 + material3Prefix +  originPlace3 + material3Suffix + "、"
        }

        if (!mainMaterials4.isNullOrEmpty() && !originPlace4.isNullOrEmpty()) {
            result += mainMaterials4 + material4Prefix +  originPlace4 + material4Suffix + "、"
        }

        if (!mainMaterials5.isNullOrEmpty() && !originPlace5.isNullOrEmpty()) {
            result += mainMaterials5 + material5Prefix +  originPlace5 + material5Suffix + "、"
        }

        // Drop the trailing separator
        return result.dropLast(1)
    }

}
