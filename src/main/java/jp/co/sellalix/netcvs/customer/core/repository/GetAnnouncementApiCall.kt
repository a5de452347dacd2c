package jp.co.sellalix.netcvs.customer.core.repository

import jp.co.sellalix.netcvs.customer.core.openapi.response.CME006ResponseModel

import jp.co.sellalix.netcvs.customer.core.network.extension.Response

/**
 * お知らせを取得する。
 */
private suspend fun DefaultOrderRepository.getAnnouncementApiCall(
): Response<CME006ResponseModel> = customerMemberApi.aPICME006()
