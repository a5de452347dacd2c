/*
 * Keeps repository state in plain in-memory fields so tests can run without real storage. Each
 * read-only property returns its backing field, each update method overwrites that field, and the
 * clear methods reset selected fields. The G13 navigation args change only through
 * updateG13NavigationArgs, and the category and sort updaters rebuild the whole value from the
 * current one. getRamRepositoryActivityLifecycleData copies most fields out to a
 * RamRepositoryActivityLifecycleData, and setRamRepositoryActivityLifecycleData merges such an
 * object back in, so a test can take a snapshot and later restore it.
 */
package jp.co.sellalix.netcvs.customer.core.domain.repository.test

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

/**
 * [RamRepository] のテスト用実装。
 *
 * 値はインメモリ上のフィールドに保持し、インターフェースの関数のみ公開する。
 * 取得系関数については単なるフィールドアクセサで実装されている。
 */
internal class TestRamRepository : RamRepository {
    /**
     * Nullable fields start as null and stay null until an update method sets them.
     */
    private var _ageType: String? = null
    private var _commonMemberIdHash: String? = null
    private var _deliveryListItem: DeliveryListItem? = null
    private var _encryptCommonMemberId: String? = null
    private var _enterStoreInfo: StoreInfo? = null
    private var _g03ToG04DeliveryListItem: DeliveryListItem? = null
    private var _g06NavigationArgs: G06NavigationArgs? = null
    /**
     * Neither copied by the snapshot nor touched by restore, so it keeps its value across a
     * lifecycle round trip; only updateG89LoginSequenceFlag changes it.
     */
    private var _g89LoginSequenceFlag: Boolean = false
    private var _nearestStoreInfo: StoreInfo? = null
    /**
     * Also outside the lifecycle snapshot; only updateScreenResult and clearScreenResult change
     * it.
     */
    private var _screenResult: Bundle? = null
    /**
     * The ten karte id fields are non-null and start empty, so their getters never return null,
     * and restore overwrites them only with non-null values.
     */
    private var _karteScreenIdForViewItem: String = ""
    private var _karteShelfIdForViewItem: String = ""
    private var _karteScreenIdForCart: String = ""
    private var _karteShelfIdForCart: String = ""
    private var _karteScreenIdForFavorite: String = ""
    private var _karteShelfIdForFavorite: String = ""
    private var _karteScreenIdForSearchWord: String = ""
    private var _karteScreenIdForSearchSort: String = ""
    private var _karteScreenIdForSearchNotFound: String = ""
    private var _karteScreenIdForSearchCategory: String = ""
    /**
     * Starts as an empty string rather than null, unlike the other nullable fields; no method in
     * this class assigns null to it, so its nullable getter never yields null here.
     */
    private var _transactionToken: String? = ""
    /**
     * Starts from the no-argument constructor, while clearPurchaseConfirmScreenInputData passes
     * explicit arguments instead.
     */
    private var _purchaseConfirmScreenInputData: PurchaseConfirmScreenInputData = PurchaseConfirmScreenInputData()
    /**
     * Built from a single positional false; later updates replace the whole object rather than
     * mutating it.
     */
    private var _g13NavigationArgs: G13NavigationArgs = G13NavigationArgs(false)
    /**
     * Defaults to true, unlike the login flag, and restore always assigns it even when other
     * entries in the restore data are null.
     */
    private var _notificationSettingFlag: Boolean = true

    /**
     * Resets only the member id hash; ageType and encryptCommonMemberId keep their values.
     */
    override fun clearMemberInfo() {
        _commonMemberIdHash = null
    }

    override fun clearDeliveryListItem() {
        _deliveryListItem = null
    }

    override fun clearEnterStoreInfo() {
        _enterStoreInfo = null
    }

    override fun clearG03ToG04DeliveryListItem() {
        _g03ToG04DeliveryListItem = null
    }

    /**
     * Replaces the value with one built from twelve explicit arguments, all null except a single
     * false, rather than reusing the no-argument form used at construction.
     */
    override fun clearPurchaseConfirmScreenInputData() {
        _purchaseConfirmScreenInputData = PurchaseConfirmScreenInputData(
            null, null, null, null, null, null, null, null, null, false, null, null
        )
    }

    override fun clearScreenResult() {
        _screenResult = null
    }

    override val ageType: String?
        get() = _ageType
    override val commonMemberIdHash: String?
        get() = _commonMemberIdHash
    override val deliveryListItem: DeliveryListItem?
        get() = _deliveryListItem
    override val encryptCommonMemberId: String?
        get() = _encryptCommonMemberId
    override val enterStoreInfo: StoreInfo?
        get() = _enterStoreInfo
    override val g03ToG04DeliveryListItem: DeliveryListItem?
        get() = _g03ToG04DeliveryListItem
    override val g06NavigationArgs: G06NavigationArgs?
        get() = _g06NavigationArgs
    override val g13NavigationArgs: G13NavigationArgs
        get() = _g13NavigationArgs
    override val g89LoginSequenceFlag: Boolean
        get() = _g89LoginSequenceFlag
    override val karteScreenIdForCart: String
        get() = _karteScreenIdForCart
    override val karteScreenIdForFavorite: String
        get() = _karteScreenIdForFavorite
    override val karteScreenIdForSearchCategory: String
        get() = _karteScreenIdForSearchCategory
    override val karteScreenIdForSearchNotFound: String
        get() = _karteScreenIdForSearchNotFound
    override val karteScreenIdForSearchSort: String
        get() = _karteScreenIdForSearchSort
    override val karteScreenIdForSearchWord: String
        get() = _karteScreenIdForSearchWord

    override val karteScreenIdForViewItem: String
        get() = _karteScreenIdForViewItem

    override val karteShelfIdForCart: String
        get() = _karteShelfIdForCart
    override val karteShelfIdForFavorite: String
        get() = _karteShelfIdForFavorite
    override val karteShelfIdForViewItem: String
        get() = _karteShelfIdForViewItem
    override val nearestStoreInfo: StoreInfo?
        get() = _nearestStoreInfo
    override val notificationSettingFlag: Boolean
        get() = _notificationSettingFlag
    override val purchaseConfirmScreenInputData: PurchaseConfirmScreenInputData
        get() = _purchaseConfirmScreenInputData
    override val screenResult: Bundle?
        get() = _screenResult
    override val transactionToken: String?
        get() = _transactionToken
    override fun updateAgeType(value: String?) {
        _ageType = value
    }

    override fun updateCommonMemberIdHash(value: String?) {
        _commonMemberIdHash = value
    }

    /**
     * The parameter is non-null, so clearDeliveryListItem is the only way to return this field to
     * null.
     */
    override fun updateDeliveryListItem(deliveryListItem: DeliveryListItem) {
        _deliveryListItem = deliveryListItem
    }

    override fun updateEncryptCommonMemberId(data: String?) {
        _encryptCommonMemberId = data
    }

    /**
     * Non-null parameter as well; clearEnterStoreInfo is the only way back to null.
     */
    override fun updateEnterStoreInfo(storeInfo: StoreInfo) {
        _enterStoreInfo = storeInfo
    }

    override fun updateG03ToG04DeliveryListItem(value: DeliveryListItem) {
        _g03ToG04DeliveryListItem = value
    }

    override fun updateG06NavigationArgs(
        g06NavigationArgs: G06NavigationArgs?
    ) {
        _g06NavigationArgs = g06NavigationArgs
    }

    /**
     * Keeps the current flag and sort type and swaps only the category, then writes through
     * updateG13NavigationArgs. For example, with current state (flag true, category A, sort S),
     * calling with B stores (true, B, S); passing null stores null as the category.
     */
    override fun updateG13CategoryCode(categoryCode: CategoryHierarchy.Level1?) {
        updateG13NavigationArgs(
            G13NavigationArgs(
                onClickG07TopCategoryFlag = _g13NavigationArgs.onClickG07TopCategoryFlag,
                g13CategoryCode = categoryCode,
                g13SortType = _g13NavigationArgs.g13SortType
            )
        )
    }

    /**
     * Every G13 change in this class funnels into this single assignment, so the whole object is
     * replaced at once.
     */
    override fun updateG13NavigationArgs(
        g13NavigationArgs: G13NavigationArgs
    ) {
        _g13NavigationArgs = g13NavigationArgs
    }


    /**
     * Mirror of updateG13CategoryCode: keeps the flag and category and replaces only the sort
     * type, so (false, A, S) updated with null becomes (false, A, null).
     */
    override fun updateG13SortType(sortType: SortType?) {
        updateG13NavigationArgs(
            G13NavigationArgs(
                onClickG07TopCategoryFlag = _g13NavigationArgs.onClickG07TopCategoryFlag,
                g13CategoryCode = _g13NavigationArgs.g13CategoryCode,
                g13SortType = sortType
            )
        )
    }

    override fun updateG89LoginSequenceFlag(value: Boolean) {
        _g89LoginSequenceFlag = value
    }

    override fun updateKarteScreenIdForCart(value: String) {
        _karteScreenIdForCart = value
    }

    override fun updateKarteScreenIdForFavorite(value: String) {
        _karteScreenIdForFavorite = value
    }

    override fun updateKarteScreenIdForSearchCategory(value: String) {
        _karteScreenIdForSearchCategory = value
    }

    override fun updateKarteScreenIdForSearchNotFound(value: String) {
        _karteScreenIdForSearchNotFound = value
    }

    override fun updateKarteScreenIdForSearchSort(value: String) {
        _karteScreenIdForSearchSort = value
    }

    override fun updateKarteScreenIdForSearchWord(value: String) {
        _karteScreenIdForSearchWord = value
    }

    override fun updateKarteScreenIdForViewItem(value: String) {
        _karteScreenIdForViewItem = value
    }

    override fun updateKarteShelfIdForCart(value: String) {
        _karteShelfIdForCart = value
    }

    override fun updateKarteShelfIdForFavorite(value: String) {
        _karteShelfIdForFavorite = value
    }

    override fun updateKarteShelfIdForViewItem(value: String) {
        _karteShelfIdForViewItem = value
    }

    /**
     * Unlike updateEnterStoreInfo, this accepts null, and there is no clear method for this field,
     * so passing null here is how it is reset.
     */
    override fun updateNearestStoreInfo(storeInfo: StoreInfo?) {
        _nearestStoreInfo = storeInfo
    }

    override fun updateNotificationSettingFlag(value: Boolean) {
        _notificationSettingFlag = value
    }

    override fun updatePurchaseConfirmScreenInputData(value: PurchaseConfirmScreenInputData) {
        _purchaseConfirmScreenInputData = value
    }

    /**
     * Stores the Bundle reference as given; clearScreenResult sets the field back to null.
     */
    override fun updateScreenResult(result: Bundle) {
        _screenResult = result
    }

    /**
     * The parameter is non-null, so callers cannot null the token through this method.
     */
    override fun updateTransactionToken(transactionToken: String) {
        _transactionToken = transactionToken
    }

    /**
     * Builds a snapshot of every field except _g89LoginSequenceFlag and _screenResult. It is
     * declared suspend by the override, though the body only reads fields and never suspends.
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
            notificationSettingFlag = _notificationSettingFlag,
        )
    }

    /**
     * Merges the restore data into the current state field by field instead of replacing the state
     * wholesale.
     */
    override suspend fun setRamRepositoryActivityLifecycleData(
        restoreData: RamRepositoryActivityLifecycleData
    ) {
        // apply makes restoreData the receiver, so the unprefixed names read restore data while
        // the underscored names are this class's fields.
        restoreData.apply {
            // Each ?.let writes only when the stored value is non-null, so a null entry leaves the
            // current field as it is. For example, with ageType currently "x" and
            // restoreData.ageType null, ageType stays "x". Restoring therefore cannot clear a
            // field back to null; the clear and update methods do that.
            karteScreenIdForViewItem?.let { _karteScreenIdForViewItem = it }
            karteShelfIdForViewItem?.let { _karteShelfIdForViewItem = it }
            karteScreenIdForCart?.let { _karteScreenIdForCart = it }
            karteShelfIdForCart?.let { _karteShelfIdForCart = it }
            karteScreenIdForFavorite?.let { _karteScreenIdForFavorite = it }
            karteShelfIdForFavorite?.let { _karteShelfIdForFavorite = it }
            karteScreenIdForSearchWord?.let { _karteScreenIdForSearchWord = it }
            karteScreenIdForSearchSort?.let { _karteScreenIdForSearchSort = it }
            karteScreenIdForSearchNotFound?.let { _karteScreenIdForSearchNotFound = it }
            karteScreenIdForSearchCategory?.let { _karteScreenIdForSearchCategory = it }
            deliveryListItem?.let { _deliveryListItem = it }
            enterStoreInfo?.let { _enterStoreInfo = it }
            nearestStoreInfo?.let { _nearestStoreInfo = it }
            ageType?.let { _ageType = it }
            commonMemberIdHash?.let { _commonMemberIdHash = it }
            transactionToken?.let { _transactionToken = it }
            g06NavigationArgs?.let { _g06NavigationArgs = it }
            purchaseConfirmScreenInputData?.let { _purchaseConfirmScreenInputData = it }
            g13NavigationArgs?.let { _g13NavigationArgs = it }
            g03ToG04DeliveryListItem?.let { _g03ToG04DeliveryListItem = it }
            encryptCommonMemberId?.let { _encryptCommonMemberId = it }
            // Assigned without a null check, so restore always overwrites the current notification
            // flag.
            _notificationSettingFlag = notificationSettingFlag
        }
    }

}
