/*
 * Holds per-session values in memory for the customer app: member identifiers, the selected
 * delivery list item and stores, purchase confirmation input, navigation arguments for several
 * screens, and screen and shelf id strings grouped under a karte prefix. Callers read values
 * through read-only properties, each backed by a private var that changes only through the update,
 * clear and restore methods below. getRamRepositoryActivityLifecycleData and
 * setRamRepositoryActivityLifecycleData copy most of this state into a
 * RamRepositoryActivityLifecycleData and back, so it can be saved and later put back. Most
 * mutators also write a debug log line through Timber with the RAM確認 prefix.
 */
package jp.co.sellalix.netcvs.customer.core.repository

import android.os.Bundle
import jp.co.sellalix.netcvs.customer.core.domain.repository.RamRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.RamRepositoryActivityLifecycleData
import jp.co.sellalix.netcvs.customer.core.model.DeliveryListItem
import jp.co.sellalix.netcvs.customer.core.model.SortType
import jp.co.sellalix.netcvs.customer.core.model.StoreInfo
import jp.co.sellalix.netcvs.customer.core.model.domain.CategoryHierarchy
import jp.co.sellalix.netcvs.customer.core.model.ram.G06NavigationArgs
import jp.co.sellalix.netcvs.customer.core.model.ram.G13NavigationArgs
import jp.co.sellalix.netcvs.customer.core.model.ram.PurchaseConfirmScreenInputData
import timber.log.Timber as Logger

/**
 * Each public val only returns its private backing var, so outside code cannot assign state
 * directly and must go through the RamRepository methods.
 */
class DefaultRamRepository : RamRepository {

    override val ageType: String?
        get() = _ageType
    /**
     * Null until updateAgeType is called; it is put back from a snapshot only when the snapshot's
     * value is non-null.
     */
    private var _ageType: String? = null

    override val commonMemberIdHash: String?
        get() = _commonMemberIdHash
    private var _commonMemberIdHash: String? = null

    override val deliveryListItem: DeliveryListItem?
        get() = _deliveryListItem
    private var _deliveryListItem: DeliveryListItem? = null

    override val g03ToG04DeliveryListItem: DeliveryListItem?
        get() = _g03ToG04DeliveryListItem
    private var _g03ToG04DeliveryListItem: DeliveryListItem? = null

    override val enterStoreInfo: StoreInfo?
        get() = _enterStoreInfo
    private var _enterStoreInfo: StoreInfo? = null

    override val nearestStoreInfo: StoreInfo?
        get() = _nearestStoreInfo
    private var _nearestStoreInfo: StoreInfo? = null

    /**
     * The screen result Bundle and the login sequence flag are not part of the lifecycle snapshot,
     * so they keep their current values across a get/set round trip and are not refilled by
     * setRamRepositoryActivityLifecycleData.
     */
    override val screenResult: Bundle?
        get() = _screenResult
    private var _screenResult: Bundle? = null

    override val purchaseConfirmScreenInputData: PurchaseConfirmScreenInputData
        get() = _purchaseConfirmScreenInputData
    /**
     * Never null: it starts as a default-constructed instance, and clearing replaces it with a new
     * instance rather than setting null.
     */
    private var _purchaseConfirmScreenInputData = PurchaseConfirmScreenInputData()

    override val g06NavigationArgs: G06NavigationArgs?
        get() = _g06NavigationArgs
    private var _g06NavigationArgs: G06NavigationArgs? = null

    override val g89LoginSequenceFlag: Boolean
        get() = _g89LoginSequenceFlag
    /**
     * Starts false and changes only through updateG89LoginSequenceFlag.
     */
    private var _g89LoginSequenceFlag: Boolean = false

    override val g13NavigationArgs: G13NavigationArgs
        get() = _g13NavigationArgs
    /**
     * Starts with onClickG07TopCategoryFlag false; the category and sort helpers below keep this
     * flag while replacing one other field.
     */
    private var _g13NavigationArgs: G13NavigationArgs = G13NavigationArgs(onClickG07TopCategoryFlag = false)

    override val karteScreenIdForViewItem: String
        get() = _karteScreenIdForViewItem
    /**
     * The karte id strings all start empty rather than null, so readers get "" until an update or
     * a restore sets them.
     */
    private var _karteScreenIdForViewItem: String = ""

    override val karteShelfIdForViewItem: String
        get() = _karteShelfIdForViewItem
    private var _karteShelfIdForViewItem: String = ""

    override val karteScreenIdForCart: String
        get() = _karteScreenIdForCart
    private var _karteScreenIdForCart: String = ""

    override val karteShelfIdForCart: String
        get() = _karteShelfIdForCart
    private var _karteShelfIdForCart: String = ""

    override val karteScreenIdForFavorite: String
        get() = _karteScreenIdForFavorite
    private var _karteScreenIdForFavorite: String = ""

    override val karteShelfIdForFavorite: String
        get() = _karteShelfIdForFavorite
    private var _karteShelfIdForFavorite: String = ""

    override val karteScreenIdForSearchWord: String
        get() = _karteScreenIdForSearchWord
    private var _karteScreenIdForSearchWord: String = ""

    override val karteScreenIdForSearchSort: String
        get() = _karteScreenIdForSearchSort
    private var _karteScreenIdForSearchSort: String = ""

    override val karteScreenIdForSearchNotFound: String
        get() = _karteScreenIdForSearchNotFound
    private var _karteScreenIdForSearchNotFound: String = ""

    override val karteScreenIdForSearchCategory: String
        get() = _karteScreenIdForSearchCategory
    private var _karteScreenIdForSearchCategory: String = ""

    override val transactionToken: String?
        get() = _transactionToken
    /**
     * Starts as an empty string, unlike the other nullable member values, which start as null.
     */
    private var _transactionToken: String? = ""

    override val encryptCommonMemberId: String?
        get() = _encryptCommonMemberId
    private var _encryptCommonMemberId: String? = null

    override val notificationSettingFlag: Boolean
        get() = _notificationSettingFlag
    /**
     * Starts true and, unlike the other snapshot fields, is always overwritten on restore.
     */
    private var _notificationSettingFlag: Boolean = true

    override fun clearDeliveryListItem() {
        _deliveryListItem = null
        Logger.d("RAM確認 clearDeliveryListItem is called")
    }

    override fun clearEnterStoreInfo() {
        _enterStoreInfo = null
        Logger.d("RAM確認 clearEnterStoreInfo is called")
    }

    /**
     * Clears the item without writing a log line, the same as updateG03ToG04DeliveryListItem.
     */
    override fun clearG03ToG04DeliveryListItem() {
        _g03ToG04DeliveryListItem = null
    }

    /**
     * Only the member id hash is cleared; ageType and encryptCommonMemberId keep their values.
     */
    override fun clearMemberInfo() {
        _commonMemberIdHash = null
        Logger.d("RAM確認 clearMemberInfo is called")
    }

    /**
     * Builds a new instance with twelve positional arguments, all null except the tenth, which is
     * false; any constructor defaults are not used here.
     */
    override fun clearPurchaseConfirmScreenInputData() {
        _purchaseConfirmScreenInputData = PurchaseConfirmScreenInputData(
            null, null, null, null, null, null, null, null, null, false, null, null
        )
        Logger.d("RAM確認 clearPurchaseConfirmScreenInputData is called")
    }

    override fun clearScreenResult() {
        _screenResult = null
        Logger.d("RAM確認 clearScreenResult is called")
    }

    /**
     * Returns a snapshot of 22 fields read at call time; screenResult and g89LoginSequenceFlag are
     * left out. Non-null fields such as purchaseConfirmScreenInputData are passed as the same
     * object references.
     */
    override suspend fun getRamRepositoryActivityLifecycleData(): RamRepositoryActivityLifecycleData {
        return RamRepositoryActivityLifecycleData(
            karteScreenIdForViewItem = _karteScreenIdForViewItem,
            karteShelfIdForViewItem = _karteShelfIdForViewItem,
            karteScreenIdForCart = _karteScreenIdForCart,
            karteShelfIdForCart = _karteShelfIdForCart,
            karteScreenIdForFavorite = _karteScreenIdForFavorite,
            karteShelfIdForFavorite = _karteShelfIdForFavorite,
            karteScreenIdForSearchWord = _karteScreenIdForSearchWord,
            karteScreenIdForSearchSort = _karteScreenIdForSearchSort,
            karteScreenIdForSearchNotFound = _karteScreenIdForSearchNotFound,
            karteScreenIdForSearchCategory = _karteScreenIdForSearchCategory,
            deliveryListItem = _deliveryListItem,
            enterStoreInfo = _enterStoreInfo,
            nearestStoreInfo = _nearestStoreInfo,
            ageType = _ageType,
            commonMemberIdHash = _commonMemberIdHash,
            transactionToken = _transactionToken,
            g06NavigationArgs = _g06NavigationArgs,
            purchaseConfirmScreenInputData = _purchaseConfirmScreenInputData,
            g13NavigationArgs = _g13NavigationArgs,
            g03ToG04DeliveryListItem = _g03ToG04DeliveryListItem,
            encryptCommonMemberId = _encryptCommonMemberId,
            notificationSettingFlag = _notificationSettingFlag
        )
    }

    /**
     * Copies snapshot values back field by field, skipping nulls: if restoreData.ageType is null
     * and the current ageType is "A", it stays "A". Because of this, a restore cannot reset a
     * field to null, and fields missing from the snapshot keep whatever value they hold now.
     */
    override suspend fun setRamRepositoryActivityLifecycleData(restoreData: RamRepositoryActivityLifecycleData) {
        restoreData.karteScreenIdForViewItem?.let { _karteScreenIdForViewItem = it }
        restoreData.karteShelfIdForViewItem?.let { _karteShelfIdForViewItem = it }
        restoreData.karteScreenIdForCart?.let { _karteScreenIdForCart = it }
        restoreData.karteShelfIdForCart?.let { _karteShelfIdForCart = it }
        restoreData.karteScreenIdForFavorite?.let { _karteScreenIdForFavorite = it }
        restoreData.karteShelfIdForFavorite?.let { _karteShelfIdForFavorite = it }
        restoreData.karteScreenIdForSearchWord?.let { _karteScreenIdForSearchWord = it }
        restoreData.karteScreenIdForSearchSort?.let { _karteScreenIdForSearchSort = it }
        restoreData.karteScreenIdForSearchNotFound?.let { _karteScreenIdForSearchNotFound = it }
        restoreData.karteScreenIdForSearchCategory?.let { _karteScreenIdForSearchCategory = it }
        restoreData.deliveryListItem?.let { _deliveryListItem = it }
        restoreData.enterStoreInfo?.let { _enterStoreInfo = it }
        restoreData.nearestStoreInfo?.let { _nearestStoreInfo = it }
        restoreData.ageType?.let { _ageType = it }
        restoreData.commonMemberIdHash?.let { _commonMemberIdHash = it }
        // A null token in the snapshot leaves the current token, which may still be the initial
        // empty string.
        restoreData.transactionToken?.let { _transactionToken = it }
        restoreData.g06NavigationArgs?.let { _g06NavigationArgs = it }
        restoreData.purchaseConfirmScreenInputData?.let { _purchaseConfirmScreenInputData = it }
        restoreData.g13NavigationArgs?.let { _g13NavigationArgs = it }
        restoreData.g03ToG04DeliveryListItem?.let { _g03ToG04DeliveryListItem = it }
        restoreData.encryptCommonMemberId?.let { _encryptCommonMemberId = it }
        // This flag is a plain Boolean in the snapshot, so it is assigned unconditionally, with no
        // null check.
        _notificationSettingFlag = restoreData.notificationSettingFlag
    }

    override fun updateAgeType(value: String?) {
        _ageType = value
        Logger.d("RAM確認 updateAgeType is $value")
    }

    override fun updateCommonMemberIdHash(value: String?) {
        _commonMemberIdHash = value
        Logger.d("RAM確認 updateCommonMemberIdHash is $value")
    }

    override fun updateDeliveryListItem(deliveryListItem: DeliveryListItem) {
        _deliveryListItem = deliveryListItem
        Logger.d("RAM確認 updateDeliveryListItem is $deliveryListItem")
    }

    /**
     * Takes a non-null StoreInfo; only clearEnterStoreInfo or a direct restore can change it
     * again, and only clearEnterStoreInfo can set it to null.
     */
    override fun updateEnterStoreInfo(storeInfo: StoreInfo) {
        _enterStoreInfo = storeInfo
        Logger.d("RAM確認 updateEnterStoreInfo is $storeInfo")
    }

    override fun updateG03ToG04DeliveryListItem(value: DeliveryListItem) {
        _g03ToG04DeliveryListItem = value
    }

    /**
     * Takes a nullable StoreInfo, so passing null here is how the nearest store gets unset; no
     * clear method exists for it.
     */
    override fun updateNearestStoreInfo(storeInfo: StoreInfo?) {
        _nearestStoreInfo = storeInfo
        Logger.d("RAM確認 updateNearestStoreInfo is $storeInfo")
    }

    override fun updatePurchaseConfirmScreenInputData(value: PurchaseConfirmScreenInputData) {
        _purchaseConfirmScreenInputData = value
        Logger.d("RAM確認 updatePurchaseConfirmScreenInputData is $value")
    }

    override fun updateScreenResult(result: Bundle) {
        _screenResult = result
        Logger.d("RAM確認 updateScreenResult is $result")
    }

    override fun updateG06NavigationArgs(g06NavigationArgs: G06NavigationArgs?) {
        _g06NavigationArgs = g06NavigationArgs
        Logger.d("RAM確認 updateG06NavigationArgs is $g06NavigationArgs")
    }

    /**
     * The log text says updateLoginSequence, which differs from the method name.
     */
    override fun updateG89LoginSequenceFlag(value: Boolean) {
        _g89LoginSequenceFlag = value
        Logger.d("RAM確認 updateLoginSequence is $value")
    }

    /**
     * Builds a new G13NavigationArgs that keeps the current flag and sort type and replaces only
     * the category. For example, with current args (true, X, S), passing Y gives (true, Y, S). The
     * change goes through updateG13NavigationArgs, so two log lines are written.
     */
    override fun updateG13CategoryCode(categoryCode: CategoryHierarchy.Level1?) {
        updateG13NavigationArgs(
            g13NavigationArgs = G13NavigationArgs(
                onClickG07TopCategoryFlag = _g13NavigationArgs.onClickG07TopCategoryFlag,
                g13CategoryCode = categoryCode,
                g13SortType = _g13NavigationArgs.g13SortType
            )
        )
        Logger.d("RAM確認 updateG13CategoryCode is $categoryCode")
    }

    /**
     * Mirrors updateG13CategoryCode: it keeps the flag and category and swaps in the new sort
     * type. For example, with (false, X, S), passing T gives (false, X, T). A null sortType is
     * stored as null.
     */
    override fun updateG13SortType(sortType: SortType?) {
        updateG13NavigationArgs(
            g13NavigationArgs = G13NavigationArgs(
                onClickG07TopCategoryFlag = _g13NavigationArgs.onClickG07TopCategoryFlag,
                g13CategoryCode = _g13NavigationArgs.g13CategoryCode,
                g13SortType = sortType
            )
        )
        Logger.d("RAM確認 updateG13SortType is $sortType")
    }

    /**
     * Replaces the whole args object; the two helpers above depend on this method to do the actual
     * store.
     */
    override fun updateG13NavigationArgs(g13NavigationArgs: G13NavigationArgs) {
        _g13NavigationArgs = g13NavigationArgs
        Logger.d("RAM確認 updateG13NavigationArgs is $g13NavigationArgs")
    }

    override fun updateKarteScreenIdForViewItem(value: String) {
        _karteScreenIdForViewItem = value
        Logger.d("RAM確認 updateKarteScreenIdForViewItem is $value")
    }

    override fun updateKarteShelfIdForViewItem(value: String) {
        _karteShelfIdForViewItem = value
        Logger.d("RAM確認 updateKarteShelfIdForViewItem is $value")
    }

    override fun updateKarteScreenIdForCart(value: String) {
        _karteScreenIdForCart = value
        Logger.d("RAM確認 updateKarteScreenIdForCart is $value")
    }

    override fun updateKarteShelfIdForCart(value: String) {
        _karteShelfIdForCart = value
        Logger.d("RAM確認 updateKarteShelfIdForCart is $value")
    }

    override fun updateKarteScreenIdForFavorite(value: String) {
        _karteScreenIdForFavorite = value
        Logger.d("RAM確認 updateKarteScreenIdForFavorite is $value")
    }

    override fun updateKarteShelfIdForFavorite(value: String) {
        _karteShelfIdForFavorite = value
        Logger.d("RAM確認 updateKarteShelfIdForFavorite is $value")
    }

    override fun updateKarteScreenIdForSearchWord(value: String) {
        _karteScreenIdForSearchWord = value
        Logger.d("RAM確認 updateKarteScreenIdForSearchWord is $value")
    }

    override fun updateKarteScreenIdForSearchSort(value: String) {
        _karteScreenIdForSearchSort = value
        Logger.d("RAM確認 updateKarteScreenIdForSearchSort is $value")
    }

    override fun updateKarteScreenIdForSearchNotFound(value: String) {
        _karteScreenIdForSearchNotFound = value
        Logger.d("RAM確認 updateKarteScreenIdForSearchNotFound is $value")
    }

    override fun updateKarteScreenIdForSearchCategory(value: String) {
        _karteScreenIdForSearchCategory = value
        Logger.d("RAM確認 updateKarteScreenIdForSearchCategory is $value")
    }

    /**
     * Stores the given token, including an empty string. Only its emptiness is logged, as "empty"
     * or "set".
     */
    override fun updateTransactionToken(transactionToken: String) {
        _transactionToken = transactionToken
        // The token itself is kept out of the log
        Logger.d("RAM確認 updateTransactionToken is ${if (transactionToken.isEmpty()) "empty" else "set"}")
    }

    override fun updateEncryptCommonMemberId(data: String?) {
        _encryptCommonMemberId = data
        // Unlike the token, this value is written to the log as it is.
        Logger.d("RAM確認 updateEncryptCommonMemberId is $data")
    }

    override fun updateNotificationSettingFlag(value: Boolean) {
        _notificationSettingFlag = value
        Logger.d("RAM確認 updateNotificationSettingFlag is $value")
    }
}
