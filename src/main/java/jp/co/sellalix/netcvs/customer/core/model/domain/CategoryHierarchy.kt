/*
 * Models a category as level 1 or level 2, each with its code and a fixed division string; a
 * level-2 category may also carry its level-1 parent.
 */
package jp.co.sellalix.netcvs.customer.core.model.domain

import java.io.Serializable

sealed class CategoryHierarchy(val hierarchyDiv: String) : Serializable {
    abstract val categoryCode: String

    companion object {
        fun of(categoryHierarchyDiv: String, categoryCode: String): CategoryHierarchy {
            // Any division other than "1", unknown ones included, yields a Level2 with no parent.
            return when (categoryHierarchyDiv) {
                "1" -> Level1(categoryCode = categoryCode)
                "2" -> Level2(categoryCode = categoryCode)
                else -> Level2(categoryCode = categoryCode)
            }
        }
    }

    data class Level1(
        override val categoryCode: String,
    ) : CategoryHierarchy("1")
    data class Level2(
        override val categoryCode: String,
        val parentCategory: Level1? = null,
    ) : CategoryHierarchy("2")
}
