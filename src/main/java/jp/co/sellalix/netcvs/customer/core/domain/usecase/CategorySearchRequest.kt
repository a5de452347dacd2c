/*
 * Turns a list of category hierarchies into a search request of two dot-joined strings, one of
 * codes and one of hierarchy divisions.
 */
package jp.co.sellalix.netcvs.customer.core.domain.usecase

import jp.co.sellalix.netcvs.customer.core.model.domain.CategoryHierarchy

/**
 * カテゴリ検索要求
 *
 */
data class CategorySearchRequest(
    val requestCategoryCodes: String, // カテゴリコード
    val requestHierarchyDivs: String // 階層区分

) {
    companion object {
        fun of(categories: List<CategoryHierarchy>): CategorySearchRequest {
            // Both strings keep list order, so entry n of each belongs to the same category; codes
            // A, B with divisions 1, 2 give "A.B" and "1.2".
            return CategorySearchRequest(
                categories.joinToString(".") { it.categoryCode },
                categories.joinToString(".") { it.hierarchyDiv }
            )
        }
    }
}
