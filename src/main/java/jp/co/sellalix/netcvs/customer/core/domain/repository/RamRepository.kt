/*
 * Declares in-memory state that screens share: Karte shelf and screen IDs, notification and age
 * settings, purchase confirmation input, delivery and store data, navigation arguments for several
 * screens, member IDs, the transaction token and screen results. One screen writes a value through
 * an update or clear function and another reads it through the matching property. Only the
 * lifecycle data pair suspends; all other members are plain calls. Callers can save that pair
 * across activity recreation and restore it later.
 */
package jp.co.sellalix.netcvs.customer.core.domain.repository

import android.os.Bundle
import jp.co.sellalix.netcvs.customer.core.model.DeliveryListItem
import jp.co.sellalix.netcvs.customer.core.model.SortType
import jp.co.sellalix.netcvs.customer.core.model.StoreInfo
import jp.co.sellalix.netcvs.customer.core.model.domain.CategoryHierarchy
import jp.co.sellalix.netcvs.customer.core.model.ram.G06NavigationArgs
import jp.co.sellalix.netcvs.customer.core.model.ram.G13NavigationArgs
import jp.co.sellalix.netcvs.customer.core.model.ram.PurchaseConfirmScreenInputData

/**
 * RAM テーブル（永続化されないデータ保持）リポジトリインターフェイス
 *
 */
interface RamRepository {
    /**
     * Each Karte update function from here to updateKarteScreenIdForSearchNotFound sets the
     * matching property declared below.
     */
    fun updateKarteShelfIdForViewItem(value: String)
    fun updateKarteShelfIdForFavorite(value: String)
    fun updateKarteShelfIdForCart(value: String)
    fun updateKarteScreenIdForViewItem(value: String)
    fun updateKarteScreenIdForFavorite(value: String)
    fun updateKarteScreenIdForCart(value: String)
    fun updateKarteScreenIdForSearchWord(value: String)
    fun updateKarteScreenIdForSearchCategory(value: String)
    fun updateKarteScreenIdForSearchSort(value: String)
    fun updateKarteScreenIdForSearchNotFound(value: String)

    /**
     * These Karte properties are non-null Strings, so a value must exist even before any update
     * call.
     */
    val karteShelfIdForViewItem: String
    val karteShelfIdForFavorite: String
    val karteShelfIdForCart: String
    val karteScreenIdForViewItem: String
    val karteScreenIdForFavorite: String
    val karteScreenIdForCart: String
    val karteScreenIdForSearchWord: String
    val karteScreenIdForSearchCategory: String
    val karteScreenIdForSearchSort: String
    val karteScreenIdForSearchNotFound: String

    // 通知設定画面の通知設定フラグ
    val notificationSettingFlag: Boolean
    /**
     * Sets notificationSettingFlag, which is a non-null Boolean.
     */
    fun updateNotificationSettingFlag(value: Boolean)

    // 年齢確認
    val ageType: String?

    fun updateAgeType(value: String?)

    fun updatePurchaseConfirmScreenInputData(value: PurchaseConfirmScreenInputData)
    /**
     * The getter is non-null, so it still returns a value after
     * clearPurchaseConfirmScreenInputData.
     */
    val purchaseConfirmScreenInputData: PurchaseConfirmScreenInputData

    fun clearPurchaseConfirmScreenInputData()

    // G03・G04共通用配送情報
    val deliveryListItem: DeliveryListItem?
    fun updateDeliveryListItem(deliveryListItem: DeliveryListItem)
    /**
     * updateDeliveryListItem accepts only non-null values, but deliveryListItem is nullable, so
     * readers must handle null.
     */
    fun clearDeliveryListItem()
    /**
     * Takes a non-null StoreInfo, while enterStoreInfo may be null when read.
     */
    fun updateEnterStoreInfo(storeInfo: StoreInfo)
    val enterStoreInfo: StoreInfo?
    fun clearEnterStoreInfo()
    /**
     * Unlike updateEnterStoreInfo, this accepts null.
     */
    fun updateNearestStoreInfo(storeInfo: StoreInfo?)
    val nearestStoreInfo: StoreInfo?
    fun updateG03ToG04DeliveryListItem(value: DeliveryListItem)
    /**
     * Nullable and written with a non-null value through updateG03ToG04DeliveryListItem.
     */
    val g03ToG04DeliveryListItem: DeliveryListItem?
    fun clearG03ToG04DeliveryListItem()

    // G06画面の遷移引き数
    val g06NavigationArgs: G06NavigationArgs?
    fun updateG06NavigationArgs(g06NavigationArgs: G06NavigationArgs?)

    // G13
    fun updateG13NavigationArgs(g13NavigationArgs: G13NavigationArgs)
    /**
     * Non-null, so it must yield arguments even when no update call has been made.
     */
    val g13NavigationArgs: G13NavigationArgs

    /**
     * カテゴリ選択履歴保持
     */
    fun updateG13CategoryCode(categoryCode: CategoryHierarchy.Level1?)

    // G13ソート項目保持
    fun updateG13SortType(sortType: SortType?)

    // 会員情報 クリア
    fun clearMemberInfo()

    // GlobalState: 暗号化された共通メンバーID保持
    val encryptCommonMemberId: String?
    fun updateEncryptCommonMemberId(data: String?)

    // GlobalState: ハッシュ化された共通メンバーID
    val commonMemberIdHash: String?
    fun updateCommonMemberIdHash(value: String?)

    // G89ログインシーケンス間で保持するフラグ
    val g89LoginSequenceFlag: Boolean
    /**
     * Sets the flag kept across the G89 login sequence.
     */
    fun updateG89LoginSequenceFlag(value: Boolean)

    // transactionTokenを保持
    fun updateTransactionToken(transactionToken: String)
    /**
     * The update takes a non-null token, but readers must handle null.
     */
    val transactionToken: String?

    // ScreenResult: 各種画面での返却値保持
    fun updateScreenResult(result: Bundle)
    fun clearScreenResult()
    /**
     * Nullable, so readers must handle null, for example when no result has been stored.
     */
    val screenResult: Bundle?

    // Activityライフサイクルを跨いで保持するデータの取得・復元
    suspend fun getRamRepositoryActivityLifecycleData(): RamRepositoryActivityLifecycleData?
    suspend fun setRamRepositoryActivityLifecycleData(restoreData: RamRepositoryActivityLifecycleData)
}
