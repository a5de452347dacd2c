/*
 * Fetches the category list through the repository's goodsApi and returns the raw Retrofit
 * response unchanged.
 */
package jp.co.sellalix.netcvs.customer.core.repository

import jp.co.sellalix.netcvs.customer.core.openapi.response.CategoryListModel
import retrofit2.Response

internal suspend fun DefaultGoodsRepository.categoryListRequest(): Response<CategoryListModel> =
    goodsApi.getCategoryList()
