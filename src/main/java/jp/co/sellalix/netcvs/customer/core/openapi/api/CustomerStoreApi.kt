/*
 * Declares a Retrofit service whose suspend functions each map to one HTTP GET or POST endpoint
 * under "v1/". Retrofit generates the implementation from the annotations, and the interface holds
 * no state, so calls can be made in any order. Each function returns a Retrofit Response wrapping
 * its model, so a non-2xx status comes back as a Response whose isSuccessful is false rather than
 * as an exception. Transport failures such as an IOException still throw out of the suspend call.
 * Callers must therefore check both the status and the nullable body before using a result.
 */
package jp.co.sellalix.netcvs.customer.core.openapi.api

import jp.co.sellalix.netcvs.customer.core.openapi.response.CST001RequestModel
import jp.co.sellalix.netcvs.customer.core.openapi.response.CST001ResponseModel
import jp.co.sellalix.netcvs.customer.core.openapi.response.CST002RequestModel
import jp.co.sellalix.netcvs.customer.core.openapi.response.CST002ResponseModel
import jp.co.sellalix.netcvs.customer.core.openapi.response.CST003ResponseModel
import jp.co.sellalix.netcvs.customer.core.openapi.response.CST004RequestModel
import jp.co.sellalix.netcvs.customer.core.openapi.response.CST004ResponseModel
import jp.co.sellalix.netcvs.customer.core.openapi.response.CST005ResponseModel
import jp.co.sellalix.netcvs.customer.core.openapi.response.CST006ResponseModel
import jp.co.sellalix.netcvs.customer.core.openapi.response.CST007ResponseModel
import jp.co.sellalix.netcvs.customer.core.openapi.response.CST008ResponseModel
import jp.co.sellalix.netcvs.customer.core.openapi.response.CST009ResponseModel
import jp.co.sellalix.netcvs.customer.core.openapi.response.CST010ResponseModel
import jp.co.sellalix.netcvs.customer.core.openapi.response.CST011ResponseModel
import jp.co.sellalix.netcvs.customer.core.openapi.response.CST012ResponseModel
import jp.co.sellalix.netcvs.customer.core.openapi.response.CST013RequestModel
import jp.co.sellalix.netcvs.customer.core.openapi.response.CST013ResponseModel
import jp.co.sellalix.netcvs.customer.core.openapi.response.CST014RequestModel
import jp.co.sellalix.netcvs.customer.core.openapi.response.CST014ResponseModel
import jp.co.sellalix.netcvs.customer.core.openapi.response.CST015RequestModel
import jp.co.sellalix.netcvs.customer.core.openapi.response.CST015ResponseModel
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface CustomerStoreApi {

    /** CST001: 配送住所登録（編集） */
    @POST("v1/updatedeliveryaddress")
    suspend fun aPICST001(
        @Header("x-auth-token") token: String? = null,
        @Body request: CST001RequestModel? = null
    ): Response<CST001ResponseModel>

    /** CST002: 配送住所削除 */
    @POST("v1/deletedeliveryaddress")
    suspend fun aPICST002(
        @Header("x-auth-token") token: String? = null,
        @Body request: CST002RequestModel? = null
    ): Response<CST002ResponseModel>

    /** CST003: 位置情報取得 */
    @GET("v1/locationinfo")
    suspend fun aPICST003(
        @Header("x-auth-token") token: String? = null,
    ): Response<CST003ResponseModel>

    /** CST004: 配送住所確定 */
    @POST("v1/deliveryaddressfix")
    suspend fun aPICST004(
        @Header("x-auth-token") token: String? = null,
        @Body request: CST004RequestModel? = null
    ): Response<CST004ResponseModel>

    /** CST005: 住所県コード/市区町村コード/町域コード取得 */
    @GET("v1/localinformation")
    suspend fun aPICST005(
        @Query("searchDiv") searchDiv: String,
        @Query("postalCode") postalCode: String,
        @Query("prefectureCode") prefectureCode: String,
        @Header("x-auth-token") token: String? = null,
        @Query("cityCountryCode") cityCountryCode: String? = null,
        @Query("townVillageCode") townVillageCode: String? = null
    ): Response<CST005ResponseModel>

    /** CST006: 郵便番号から住所を取得 */
    @GET("v1/postcodesearch")
    suspend fun aPICST006(
        @Query("postalCode") postalCode: String,
        @Header("x-auth-token") token: String? = null
    ): Response<CST006ResponseModel>

    /** CST007: タバコ住所位置設定値取得 */
    @GET("v1/cigaretteaddresspositionsetting")
    suspend fun aPICST007(
        @Header("x-auth-token") token: String? = null,
    ): Response<CST007ResponseModel>

    /** CST008: 店舗一覧の取得 */
    @GET("v1/storelist")
    suspend fun aPICST008(
        @Query("lat") lat: String,
        @Query("lng") lng: String,
        @Query("handlingCigaretteFlg") handlingCigaretteFlg: Boolean,
        @Query("sortOrderCategory") sortOrderCategory: String,
        @Header("x-auth-token") token: String? = null,
        @Query("qrStoreNo") qrStoreNo: String? = null,
        @Query("enterStoreNo") enterStoreNo: String? = null,
        @Query("deliverySeqNo") deliverySeqNo: Int? = null,
        @Query("latLongChangeFlg") latLongChangeFlg: Boolean? = null
    ): Response<CST008ResponseModel>

    /** CST009: 配送住所一覧 */
    @GET("v1/deliveryaddresslist")
    suspend fun aPICST009(
        @Header("x-auth-token") token: String? = null,
    ): Response<CST009ResponseModel>

    /** CST010: 顔認証加入情報取得 */
    @GET("v1/cigaretteregistration")
    suspend fun aPICST010(
        @Header("x-auth-token") token: String? = null,
    ): Response<CST010ResponseModel>


    /** CST11: タバコ購入情報確認 */
    @GET("v1/aboutpurchasecigarette")
    suspend fun aPICST011(
        @Header("x-auth-token") token: String? = null,
        @Query("proostInaccessibleFlg") proostInaccessibleFlg: Boolean? = null,
        @Query("faceAuthorizeFailFlg") faceAuthorizeFailFlg: Boolean? = null,
        @Query("addressJudgementSkipFlg") addressJudgementSkipFlg: Boolean? = null
    ): Response<CST011ResponseModel>

    /** CST12: 顔認証情報取得 */
    @GET("v1/cigarettefacerecognition")
    suspend fun aPICST012(
        @Query("proostId") proostId: String,
        @Header("x-auth-token") token: String? = null,
    ): Response<CST012ResponseModel>

    /** CST013: Proostユーザーのトークン、ID確認 */
    @POST("v1/proostidtokenverification")
    suspend fun aPICST013(
        @Body request: CST013RequestModel,
        @Header("x-auth-token") token: String? = null
    ): Response<CST013ResponseModel>


    /** CST014: ログイン前の住所登録 */
    @POST("v1/beforeloginupdatedeliveryaddress")
    suspend fun aPICST014(
        @Header("x-auth-token") token: String? = null,
        @Body request: CST014RequestModel? = null
    ): Response<CST014ResponseModel>

    /** CST015: ログイン後の住所登録 */
    @POST("v1/afterloginupdatedeliveryaddress")
    suspend fun aPICST015(
        @Header("x-auth-token") token: String? = null,
        @Body request: CST015RequestModel? = null
    ): Response<CST015ResponseModel>

}
