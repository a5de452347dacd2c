/*
 * Turns shelf-type fair info into rows of goods panels. The use case reads the S3 base URL
 * property and fetches fair info with FairDisplayType.Shelf. It drops shelves with no goods and
 * maps each remaining shelf to a GoodsRowData holding a Division7 title and panels built by
 * GoodsPanelData.of.
 */
package jp.co.sellalix.netcvs.customer.core.domain.usecase

import jp.co.sellalix.netcvs.customer.core.domain.repository.HomeRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.PropertyRepository
import jp.co.sellalix.netcvs.customer.core.model.FairDisplayType
import jp.co.sellalix.netcvs.customer.core.model.GoodsPanelData
import jp.co.sellalix.netcvs.customer.core.model.GoodsRowData
import jp.co.sellalix.netcvs.customer.core.model.GoodsShelfTitle

class GetG07FeatureShelfTypeUseCase(
    private val homeRepository: HomeRepository,
    private val propertyRepository: PropertyRepository,
) {
    suspend operator fun invoke(isNavigating: Boolean = false): List<GoodsRowData> {
        // When the property is absent, an empty string is passed to GoodsPanelData.of for every
        // panel.
        val s3BaseUrl = propertyRepository.getProperty("s3.url") ?: ""
        val response = homeRepository.getFairInfo(FairDisplayType.Shelf, isNavigating)
        // The filter runs before mapIndexed, so the index given to Division7 counts only the
        // shelves that were kept. With shelves A (empty), B and C, B gets 0 and C gets 1. The
        // filter also keeps only non-null lists, so the later !! cannot throw.
        return response.fairInfo
            .filter { it.goodsInfoList?.isNotEmpty() == true }
            .mapIndexed { index, shelf ->
                GoodsRowData(
                    GoodsShelfTitle.Division7(
                        shelf.title,
                        shelf.fairCategory,
                        shelf.text.orEmpty(),
                        index,
                    ),
                    shelf.goodsInfoList!!.map { goods ->
                        GoodsPanelData.of(goods, s3BaseUrl)
                    },
                )
            }
    }
}
