package jp.co.sellalix.netcvs.customer.core.repository

import jp.co.sellalix.netcvs.customer.core.model.SortType
import jp.co.sellalix.netcvs.customer.core.openapi.response.GetGoodsListForCategorySearchResponseModel
import rg.ApiResult

internal suspend fun DefaultGoodsRepository.getGoodsListForCategorySearch(
    categoryCodes: String,
    hierarchyDiv: String,
    sortType: SortType
): ApiResult<GetGoodsListForCategorySearchResponseModel> {
    // These arguments are positional, so their order must match getCategoryGoodsList; sortType is
    // sent as its apiParameter.
    return goodsApi.getCategoryGoodsList(
        categoryCodes,
        hierarchyDiv,
        sortType.apiParameter
    )
}
