/*
 * Lists home shelf IDs in display order, leaving out the key visual, delivery and category
 * shelves.
 */
package jp.co.sellalix.netcvs.customer.core.domain.usecase

import jp.co.sellalix.netcvs.customer.core.domain.repository.HomeRepository
import jp.co.sellalix.netcvs.customer.core.model.G07HomeShelfId

class GetG07ShelfNameListUseCase(
    private val homeRepository: HomeRepository,
) {

    suspend operator fun invoke(): List<G07HomeShelfId> {
        val homeDisplayInfo = homeRepository.getHomeDisplayInfo()
        val excludedShelfIds = listOf(
            G07HomeShelfId.KEYVISUAL,
            G07HomeShelfId.DELIVERY,
            G07HomeShelfId.CATEGORY,
        )
        // Entries numbered 2, 0 and 1 yield the names for 1, then 2. The 0 entry is dropped before
        // sorting, and entries with a null name are skipped after it.
        return homeDisplayInfo.asSequence()
            .filter { it.displayInfoNo != 0 }
            .sortedBy { it.displayInfoNo }
            .mapNotNull { it.displayInfoName }
            // 除外対象のシェルフIDを取り除く
            .filter { it !in excludedShelfIds }
            .toList()
    }
}
