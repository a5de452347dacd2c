/*
 * Holds the delivery-address list screen's state and derives its display flags from the
 * constructor values. The derived properties are computed once at construction, and copy() builds
 * a new instance, so they are recomputed for each new state. The add button shows when the list is
 * below registeredMaxCount, or exactly at it while some item has registDivision "1".
 * isCurrentAddressFixed builds on isCurrentAddressValid, which needs existsEnableStore and a
 * registerDivision other than "02".
 */
package jp.co.sellalix.netcvs.customer.feature.init

import jp.co.sellalix.netcvs.customer.core.model.DeliveryAddressList
import jp.co.sellalix.netcvs.customer.core.model.DeliveryListItem
import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource
import jp.co.sellalix.netcvs.customer.core.model.domain.StringResourceState

/**
 * 届け先一覧UIステートモデル
 *
 * @property strResMap Map<StringResource, String>文字列リソース
 * @property deliveryAddressList DeliveryAddressList届け先リスト情報
 * @property loginSkipSetting Booleanログインスキップ設定
 * @property registeredMaxCount Int登録可能上限数
 * @property registerDivision String? 登録区分
 * @property existsEnableStore Boolean有効店舗の有無
 * @property hideDisplayAddressButtonByApiResult Boolean使用可能ボタン非表示
 * @property shouldDisplayAddAddressButton Boolean届け先追加ボタン表示可否
 * @property workInProgressAddress List<DeliveryListItem>現在設定中配送情報リスト
 * @property isCurrentAddressValid Booleanログイン状態有効フラグ
 * @property isCurrentAddressFixed Boolean設定中届け先有効フラグ
 * @see DeliveryAddressList
 * @see DeliveryListItem
 */
data class G03ListUiState(
    override val strResMap: Map<StringResource, String>,
    val deliveryAddressList: DeliveryAddressList,
    val loginSkipSetting: Boolean,
    val registeredMaxCount: Int,
    val registerDivision: String?,
    private val existsEnableStore: Boolean
) : StringResourceState {
    companion object {
        /**
         * Placeholder state for before data arrives. With an empty list and registeredMaxCount 0,
         * the size equals the limit and no item has division "1", so the add button stays hidden.
         * existsEnableStore false also makes both address flags false.
         */
        val loading = G03ListUiState(
            strResMap = emptyMap(),
            deliveryAddressList = DeliveryAddressList(),
            loginSkipSetting = false,
            registeredMaxCount = 0,
            registerDivision = "",
            existsEnableStore = false
        )
    }

    // 上限数まで登録済みで、区分"1"の届け先がない場合に非表示
    private val hideDisplayAddressButtonByApiResult: Boolean =
        deliveryAddressList.deliveryList.size == registeredMaxCount &&
                deliveryAddressList.deliveryList.firstOrNull { it.registDivision == "1" } == null

    // 届け先追加ボタン表示可否
    val shouldDisplayAddAddressButton: Boolean =
        deliveryAddressList.deliveryList.size < registeredMaxCount + 1 && !hideDisplayAddressButtonByApiResult

    // 現在設定中配送情報リスト(現在設定中配送情報リストのみ表示)
    val workInProgressAddress: List<DeliveryListItem> =
        deliveryAddressList.deliveryListWithStoreNo.filter { it.workInProgressFlg == true }

    // ログイン状態
    val isCurrentAddressValid: Boolean =
        registerDivision != "02" && existsEnableStore

    // 設定中届け先有効フラグ
    val isCurrentAddressFixed: Boolean =
        isCurrentAddressValid  && deliveryAddressList.deliveryList.any { !it.storeNo.isNullOrEmpty() }

}
