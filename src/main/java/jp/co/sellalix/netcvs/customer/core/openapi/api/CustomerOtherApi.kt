package jp.co.sellalix.netcvs.customer.core.openapi.api

import jp.co.sellalix.netcvs.customer.core.openapi.response.AppVersionModel
import jp.co.sellalix.netcvs.customer.core.openapi.response.DisplayCartCountModel
import jp.co.sellalix.netcvs.customer.core.openapi.response.GeneralMessageModel
import jp.co.sellalix.netcvs.customer.core.openapi.response.OrderSituationListModel
import jp.co.sellalix.netcvs.customer.core.openapi.response.ReplaceStringListModel
import jp.co.sellalix.netcvs.customer.core.openapi.response.SelectCodesResponseModel
import jp.co.sellalix.netcvs.customer.core.openapi.response.UpdateFcmTokenModel
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * API通信する実装に必要な内部API定義
 */
interface CustomerOtherApi {
    /** 注文状況一覧 */
    @GET("v1/ordersituationlist")
    suspend fun getOrderSituation(
        @Header("x-auth-token") token: String? = null,
    ): Response<OrderSituationListModel>

    /** カート内商品数取得 */
    @GET("v1/cartnumber")
    suspend fun getDisplayCartCount(
        @Header("x-auth-token") token: String? = null,
    ): Response<DisplayCartCountModel>

    /** 設定値取得 */
    @GET("v1/settingvalue")
    suspend fun getSettingValues(): Response<SelectCodesResponseModel>

    /** FCMトークン更新 */
    @POST("v1/updatefcmtoken")
    suspend fun updateFcmToken(
        @Body request: UpdateFcmTokenModel,
        @Header("x-auth-token") token: String? = null,
    ): Response<Unit>

    /** アプリバージョン確認 */
    @GET("v1/applicationversion")
    suspend fun checkAppVersion(
        @Query("appName") appName: String,
        @Query("appVersion") appVersion: String,
    ): Response<AppVersionModel>

    /** 置換文字列取得 */
    @GET("v1/replacementstring")
    suspend fun getReplaceString(): Response<ReplaceStringListModel>

    /** 汎用お知らせ情報 */
    @GET("v1/generalmessage")
    suspend fun getGeneralMessage(
        @Query("patternId") patternId: String,
        @Header("x-auth-token") token: String? = null,
    ): Response<GeneralMessageModel>
}
