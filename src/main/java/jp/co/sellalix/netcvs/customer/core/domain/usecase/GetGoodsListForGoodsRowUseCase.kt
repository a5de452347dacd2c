/*
 * Fetches a goods list from the repository, passing the optional goods codes as one dot-separated
 * string.
 */
package jp.co.sellalix.netcvs.customer.core.domain.usecase

import jp.co.sellalix.netcvs.customer.core.domain.repository.GoodsRepository
import jp.co.sellalix.netcvs.customer.core.model.GetGoodsListResponse
import jp.co.sellalix.netcvs.customer.core.model.SortType

class GetGoodsListForGoodsRowUseCase(private val goodsRepository: GoodsRepository) {
    suspend operator fun invoke(
        isNavigating: Boolean,
        screenId: String,
        segment: String,
        sort: SortType,
        keyword: String? = null,
        goodsCodeList: List<String>? = null,
        offset: Int? = null,
        responseId: String? = null,
    ): GetGoodsListResponse {
        // Codes that are not exactly GoodsCodeLength characters long are dropped;
        // ["123456","12345","654321"] becomes "123456.654321", and a null list stays null.
        val goodsCodes = goodsCodeList?.filter { it.length == GoodsCodeLength }?.joinToString(".")
        return goodsRepository.getGoodsList(
            isNavigating, screenId, segment, sort, keyword, goodsCodes, offset = offset, responseId = responseId
        )
    }
}

/**
 * The length a goods code must have to be sent.
 */
private const val GoodsCodeLength = 6
