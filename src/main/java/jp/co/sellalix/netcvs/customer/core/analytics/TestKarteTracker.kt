/*
 * Implements every KarteTracker method locally without passing data on, so code that needs a
 * tracker can run while its calls are observed. address, identify and attribute set public Boolean
 * flags that start false. Both cart overloads, both addressError overloads and
 * deliveryTimeNotEstimated invoke replaceable lambdas that default to doing nothing. All other
 * methods ignore their arguments, and the two status-text methods return an empty string for any
 * input.
 */
package jp.co.sellalix.netcvs.customer.core.analytics

import jp.co.sellalix.netcvs.customer.core.model.AddressType
import jp.co.sellalix.netcvs.customer.core.model.AvailableStoreListRow
import jp.co.sellalix.netcvs.customer.core.model.LinkActionIdType
import jp.co.sellalix.netcvs.customer.core.model.NotificationData
import jp.co.sellalix.netcvs.customer.core.model.PurchaseHistoryDeliveryStatus
import jp.co.sellalix.netcvs.customer.core.model.PurchaseHistoryOrderStatus
import jp.co.sellalix.netcvs.customer.core.model.SortType
import jp.co.sellalix.netcvs.customer.core.model.StockCheckGoods
import jp.co.sellalix.netcvs.customer.core.model.domain.Price
import jp.co.sellalix.netcvs.customer.core.model.karte.GoodsDataForKarte
import jp.co.sellalix.netcvs.customer.core.model.karte.KarteActionIdType
import jp.co.sellalix.netcvs.customer.core.model.karte.KarteErrorIdType

class TestKarteTracker : KarteTracker {
    /**
     * No method here sets these flags back to false. After one call a flag stays true for the life
     * of the instance, so use a fresh instance or reset the flag by hand between checks.
     */
    var isCalledAddress = false
    var isCalledAttribute = false
    var isCalledIdentify = false
    /**
     * Each call reads the property at that moment, so assign the lambda before the call you want
     * to observe. The one lambda is shared by both cart overloads, so it cannot tell which
     * overload ran.
     */
    var resultCart: () -> Unit = {}
    var resultDeliveryTimeNotEstimated: () -> Unit = {}
    /**
     * This lambda is likewise shared by both addressError overloads, with or without address
     * parts.
     */
    var resultAddressError: () -> Unit = {}

    /**
     * additionalMap has no default here; the null default is inherited from KarteTracker, so
     * callers may still omit it.
     */
    override fun view(
        screenName: String,
        isLoggedIn: Boolean,
        storeNo: String?,
        storeName: String?,
        additionalMap: Map<String, Any>?
    ) {
    }

    override fun viewItem(isLoggedIn: Boolean, itemId: String?, name: String?, price: Price?, screenId: String, stageId: String?) {
    }

    override fun address(
        isLoggedIn: Boolean,
        addressType: AddressType,
        prefecture: String?,
        city: String?,
        postalCode: String?,
        screenId: String
    ) {
        // Only records that the call happened; none of the address values are kept for later
        // checks.
        isCalledAddress = true
    }

    override fun favorite(isLoggedIn: Boolean, quantity: Int, status: Boolean, addedItemId: String, deletedItemId: String, items: Array<GoodsDataForKarte>, screenId: String, stageId: String?) {
    }

    override fun searchWord(isLoggedIn: Boolean, keyword: String, screenId: String, actionIdType: KarteActionIdType) {
    }

    override fun searchSort(isLoggedIn: Boolean, sortType: SortType, screenId: String) {
    }

    override fun searchCategory(isLoggedIn: Boolean, category: String, screenId: String, actionIdType: KarteActionIdType) {
    }

    override fun searchNotFound(isLoggedIn: Boolean, keyword: String, screenId: String, actionIdType: KarteActionIdType) {
    }

    override fun scrollVertical(isLoggedIn: Boolean, scrollThreshold: ScrollThreshold, screenId: String) {
    }

    override fun scrollHorizontal(isLoggedIn: Boolean, scrollThreshold: ScrollThreshold, screenId: String, stageId: String) {
    }

    override fun newsLink(isLoggedIn: Boolean, notification: NotificationData.Campaign, linkActionIdType: LinkActionIdType) {
    }

    override fun noStock(
        isLoggedIn: Boolean,
        transactionId: String?,
        quantity: Int?,
        items: List<StockCheckGoods>?,
        storeNo: String?,
        storeName: String?
    ) {
    }

    override fun buy(
        isLoggedIn: Boolean,
        transactionId: String?,
        revenue: Int?,
        tax: Int,
        shipping: Int,
        quantity: Int,
        items: Array<StockCheckGoods>,
        storeNo: String?,
        storeName: String?,
        couponCode: String?,
        couponTitle: String?,
        nanacoPoint: Int?,
        paymentMethod: String?,
        addressType: AddressType,
        prefecture: String?,
        city: String?,
        postalCode: String?
    ) {
    }

    override fun identify(commonMemberHash: String?, salt: String?) {
        // Sets the flag even when commonMemberHash or salt is null.
        isCalledIdentify = true
    }

    override fun appsFlyerInstall(value: Map<*, *>?) {
    }

    override fun pluginNativeAppIdentify(subscribe: Boolean) {
    }

    override fun attribute(subscribeFair: Boolean, subscribeCoupon: Boolean) {
        // Both subscribe values are discarded; only the fact of the call is kept.
        isCalledAttribute = true
    }

    override fun storeChange(
        isLoggedIn: Boolean,
        storeQuantity: Int,
        stores: List<AvailableStoreListRow>,
        fromStoreNo: String?,
        fromStoreName: String?,
        fromStoreStatus: Boolean?,
        toStoreNo: String?,
        toStoreName: String?,
        toStoreListNo: Int?
    ) {
    }

    override fun deliveryTimeNotEstimated(isLoggedIn: Boolean) {
        // Runs whatever lambda is assigned at call time. isLoggedIn is not passed to it.
        resultDeliveryTimeNotEstimated()
    }

    override fun getOrderStatusText(status: PurchaseHistoryOrderStatus?): String {
        // Ignores status, including null, and always returns the same empty string.
        return ""
    }

    override fun getDeliveryStatusText(status: PurchaseHistoryDeliveryStatus?): String {
        return ""
    }

    override fun addressError(
        isLoggedIn: Boolean,
        errorIdType: KarteErrorIdType,
        addressType: AddressType,
        screenId: String
    ) {
        // Calls the same lambda as the longer overload below, so the callback sees both forms
        // alike.
        resultAddressError()
    }

    override fun addressError(
        isLoggedIn: Boolean,
        errorIdType: KarteErrorIdType,
        addressType: AddressType,
        prefecture: String?,
        city: String?,
        postalCode: String?,
        screenId: String
    ) {
        resultAddressError()
    }

    override fun cart(
        isLoggedIn: Boolean,
        price: Price?,
        quantity: Int,
        status: Boolean,
        items: List<GoodsDataForKarte>,
        addedItemId: String?,
        deletedItemId: String?,
        screenId: String,
        stageId: String
    ) {
        // None of the cart arguments reach the lambda. To inspect prices or items, a different
        // tracker is needed.
        resultCart()
    }

    override fun cart(isLoggedIn: Boolean, screenId: String) {
        // Shares resultCart with the full overload above.
        resultCart()
    }
}
