/*
 * Requests the goods under the given category codes and hierarchy division from goodsApi and
 * returns the raw Retrofit response to the caller.
 */
package jp.co.sellalix.netcvs.customer.core.repository

import jp.co.sellalix.netcvs.customer.core.model.SortType
import jp.co.sellalix.netcvs.customer.core.openapi.response.GetGoodsListForCategorySearchResponseModel
import retrofit2.Response

internal suspend fun DefaultGoodsRepository.goodsListForCategorySearchRequest(
    categoryCodes: String,
    hierarchyDiv: String,
    sortType: SortType
): Response<GetGoodsListForCategorySearchResponseModel> {
    // The sort type is converted to its apiParameter value, while the codes and division are
    // passed exactly as given.
    return goodsApi.getCategoryGoodsList(
        categoryCodes,
        hierarchyDiv,
        sortType.apiParameter
    )
}
