package jp.co.sellalix.netcvs.customer.core.repository

import jp.co.sellalix.netcvs.customer.core.openapi.response.CategoryListModel
import rg.ApiResult

/**
 * Passes the goodsApi result through unchanged; nothing is cached here.
 */
internal suspend fun DefaultGoodsRepository.getCategoryList(): ApiResult<CategoryListModel> =
    goodsApi.getCategoryList()
