/*
 * Declares the analytics calls the app can make: one method per tracked event, plus identify,
 * attribute and two helpers that turn purchase-history statuses into text. Most event methods take
 * the login state and then the event's own fields, and many also take a screen id. Every method
 * except the two status helpers returns Unit, so callers get no confirmation back. How and when
 * anything is sent is left to the implementation, such as TestKarteTracker.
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

interface KarteTracker {
    /**
     * additionalMap defaults to null, so callers may leave it out. An override cannot restate the
     * default and inherits this one.
     */
    fun view(
        screenName: String,
        isLoggedIn: Boolean,
        storeNo: String?,
        storeName: String?,
        additionalMap: Map<String, Any>? = null
    )

    fun viewItem(isLoggedIn: Boolean, itemId: String?, name: String?, price: Price?, screenId: String, stageId: String?)
    fun address(isLoggedIn: Boolean, addressType: AddressType, prefecture: String?, city: String?, postalCode: String?, screenId: String)
    /**
     * The two addressError overloads differ only in prefecture, city and postalCode. The shorter
     * one is for callers that have no address parts to report.
     */
    fun addressError(isLoggedIn: Boolean, errorIdType: KarteErrorIdType, addressType: AddressType, screenId: String)
    fun addressError(isLoggedIn: Boolean, errorIdType: KarteErrorIdType, addressType: AddressType, prefecture: String?, city: String?, postalCode: String?, screenId: String)
    /**
     * favorite takes items as an Array, whereas the full cart overload takes a List. Callers
     * holding one form must convert to the other.
     */
    fun favorite(isLoggedIn: Boolean, quantity: Int, status: Boolean, addedItemId: String, deletedItemId: String, items: Array<GoodsDataForKarte>, screenId: String, stageId: String?)
    /**
     * This cart overload carries no item details. The full overload below requires a non-null
     * stageId, while favorite and viewItem accept a null one.
     */
    fun cart(isLoggedIn: Boolean, screenId: String)
    fun cart(isLoggedIn: Boolean, price: Price?, quantity: Int, status: Boolean, items: List<GoodsDataForKarte>, addedItemId: String?, deletedItemId: String?, screenId: String, stageId: String)
    fun searchWord(isLoggedIn: Boolean, keyword: String, screenId: String, actionIdType: KarteActionIdType)
    fun searchSort(isLoggedIn: Boolean, sortType: SortType, screenId: String)
    fun searchCategory(isLoggedIn: Boolean, category: String, screenId: String, actionIdType: KarteActionIdType)
    fun searchNotFound(isLoggedIn: Boolean, keyword: String, screenId: String, actionIdType: KarteActionIdType)
    /**
     * The parameter is typed as the ScrollThreshold interface, so a Horizontal value also compiles
     * here. Only the caller keeps the direction right.
     */
    fun scrollVertical(isLoggedIn: Boolean, scrollThreshold: ScrollThreshold, screenId: String)
    fun scrollHorizontal(isLoggedIn: Boolean, scrollThreshold: ScrollThreshold, screenId: String, stageId: String)
    fun newsLink(isLoggedIn: Boolean, notification: NotificationData.Campaign, linkActionIdType: LinkActionIdType)
    fun noStock(
        isLoggedIn: Boolean,
        transactionId: String?,
        quantity: Int?,
        items: List<StockCheckGoods>?,
        storeNo: String?,
        storeName: String?
    )

    /**
     * In buy, tax, shipping and quantity must be non-null, while revenue and nanacoPoint may be
     * null. Items are a non-null Array here, unlike the nullable List that noStock takes.
     */
    fun buy(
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
    )

    /**
     * Both inputs are nullable, so a caller can invoke identify before a member hash or salt
     * exists.
     */
    fun identify(commonMemberHash: String?, salt: String?)

    fun appsFlyerInstall(value: Map<*, *>?)

    fun pluginNativeAppIdentify(subscribe: Boolean)

    fun attribute(subscribeFair: Boolean, subscribeCoupon: Boolean)

    fun storeChange(
        isLoggedIn: Boolean,
        storeQuantity: Int,
        stores: List<AvailableStoreListRow>,
        fromStoreNo: String?,
        fromStoreName: String?,
        fromStoreStatus: Boolean?,
        toStoreNo: String?,
        toStoreName: String?,
        toStoreListNo: Int?
    )

    fun deliveryTimeNotEstimated(isLoggedIn: Boolean)

    /**
     * Both helpers promise a non-null String even when the status passed in is null.
     */
    fun getOrderStatusText(status: PurchaseHistoryOrderStatus?): String
    fun getDeliveryStatusText(status: PurchaseHistoryDeliveryStatus?): String
}
