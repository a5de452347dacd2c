/*
 * Declares Retrofit endpoints for site info, login-skip settings, session and token requests,
 * member info, terms of service and logout. Each suspend method maps to one HTTP call relative to
 * the Retrofit base URL and returns the raw Response, so the caller must check HTTP error statuses
 * rather than catch them. Each method accepts an optional x-auth-token header that is omitted when
 * null. The two POSTs that carry bodies require a non-null request model.
 */
package jp.co.sellalix.netcvs.customer.core.openapi.api

import jp.co.sellalix.netcvs.customer.core.openapi.response.CME001ResponseModel
import jp.co.sellalix.netcvs.customer.core.openapi.response.CME002RequestModel
import jp.co.sellalix.netcvs.customer.core.openapi.response.CME002ResponseModel
import jp.co.sellalix.netcvs.customer.core.openapi.response.CME003ResponseModel
import jp.co.sellalix.netcvs.customer.core.openapi.response.CME004ResponseModel
import jp.co.sellalix.netcvs.customer.core.openapi.response.CME006ResponseModel
import jp.co.sellalix.netcvs.customer.core.openapi.response.CME007RequestModel
import jp.co.sellalix.netcvs.customer.core.openapi.response.CME009ResponseModel

import kotlin.Unit

import retrofit2.Response

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface CustomerMemberApi {
    @GET(value = "v1/siteinfo")
    suspend fun aPICME006(
        @Header(value = "x-auth-token") xAuthToken: String? = null,
    ): Response<CME006ResponseModel>

    /**
     * Typed as Response<Unit>, so no body model is produced, and success can only be judged from
     * the status code and headers.
     */
    @POST(value = "v1/updateloginskipsetting")
    suspend fun aPICME007(
        @Body cmE007RequestModel: CME007RequestModel,
        @Header(value = "x-auth-token") xAuthToken: String? = null,
    ): Response<Unit>

    @GET(value = "v1/loginskipsetting")
    suspend fun aPICME009(
        @Header(value = "x-auth-token") xAuthToken: String? = null,
    ): Response<CME009ResponseModel>

    @GET(value = "v1/appsessiontokenrequest")
    suspend fun aPICME001(
        @Header(value = "x-auth-token") xAuthToken: String? = null,
    ): Response<CME001ResponseModel>

    @POST(value = "v1/tokenrequest")
    suspend fun aPICME002(
        @Body cmE002RequestModel: CME002RequestModel,
        @Header(value = "x-auth-token") xAuthToken: String? = null,
    ): Response<CME002ResponseModel>

    /**
     * Both flag queries are required Strings sent verbatim. Their accepted values are defined by
     * the server and are not checked here.
     */
    @GET(value = "v1/memberinfo")
    suspend fun aPICME003(
        @Query(value = "memberAttributeInfoNecessityFlag") memberAttributeInfoNecessityFlag: String,
        @Query(value = "depositCreditInfoNeedNonFlag") depositCreditInfoNeedNonFlag: String,
        @Header(value = "x-auth-token") xAuthToken: String? = null,
    ): Response<CME003ResponseModel>

    @GET(value = "v1/termsofservice")
    suspend fun aPICME004(
        @Header(value = "x-auth-token") xAuthToken: String? = null,
    ): Response<CME004ResponseModel>

    /**
     * Like the settings update, this returns Response<Unit>, so the caller reads only the status.
     * It is a POST that sends no body, only the optional header.
     */
    @POST(value = "v1/logoutrequest")
    suspend fun aPICME005(
        @Header(value = "x-auth-token") xAuthToken: String? = null,
    ): Response<Unit>
}
