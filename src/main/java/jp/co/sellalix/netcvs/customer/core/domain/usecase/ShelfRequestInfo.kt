/*
 * Turns a shelf row's category tree into a flat list of category codes and splits that list into
 * search requests.
 */
package jp.co.sellalix.netcvs.customer.core.domain.usecase

import jp.co.sellalix.netcvs.customer.core.model.ShelfListRow
import jp.co.sellalix.netcvs.customer.core.model.domain.CategoryHierarchy

data class ShelfRequestInfo(val formattedCategoryCodes: List<CategoryHierarchy>) {

    companion object {
        fun of(shelfListRow: ShelfListRow): ShelfRequestInfo {
            val codes = mutableListOf<CategoryHierarchy>()
            shelfListRow.category1InfoList.forEach {
                // A bottom level-1 category contributes its own code; any other contributes all
                // its level-2 codes.
                if (it.bottomFlg) {
                    codes.add(it.category1HierarchyCd)
                } else {
                    it.category2InfoList.forEach { cat2Info ->
                        codes.add(cat2Info.category2HierarchyCd)
                    }
                }
            }
            return ShelfRequestInfo(codes)
        }
    }

    fun generateSearchRequests(numberOfSearchTimes: Int): List<CategorySearchRequest> {
        // The argument is a chunk size: 5 codes with 2 give 3 requests of 2, 2 and 1 codes.
        return formattedCategoryCodes.chunked(numberOfSearchTimes).map { CategorySearchRequest.of(it) }
    }
}
