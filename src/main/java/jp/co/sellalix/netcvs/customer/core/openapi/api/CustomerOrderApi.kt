/*
 * Declares the Retrofit contract for the order flow: cart listing, update and deletion, purchase
 * and order confirmation, coupon and point use, stock checks, payment changes, code payment
 * results, evaluations and receipts. Each method is a suspend call returning a Retrofit Response,
 * so callers read the status code and body themselves rather than catching exceptions for non-2xx
 * replies. Every method takes an optional x-auth-token header, and Retrofit leaves the header out
 * when the value is null. The paths are relative, so they resolve against the base URL given to
 * the Retrofit builder, which must end with a slash.
 */
package jp.co.sellalix.netcvs.customer.core.openapi.api

import jp.co.sellalix.netcvs.customer.core.openapi.response.COR001ResponseModel
import jp.co.sellalix.netcvs.customer.core.openapi.response.COR002RequestModel
import jp.co.sellalix.netcvs.customer.core.openapi.response.COR002ResponseModel
import jp.co.sellalix.netcvs.customer.core.openapi.response.COR003RequestModel
import jp.co.sellalix.netcvs.customer.core.openapi.response.COR003ResponseModel
import jp.co.sellalix.netcvs.customer.core.openapi.response.COR004ResponseModel
import jp.co.sellalix.netcvs.customer.core.openapi.response.COR005RequestModel
import jp.co.sellalix.netcvs.customer.core.openapi.response.COR005ResponseModel
import jp.co.sellalix.netcvs.customer.core.openapi.response.COR006RequestModel
import jp.co.sellalix.netcvs.customer.core.openapi.response.COR006ResponseModel
import jp.co.sellalix.netcvs.customer.core.openapi.response.COR007RequestModel
import jp.co.sellalix.netcvs.customer.core.openapi.response.COR007ResponseModel
import jp.co.sellalix.netcvs.customer.core.openapi.response.COR008ResponseModel
import jp.co.sellalix.netcvs.customer.core.openapi.response.COR010ResponseModel
import jp.co.sellalix.netcvs.customer.core.openapi.response.COR011RequestModel
import jp.co.sellalix.netcvs.customer.core.openapi.response.COR012ResponseModel
import jp.co.sellalix.netcvs.customer.core.openapi.response.COR013ResponseModel
import jp.co.sellalix.netcvs.customer.core.openapi.response.COR014RequestModel
import jp.co.sellalix.netcvs.customer.core.openapi.response.COR014ResponseModel
import jp.co.sellalix.netcvs.customer.core.openapi.response.COR015RequestModel
import jp.co.sellalix.netcvs.customer.core.openapi.response.COR016ResponseModel
import jp.co.sellalix.netcvs.customer.core.openapi.response.COR017RequestModel
import jp.co.sellalix.netcvs.customer.core.openapi.response.COR017ResponseModel
import jp.co.sellalix.netcvs.customer.core.openapi.response.COR018RequestModel
import jp.co.sellalix.netcvs.customer.core.openapi.response.COR019ResponseModel
import jp.co.sellalix.netcvs.customer.core.openapi.response.COR020RequestModel
import jp.co.sellalix.netcvs.customer.core.openapi.response.COR020ResponseModel
import jp.co.sellalix.netcvs.customer.core.openapi.response.COR021ResponseModel
import jp.co.sellalix.netcvs.customer.core.openapi.response.COR022RequestModel
import jp.co.sellalix.netcvs.customer.core.openapi.response.COR023ResponseModel
import jp.co.sellalix.netcvs.customer.core.openapi.response.COR024RequestModel
import jp.co.sellalix.netcvs.customer.core.openapi.response.COR024ResponseModel
import jp.co.sellalix.netcvs.customer.core.openapi.response.COR025RequestModel
import jp.co.sellalix.netcvs.customer.core.openapi.response.COR025ResponseModel
import jp.co.sellalix.netcvs.customer.core.openapi.response.COR026RequestModel
import jp.co.sellalix.netcvs.customer.core.openapi.response.COR026ResponseModel
import jp.co.sellalix.netcvs.customer.core.openapi.response.COR027ResponseModel

import retrofit2.Response

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Retrofit endpoints for cart, order, payment and receipt operations.
 */
interface CustomerOrderApi {
    /**
     * Takes only the token, so the server works out whose order history to return from the header
     * alone; with a null token the request goes out with no auth header.
     */
    @GET("v1/orderhistoryinfolist")
    suspend fun aPICOR001(@Header("x-auth-token") xAuthToken: String? = null): Response<COR001ResponseModel>

    /**
     * The body comes first and the token second, while several later POST methods put the token
     * first, so positional calls must follow each method's own order.
     */
    @POST("v1/deletecartlist")
    suspend fun aPICOR002(
        @Body coR002RequestModel: COR002RequestModel,
        @Header("x-auth-token") xAuthToken: String? = null
    ): Response<COR002ResponseModel>

    /**
     * Same body-then-token order as the delete call; the updated cart arrives in the COR003
     * response body when the call succeeds.
     */
    @POST("v1/updatecartlist")
    suspend fun aPICOR003(
        @Body coR003RequestModel: COR003RequestModel,
        @Header("x-auth-token") xAuthToken: String? = null
    ): Response<COR003ResponseModel>

    /**
     * A plain GET with no query, so any cart state the server returns depends only on the token.
     */
    @GET("v1/cartinit")
    suspend fun aPICOR004(@Header("x-auth-token") xAuthToken: String? = null): Response<COR004ResponseModel>

    /**
     * Callers should check Response.isSuccessful before reading body(), which is null for error
     * statuses; the error payload is then in errorBody().
     */
    @POST("v1/ordervaliditycheck")
    suspend fun aPICOR005(
        @Body coR005RequestModel: COR005RequestModel,
        @Header("x-auth-token") xAuthToken: String? = null
    ): Response<COR005ResponseModel>

    /**
     * Token first, then an optional body; with named arguments the order does not matter.
     */
    @POST("v1/setusecoupon")
    suspend fun aPICOR006(
        @Header("x-auth-token") xAuthToken: String? = null,
        @Body coR006RequestModel: COR006RequestModel? = null
    ): Response<COR006ResponseModel>

    /**
     * Body-first parameter order, like the cart update and delete calls.
     */
    @POST("v1/stockconfirm")
    suspend fun aPICOR007(
        @Body coR007RequestModel: COR007RequestModel,
        @Header("x-auth-token") xAuthToken: String? = null
    ): Response<COR007ResponseModel>

    /**
     * Both query values are optional strings, and Retrofit drops a query parameter whose value is
     * null, so calling with only a token sends no query string.
     */
    @GET("v1/purchaseconfirminit")
    suspend fun aPICOR008(
        @Header("x-auth-token") xAuthToken: String? = null,
        @Query("codePaymentManagementNo") codePaymentManagementNo: String? = null,
        @Query("cartRestorePopupFlg") cartRestorePopupFlg: String? = null
    ): Response<COR008ResponseModel>

    /**
     * Sends no body or query, and the Unit response type means any reply body is discarded,
     * leaving only the status and headers.
     */
    @POST("v1/setcampaigncode")
    suspend fun aPICOR009(@Header("x-auth-token") xAuthToken: String? = null): Response<Unit>

    /**
     * couponCd is non-null and is always sent, for example v1/campaigncode?couponCd=ABC when
     * passed the string ABC.
     */
    @GET("v1/campaigncode")
    suspend fun aPICOR010(
        @Query("couponCd") couponCd: String,
        @Header("x-auth-token") xAuthToken: String? = null
    ): Response<COR010ResponseModel>

    /**
     * Returns Response<Unit>, so success can only be judged from the status code.
     */
    @POST("v1/setusenanacopoint")
    suspend fun aPICOR011(
        @Header("x-auth-token") xAuthToken: String? = null,
        @Body coR011RequestModel: COR011RequestModel? = null
    ): Response<Unit>

    /**
     * The Boolean query is written out with its string form, so true becomes
     * pointUseTargetAmountFlg=true in the URL.
     */
    @GET("v1/nanacopointinfo")
    suspend fun aPICOR012(@Query("pointUseTargetAmountFlg") pointUseTargetAmountFlg: kotlin.Boolean, @Header("x-auth-token") xAuthToken: String? = null): Response<COR012ResponseModel>

    /**
     * deliveryOrderId is required and identifies the order whose stock inquiry result is fetched.
     */
    @GET("v1/stockinquirycomplete")
    suspend fun aPICOR013(@Query("deliveryOrderId") deliveryOrderId: String, @Header("x-auth-token") xAuthToken: String? = null): Response<COR013ResponseModel>

    /**
     * Token-first order; the COR014 body describes the result of the cancellation.
     */
    @POST("v1/ordercancel")
    suspend fun aPICOR014(
        @Header("x-auth-token") xAuthToken: String? = null,
        @Body coR014RequestModel: COR014RequestModel? = null
    ): Response<COR014ResponseModel>

    /**
     * Unit response, so the caller learns only whether the status was successful.
     */
    @POST("v1/reorder")
    suspend fun aPICOR015(
        @Header("x-auth-token") xAuthToken: String? = null,
        @Body coR015RequestModel: COR015RequestModel? = null
    ): Response<Unit>

    /**
     * msgptn is optional and is sent only when not null, while deliveryOrderId is always in the
     * query.
     */
    @GET("v1/orderconfirminit")
    suspend fun aPICOR016(
        @Query("deliveryOrderId") deliveryOrderId: String,
        @Header("x-auth-token") xAuthToken: String? = null,
        @Query("msgptn") msgptn: String? = null
    ): Response<COR016ResponseModel>

    /**
     * Returns a COR017 body on success.
     */
    @POST("v1/orderconfirmfix")
    suspend fun aPICOR017(
        @Header("x-auth-token") xAuthToken: String? = null,
        @Body coR017RequestModel: COR017RequestModel? = null
    ): Response<COR017ResponseModel>

    /**
     * Unit response, so callers read validity from the status code and, on failure, from
     * errorBody().
     */
    @POST("v1/checkcreditcardvalidity")
    suspend fun aPICOR018(
        @Header("x-auth-token") xAuthToken: String? = null,
        @Body coR018RequestModel: COR018RequestModel? = null
    ): Response<Unit>

    /**
     * Required deliveryOrderId query, the same pattern as the stock inquiry and evaluation init
     * calls.
     */
    @GET("v1/paymentchangeinit")
    suspend fun aPICOR019(@Query("deliveryOrderId") deliveryOrderId: String, @Header("x-auth-token") xAuthToken: String? = null): Response<COR019ResponseModel>

    /**
     * Token-first order, the same as the payment validity check that uses the other POST path.
     */
    @POST("v1/paymentchangefix")
    suspend fun aPICOR020(
        @Header("x-auth-token") xAuthToken: String? = null,
        @Body coR020RequestModel: COR020RequestModel? = null
    ): Response<COR020ResponseModel>

    /**
     * Loads the evaluation screen data for one delivery order.
     */
    @GET("v1/evaluationinit")
    suspend fun aPICOR021(@Query("deliveryOrderId") deliveryOrderId: String, @Header("x-auth-token") xAuthToken: String? = null): Response<COR021ResponseModel>

    /**
     * Unit response; any content the server sends back is ignored.
     */
    @POST("v1/sendevaluation")
    suspend fun aPICOR022(
        @Header("x-auth-token") xAuthToken: String? = null,
        @Body coR022RequestModel: COR022RequestModel? = null
    ): Response<Unit>

    /**
     * Takes only the token, with no order id.
     */
    @GET("v1/orderconfirmed")
    suspend fun aPICOR023(@Header("x-auth-token") xAuthToken: String? = null): Response<COR023ResponseModel>

    /**
     * One of three code payment result calls (success, failed, cancel) that share one shape; this
     * one and the failed call put the token first.
     */
    @POST("v1/codepaysuccess")
    suspend fun aPICOR024(
        @Header("x-auth-token") xAuthToken: String? = null,
        @Body coR024RequestModel: COR024RequestModel? = null
    ): Response<COR024ResponseModel>

    /**
     * Same parameter shape as the success call, differing only in path and types.
     */
    @POST("v1/codepayfailed")
    suspend fun aPICOR025(
        @Header("x-auth-token") xAuthToken: String? = null,
        @Body coR025RequestModel: COR025RequestModel? = null
    ): Response<COR025ResponseModel>

    /**
     * Unlike the success and failed calls, the body here is non-null and comes before the token.
     */
    @POST("v1/codepaycancel")
    suspend fun aPICOR026(@Body coR026RequestModel: COR026RequestModel, @Header("x-auth-token") xAuthToken: String? = null): Response<COR026ResponseModel>

    /**
     * Token-only GET that returns the COR027 model.
     */
    @GET("v1/boxcouponinfolist")
    suspend fun aPICOR027(@Header("x-auth-token") xAuthToken: String? = null): Response<COR027ResponseModel>

    /**
     * Both query values are non-null and always sent, and the Unit response keeps only the status
     * and headers.
     */
    @GET("v1/receiptissueinfo")
    suspend fun aPICOR028(
        @Query("deliveryOrderId") deliveryOrderId: String,
        @Query("requestTransactionToken") requestTransactionToken: String,
        @Header("x-auth-token") xAuthToken: String? = null
    ): Response<Unit>

    /**
     * Declared as Response<String>, so the raw body text is returned without model mapping, using
     * whichever converter the Retrofit instance registers for String.
     */
    @GET("v1/receiptissuedisplay")
    suspend fun aPICOR029(@Query("deliveryOrderId") deliveryOrderId: String, @Header("x-auth-token") xAuthToken: String? = null): Response<String>
}
