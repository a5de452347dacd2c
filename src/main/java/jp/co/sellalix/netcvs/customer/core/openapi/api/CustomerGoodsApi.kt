/*
 * Declares the Retrofit client contract for the goods endpoints: favorite updates, order history,
 * categories, shelf, recommendations, category and keyword listings, fairs, item detail, messages,
 * home display, suggestions and delivery info. Retrofit generates the implementation, and each
 * suspend method becomes one HTTP call whose relative path resolves against the base URL of the
 * Retrofit instance that creates it. Each method returns the raw Response, so a non-2xx status
 * comes back as an unsuccessful Response rather than an exception, and callers must check
 * isSuccessful before reading body(). Each method takes an optional x-auth-token header, which
 * Retrofit leaves out of the request when the value is null.
 */
package jp.co.sellalix.netcvs.customer.core.openapi.api

import jp.co.sellalix.netcvs.customer.core.openapi.response.CategoryListModel
import jp.co.sellalix.netcvs.customer.core.openapi.response.CigaretteMessageModel
import jp.co.sellalix.netcvs.customer.core.openapi.response.DeliveryInfoResponseModel
import jp.co.sellalix.netcvs.customer.core.openapi.response.FairInfoListModel
import jp.co.sellalix.netcvs.customer.core.openapi.response.FavoriteGoodsListResponseModel
import jp.co.sellalix.netcvs.customer.core.openapi.response.FavoriteInfoUpdateRequestModel
import jp.co.sellalix.netcvs.customer.core.openapi.response.GetGoodsDetailResponseModel
import jp.co.sellalix.netcvs.customer.core.openapi.response.GetGoodsListForCategorySearchResponseModel
import jp.co.sellalix.netcvs.customer.core.openapi.response.GetGoodsListResponseModel
import jp.co.sellalix.netcvs.customer.core.openapi.response.GetHomeDisplayInfoResponseModel
import jp.co.sellalix.netcvs.customer.core.openapi.response.GetShelfInfoResponseModel
import jp.co.sellalix.netcvs.customer.core.openapi.response.GetSuggestInfoResponseModel
import jp.co.sellalix.netcvs.customer.core.openapi.response.InternalServerErrorModel
import jp.co.sellalix.netcvs.customer.core.openapi.response.LiquorMessageListModel
import jp.co.sellalix.netcvs.customer.core.openapi.response.OrderHistoryGoodsInfoResponseModel
import jp.co.sellalix.netcvs.customer.core.openapi.response.RecommendResponseModel

import retrofit2.Response

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface CustomerGoodsApi {
    /**
     * This is the only POST in this interface, and the request model is turned into the request
     * body by the converter registered on the Retrofit instance.
     */
    @POST(value = "v1/goods/updatefavorite")
    suspend fun v1GoodsUpdatefavoritePost(
        @Header(value = "x-auth-token") xAuthToken: String? = null,
        @Body favoriteInfoUpdateRequestModel: FavoriteInfoUpdateRequestModel? = null,
    ): Response<InternalServerErrorModel>

    @GET(value = "v1/goods/orderhistory")
    suspend fun getOrderHistoryGoodsInfoList(
        @Header(value = "x-auth-token") xAuthToken: String? = null,
    ): Response<OrderHistoryGoodsInfoResponseModel>

    @GET(value = "v1/goods/category")
    suspend fun getCategoryList(
        @Header(value = "x-auth-token") xAuthToken: String? = null,
    ): Response<CategoryListModel>

    @GET(value = "v1/goods/shelf")
    suspend fun getShelfInfo(
        @Header(value = "x-auth-token") xAuthToken: String? = null,
    ): Response<GetShelfInfoResponseModel>

    /**
     * recType is required. goodsCdList is a single query string, so the caller must join several
     * codes before passing them. When goodsCdList is null, the parameter is left out of the URL
     * entirely.
     */
    @GET(value = "v1/goods/recommend")
    suspend fun getRecommendList(
        @Query(value = "recType") recType: String,
        @Header(value = "x-auth-token") xAuthToken: String? = null,
        @Query(value = "goodsCdList") goodsCdList: String? = null,
    ): Response<RecommendResponseModel>

    /**
     * All three queries are required and sent as given. The two list parameters are plain strings,
     * so the caller must build any multi-value encoding before calling.
     */
    @GET(value = "v1/goods/list/category")
    suspend fun getCategoryGoodsList(
        @Query(value = "categoryCodeList") categoryCodeList: String,
        @Query(value = "categoryHierarchyDivList") categoryHierarchyDivList: String,
        @Query(value = "sort") sort: String,
        @Header(value = "x-auth-token") xAuthToken: String? = null,
    ): Response<GetGoodsListForCategorySearchResponseModel>

    @GET(value = "v1/goods/fair")
    suspend fun getFairInfo(
        @Query(value = "displayCategory") displayCategory: String,
        @Header(value = "x-auth-token") xAuthToken: String? = null,
    ): Response<FairInfoListModel>

    /**
     * goodsCd is required, and Retrofit URL-encodes it into the query string.
     */
    @GET(value = "v1/goods/detail")
    suspend fun getGoodsDetail(
        @Query(value = "goodsCd") goodsCd: String,
        @Header(value = "x-auth-token") xAuthToken: String? = null,
    ): Response<GetGoodsDetailResponseModel>

    @GET(value = "v1/goods/message/cigarette")
    suspend fun getCigaretteMessage(
        @Header(value = "x-auth-token") xAuthToken: String? = null,
    ): Response<CigaretteMessageModel>

    @GET(value = "v1/goods/message/liquor")
    suspend fun getLiquorMessageInfo(
        @Header(value = "x-auth-token") xAuthToken: String? = null,
    ): Response<LiquorMessageListModel>

    @GET(value = "v1/goods/favorite")
    suspend fun getFavoriteGoodsList(
        @Query(value = "screenId") screenId: String,
        @Header(value = "x-auth-token") xAuthToken: String? = null,
    ): Response<FavoriteGoodsListResponseModel>

    @GET(value = "v1/goods/homedisplay")
    suspend fun getHomeDisplayInfo(
        @Header(value = "x-auth-token") xAuthToken: String? = null,
    ): Response<GetHomeDisplayInfoResponseModel>

    /**
     * keyword is always sent, and responseId is appended only when it is non-null.
     */
    @GET(value = "v1/goods/suggest")
    suspend fun getSuggestInfo(
        @Query(value = "keyword") keyword: String,
        @Header(value = "x-auth-token") xAuthToken: String? = null,
        @Query(value = "responseId") responseId: String? = null,
    ): Response<GetSuggestInfoResponseModel>

    /**
     * screenId, segment and sort are always sent. keyword, goodsCdList, offset and responseId are
     * nullable, and Retrofit drops each one that is null, so one method covers several listing
     * variants. For example, offset = 20 adds offset=20 to the query, while offset = null adds
     * nothing.
     */
    @GET(value = "v1/goods/list")
    suspend fun getGoodsList(
        @Query(value = "screenId") screenId: String,
        @Query(value = "segment") segment: String,
        @Query(value = "sort") sort: String,
        @Header(value = "x-auth-token") xAuthToken: String? = null,
        @Query(value = "keyword") keyword: String? = null,
        @Query(value = "goodsCdList") goodsCdList: String? = null,
        @Query(value = "offset") offset: Int? = null,
        @Query(value = "responseId") responseId: String? = null,
    ): Response<GetGoodsListResponseModel>

    @GET(value = "v1/goods/delivery")
    suspend fun getDeliveryInfo(
        @Header(value = "x-auth-token") xAuthToken: String? = null,
    ): Response<DeliveryInfoResponseModel>
}
