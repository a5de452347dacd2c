@file:JvmName("G07HomeViewModelKt")

package jp.co.sellalix.netcvs.customer.feature.home

import jp.co.sellalix.netcvs.customer.core.domain.usecase.getPreviewG07DeliveryInfoAvailable
import jp.co.sellalix.netcvs.customer.core.domain.usecase.getPreviewG07FeatureDataList
import jp.co.sellalix.netcvs.customer.core.model.CouponData
import jp.co.sellalix.netcvs.customer.core.model.LoadingListState
import jp.co.sellalix.netcvs.customer.core.model.LoadingState
import jp.co.sellalix.netcvs.customer.core.model.getPreviewBoxCouponInfoList
import jp.co.sellalix.netcvs.customer.core.model.getPreviewGoodsCategoriesShort
import jp.co.sellalix.netcvs.customer.core.model.getPreviewGoodsRowDataDivision1
import jp.co.sellalix.netcvs.customer.core.model.getPreviewGoodsRowDataDivision2
import jp.co.sellalix.netcvs.customer.core.model.getPreviewGoodsRowDataDivision3
import jp.co.sellalix.netcvs.customer.core.model.getPreviewGoodsRowDataDivision4
import jp.co.sellalix.netcvs.customer.core.model.getPreviewGoodsRowDataDivision5
import jp.co.sellalix.netcvs.customer.core.model.getPreviewGoodsRowDataDivision6
import jp.co.sellalix.netcvs.customer.core.model.getPreviewGoodsRowDataDivision7List
import jp.co.sellalix.netcvs.customer.core.model.getPreviewShelfNameList
import jp.co.sellalix.netcvs.customer.core.ui.previewStringResourceG86Map
import jp.co.sellalix.netcvs.customer.core.ui.previewStringResourceG91Map

/**
 * プレビュー用の初期ステート
 */
private val previewG07HomeUiState = G07HomeUiState(
    resMap = getPreviewStringResourceG07Map() +
        previewStringResourceG86Map +
        previewStringResourceG91Map,
    isNavigating = true,
    isLoggedIn = true,
    boxCouponPreview = emptyMap(),
    featureDataList = getPreviewG07FeatureDataList(),
    featureDataListState = LoadingListState.Found,
    deliveryInfo = getPreviewG07DeliveryInfoAvailable(),
    nanacoPointInfoState = LoadingState.Complete,
    goodsCategoriesShort = getPreviewGoodsCategoriesShort(),
    shelfNameListState = LoadingListState.Found,
    nameOfShelfIdList = getPreviewShelfNameList(),
    rowData1State = LoadingListState.Found,
    rowData1 = getPreviewGoodsRowDataDivision1(),
    rowData2State = LoadingListState.Found,
    rowData2 = getPreviewGoodsRowDataDivision2(),
    couponDataListState = LoadingListState.Found,
    couponDataList = getPreviewBoxCouponInfoList().map { CouponData.of(it) },
    goodsPopupState = LoadingListState.Found,
    goodsPopupList = getPreviewG07FeatureDataList(),
    rowData7State = LoadingListState.Found,
    rowData7 = getPreviewGoodsRowDataDivision7List(),
    rowData3State = LoadingListState.Found,
    rowData3 = getPreviewGoodsRowDataDivision3(),
    rowData4State = LoadingListState.Found,
    rowData4 = getPreviewGoodsRowDataDivision4(),
    rowData5State = LoadingListState.Found,
    rowData5 = getPreviewGoodsRowDataDivision5(),
    rowData6State = LoadingListState.Found,
    rowData6 = getPreviewGoodsRowDataDivision6(),
    cartCount = 12,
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
