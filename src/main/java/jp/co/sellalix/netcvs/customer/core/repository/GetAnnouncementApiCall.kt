package jp.co.sellalix.netcvs.customer.core.repository

import jp.co.sellalix.netcvs.customer.core.openapi.response.CME006ResponseModel

import retrofit2.Response

/**
 * お知らせを取得する。
 */
internal suspend fun DefaultOrderRepository.announcementResponse(
): Response<CME006ResponseModel> = customerMemberApi.aPICME006()
