/*
 * Holds one immutable snapshot of everything the home screen shows: localized strings, login
 * status, queued dialogs, and a set of content sections. Most sections pair their data with a
 * separate LoadingListState or LoadingState, so each section can be loading, loaded or failed on
 * its own. Because this is a data class, updates are made with copy(), and equality compares every
 * field. The companion object supplies the starting value from which later states are derived.
 */
package jp.co.sellalix.netcvs.customer.feature.home

import jp.co.sellalix.netcvs.customer.core.domain.usecase.G07DeliveryInfo
import jp.co.sellalix.netcvs.customer.core.domain.usecase.G07FeatureData
import jp.co.sellalix.netcvs.customer.core.model.CouponData
import jp.co.sellalix.netcvs.customer.core.model.G07HomeShelfId
import jp.co.sellalix.netcvs.customer.core.model.GoodsCategory
import jp.co.sellalix.netcvs.customer.core.model.GoodsRowData
import jp.co.sellalix.netcvs.customer.core.model.LoadingListState
import jp.co.sellalix.netcvs.customer.core.model.LoadingState
import jp.co.sellalix.netcvs.customer.core.model.NanacoPointInfo
import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource
import jp.co.sellalix.netcvs.customer.core.model.domain.StringResourceState

/**
 * strResMap fulfils the StringResourceState contract. isLoggedIn and deliveryInfo are nullable, so
 * readers must handle null before login status or delivery details are set. nanacoPointInfo is the
 * only field with a default, so constructors such as loading may omit it and get
 * NanacoPointInfo().
 */
data class G07HomeUiState(
    override val strResMap: Map<StringResource, String>,
    val isLoggedIn: Boolean?,
    val hasInitialized: Boolean,
    val queuedDialogs: List<G07HomeUiEvent.Dialog>,
    val keyVisualItems: List<G07FeatureData>,
    val keyVisualItemsLoadingState: LoadingListState,
    val nanacoPointInfo: NanacoPointInfo = NanacoPointInfo(),
    val deliveryInfo: G07DeliveryInfo?,
    val deliveryInfoLoadingState: LoadingState,
    val popularCategories: List<GoodsCategory>,
    val popularCategoriesLoadingState: LoadingListState,
    val sortedShelfNameList: List<G07HomeShelfId>,
    val newArrivalRowData: GoodsRowData,
    val newArrivalsLoadingState: LoadingListState,
    val storeRecommendationRowData: GoodsRowData,
    val storeRecommendationListLoadingState: LoadingListState,
    val coupons: List<CouponData>,
    val couponsLoadingState: LoadingListState,
    val featureContentTypeDataList: List<G07FeatureData>,
    val featureContentTypeDataListLoadingState: LoadingListState,
    val featureShelfTypeRowDataList: List<GoodsRowData>,
    val featureShelfTypeRowDataListLoadingState: LoadingListState,
    val favoriteGoodsRowData: GoodsRowData,
    val favoriteListLoadingState: LoadingListState,
    val checkedGoodsRowData: GoodsRowData,
    val checkedGoodsListLoadingState: LoadingListState,
    val orderedGoodsRowData: GoodsRowData,
    val orderedGoodsListLoadingState: LoadingListState,
    val forYouRecommendationRowData: GoodsRowData,
    val forYouRecommendationListLoadingState: LoadingListState,
    val maxGoodsCount: Int,
) : StringResourceState {
    // There is only one shared loading instance, which is fine because every field is read-only.
    companion object {
        /**
         * Starts every section as empty lists or GoodsRowData.empty() with a Loading state,
         * hasInitialized false and no queued dialogs. This lets the screen render placeholders
         * before any data arrives. maxGoodsCount is fixed at 12 here, and states copied from this
         * value keep 12 unless the copy sets it.
         */
        val loading = G07HomeUiState(
            strResMap = emptyMap(),
            isLoggedIn = null,
            hasInitialized = false,
            queuedDialogs = listOf(),
            keyVisualItems = listOf(),
            keyVisualItemsLoadingState = LoadingListState.Loading,
            deliveryInfo = null,
            deliveryInfoLoadingState = LoadingState.Loading,
            popularCategories = listOf(),
            popularCategoriesLoadingState = LoadingListState.Loading,
            sortedShelfNameList = listOf(),
            newArrivalRowData = GoodsRowData.empty(),
            newArrivalsLoadingState = LoadingListState.Loading,
            storeRecommendationRowData = GoodsRowData.empty(),
            storeRecommendationListLoadingState = LoadingListState.Loading,
            coupons = listOf(),
            couponsLoadingState = LoadingListState.Loading,
            featureContentTypeDataList = listOf(),
            featureContentTypeDataListLoadingState = LoadingListState.Loading,
            featureShelfTypeRowDataList = listOf(),
            featureShelfTypeRowDataListLoadingState = LoadingListState.Loading,
            favoriteGoodsRowData = GoodsRowData.empty(),
            favoriteListLoadingState = LoadingListState.Loading,
            checkedGoodsRowData = GoodsRowData.empty(),
            checkedGoodsListLoadingState = LoadingListState.Loading,
            orderedGoodsRowData = GoodsRowData.empty(),
            orderedGoodsListLoadingState = LoadingListState.Loading,
            forYouRecommendationRowData = GoodsRowData.empty(),
            forYouRecommendationListLoadingState = LoadingListState.Loading,
            maxGoodsCount = 12,
        )
    }
}
