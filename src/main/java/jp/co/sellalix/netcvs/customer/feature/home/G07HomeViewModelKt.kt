@file:JvmName("G07HomeViewModelKt")

package jp.co.sellalix.netcvs.customer.feature.home

import jp.co.sellalix.netcvs.customer.core.domain.usecase.previewG07DeliveryInfoAvailable
import jp.co.sellalix.netcvs.customer.core.domain.usecase.previewG07FeatureDataList
import jp.co.sellalix.netcvs.customer.core.model.CouponData
import jp.co.sellalix.netcvs.customer.core.model.LoadingListState
import jp.co.sellalix.netcvs.customer.core.model.LoadingState
import jp.co.sellalix.netcvs.customer.core.model.previewBoxCouponInfoList
import jp.co.sellalix.netcvs.customer.core.model.previewGoodsCategoriesShort
import jp.co.sellalix.netcvs.customer.core.model.previewGoodsRowDataDivision1
import jp.co.sellalix.netcvs.customer.core.model.previewGoodsRowDataDivision2
import jp.co.sellalix.netcvs.customer.core.model.previewGoodsRowDataDivision3
import jp.co.sellalix.netcvs.customer.core.model.previewGoodsRowDataDivision4
import jp.co.sellalix.netcvs.customer.core.model.previewGoodsRowDataDivision5
import jp.co.sellalix.netcvs.customer.core.model.previewGoodsRowDataDivision6
import jp.co.sellalix.netcvs.customer.core.model.previewGoodsRowDataDivision7List
import jp.co.sellalix.netcvs.customer.core.model.previewShelfNameList
import jp.co.sellalix.netcvs.customer.core.ui.previewStringResourceG86Map
import jp.co.sellalix.netcvs.customer.core.ui.previewStringResourceG91Map

/**
 * プレビュー用の初期ステート
 */
private val previewG07HomeUiState = G07HomeUiState(
    strResMap = previewStringResourceG07Map +
        previewStringResourceG86Map +
        previewStringResourceG91Map,
    hasInitialized = true,
    isLoggedIn = true,
    queuedDialogs = emptyList(),
    keyVisualItems = previewG07FeatureDataList,
    keyVisualItemsLoadingState = LoadingListState.Found,
    deliveryInfo = previewG07DeliveryInfoAvailable,
    deliveryInfoLoadingState = LoadingState.Complete,
    popularCategories = previewGoodsCategoriesShort,
    popularCategoriesLoadingState = LoadingListState.Found,
    sortedShelfNameList = previewShelfNameList,
    newArrivalsLoadingState = LoadingListState.Found,
    newArrivalRowData = previewGoodsRowDataDivision1,
    storeRecommendationListLoadingState = LoadingListState.Found,
    storeRecommendationRowData = previewGoodsRowDataDivision2,
    couponsLoadingState = LoadingListState.Found,
    coupons = previewBoxCouponInfoList.map { CouponData.of(it) },
    featureContentTypeDataListLoadingState = LoadingListState.Found,
    featureContentTypeDataList = previewG07FeatureDataList,
    featureShelfTypeRowDataListLoadingState = LoadingListState.Found,
    featureShelfTypeRowDataList = previewGoodsRowDataDivision7List,
    favoriteListLoadingState = LoadingListState.Found,
    favoriteGoodsRowData = previewGoodsRowDataDivision3,
    checkedGoodsListLoadingState = LoadingListState.Found,
    checkedGoodsRowData = previewGoodsRowDataDivision4,
    orderedGoodsListLoadingState = LoadingListState.Found,
    orderedGoodsRowData = previewGoodsRowDataDivision5,
    forYouRecommendationListLoadingState = LoadingListState.Found,
    forYouRecommendationRowData = previewGoodsRowDataDivision6,
    maxGoodsCount = 12,
)

/**
 * プレビュー用の初期ステートを取得します。
 */
fun getPreviewG07HomeUiState(): G07HomeUiState = previewG07HomeUiState

// region 定数

/**
 * 画面ID
 */
private const val SCREEN_ID_G07: String = "g07"

/**
 * G89表示を制御するためのキー
 */
private const val KEY_SHOW_G89 = "showG89"

/**
 * 入店アラートダイアログ表示済みを制御するためのキー
 */
private const val KEY_WORK_IN_ENTER_STORE_ALERT_DIALOG_SHOWN = "WorkInEnterStoreAlertDialogShown"

/**
 * 配送先住所変更ガイドダイアログ表示済みを制御するためのキー
 */
private const val KEY_DELIVERY_ADDRESS_CHANGE_GUIDE_DIALOG_SHOWN =
    "DeliveryAddressChangeGuideDialogShown"

// endregion
