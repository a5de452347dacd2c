/*
 * Declares a single Retrofit POST to id/v1/logoutnotice. Unlike the other interfaces it sends no
 * x-auth-token header, and it requires a non-null request body.
 */
package jp.co.sellalix.netcvs.customer.core.openapi.api

import jp.co.sellalix.netcvs.customer.core.openapi.response.CME008RequestModel
import jp.co.sellalix.netcvs.customer.core.openapi.response.CME008ResponseModel

import retrofit2.Response

import retrofit2.http.Body
import retrofit2.http.POST

interface CustomerMembaseApi {
    @POST(value = "id/v1/logoutnotice")
    suspend fun aPICME008(
        @Body cmE008RequestModel: CME008RequestModel,
    ): Response<CME008ResponseModel>
}
