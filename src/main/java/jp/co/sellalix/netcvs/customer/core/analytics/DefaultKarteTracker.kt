/*
 * DefaultKarteTracker implements KarteTracker by forwarding each override, with its arguments
 * unchanged, to the same-named function in its companion object, so the functions can be called
 * either on an instance or statically. The event functions flatten their arguments into a map
 * keyed by KarteKey strings and pass the event key and that map to c0_2.a. Most nullable strings
 * and numbers become text first, with null turned into an empty string. identify, attribute and
 * appsFlyerInstall wrap their data in r_2, g_2 or m_2 and pass it to d0_2.a_2.a instead. The class
 * holds no state, so calls need no order, and private helpers turn booleans and enums into fixed
 * Japanese labels.
 */
package jp.co.sellalix.netcvs.customer.core.analytics

import java.security.MessageDigest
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

import kc.c0_2
import kc.d0_2
import kc.g_2
import kc.k_2
import kc.m_2
import kc.r_2

import org.json.JSONObject

/**
 * Has no fields or constructor parameters, so every instance behaves the same as calling the
 * companion functions directly.
 */
class DefaultKarteTracker : KarteTracker {

    // region EVENT
    override fun view(
        screenName: String,
        isLoggedIn: Boolean,
        storeNo: String?,
        storeName: String?,
        additionalMap: Map<String, Any>?
    ) {
        // additionalMap may be null here; the companion replaces null with an empty map rather
        // than relying on its default value, which applies only when the argument is omitted.
        Companion.view(screenName, isLoggedIn, storeNo, storeName, additionalMap)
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
        // Arguments are passed by position, so the order must match the companion's parameter list
        // exactly; two String? or Int? parameters swapped here would still compile.
        Companion.buy(
            isLoggedIn,
            transactionId,
            revenue,
            tax,
            shipping,
            quantity,
            items,
            storeNo,
            storeName,
            couponCode,
            couponTitle,
            nanacoPoint,
            paymentMethod,
            addressType,
            prefecture,
            city,
            postalCode
        )
    }

    override fun viewItem(
        isLoggedIn: Boolean,
        itemId: String?,
        name: String?,
        price: Price?,
        screenId: String,
        stageId: String?
    ) {
        // price stays a Price object at this point; the companion reduces it to its intValue and
        // then to text.
        Companion.viewItem(isLoggedIn, itemId, name, price, screenId, stageId)
    }

    override fun searchWord(
        isLoggedIn: Boolean,
        keyword: String,
        screenId: String,
        actionIdType: KarteActionIdType
    ) {
        // searchWord, searchCategory and searchNotFound send the same four-part shape: login
        // label, one search term, screen id and the action id's value.
        Companion.searchWord(isLoggedIn, keyword, screenId, actionIdType)
    }

    override fun searchCategory(
        isLoggedIn: Boolean,
        category: String,
        screenId: String,
        actionIdType: KarteActionIdType
    ) {
        Companion.searchCategory(isLoggedIn, category, screenId, actionIdType)
    }

    override fun searchSort(isLoggedIn: Boolean, sortType: SortType, screenId: String) {
        // The sort type is sent as a Japanese label, not as the enum's name.
        Companion.searchSort(isLoggedIn, sortType, screenId)
    }

    override fun searchNotFound(
        isLoggedIn: Boolean,
        keyword: String,
        screenId: String,
        actionIdType: KarteActionIdType
    ) {
        Companion.searchNotFound(isLoggedIn, keyword, screenId, actionIdType)
    }

    override fun favorite(
        isLoggedIn: Boolean,
        quantity: Int,
        status: Boolean,
        addedItemId: String,
        deletedItemId: String,
        items: Array<GoodsDataForKarte>,
        screenId: String,
        stageId: String?
    ) {
        // addedItemId and deletedItemId are non-null in this overload, unlike in cart, so both go
        // out as given without empty-string substitution.
        Companion.favorite(
            isLoggedIn,
            quantity,
            status,
            addedItemId,
            deletedItemId,
            items,
            screenId,
            stageId
        )
    }

    override fun noStock(
        isLoggedIn: Boolean,
        transactionId: String?,
        quantity: Int?,
        items: List<StockCheckGoods>?,
        storeNo: String?,
        storeName: String?
    ) {
        // items may be null; the companion sends an empty items array in that case.
        Companion.noStock(isLoggedIn, transactionId, quantity, items, storeNo, storeName)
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
        // Only the forwarding happens here; the companion builds one map per store in the list.
        Companion.storeChange(
            isLoggedIn,
            storeQuantity,
            stores,
            fromStoreNo,
            fromStoreName,
            fromStoreStatus,
            toStoreNo,
            toStoreName,
            toStoreListNo
        )
    }

    override fun address(
        isLoggedIn: Boolean,
        addressType: AddressType,
        prefecture: String?,
        city: String?,
        postalCode: String?,
        screenId: String
    ) {
        // The same fields, minus the error id, are sent by the companion's addressError, so the
        // two events can be lined up by address type, prefecture, city and postal code.
        Companion.address(isLoggedIn, addressType, prefecture, city, postalCode, screenId)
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
        // The seven-argument overload is the one every address error finally goes through; the
        // four-argument form fills in empty strings.
        Companion.addressError(
            isLoggedIn,
            errorIdType,
            addressType,
            prefecture,
            city,
            postalCode,
            screenId
        )
    }

    override fun addressError(
        isLoggedIn: Boolean,
        errorIdType: KarteErrorIdType,
        addressType: AddressType,
        screenId: String
    ) {
        // Used when no prefecture, city or postal code is known; those three fields still appear
        // in the event, each as an empty string.
        Companion.addressError(isLoggedIn, errorIdType, addressType, screenId)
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
        // stageId is non-null in this overload, unlike in viewItem and favorite.
        Companion.cart(
            isLoggedIn,
            price,
            quantity,
            status,
            items,
            addedItemId,
            deletedItemId,
            screenId,
            stageId
        )
    }

    override fun cart(isLoggedIn: Boolean, screenId: String) {
        // The named argument resolves to the two-parameter companion overload, because the longer
        // cart has no defaults and could not be called with only these arguments.
        Companion.cart(isLoggedIn, screenId = screenId)
    }

    override fun scrollVertical(
        isLoggedIn: Boolean,
        scrollThreshold: ScrollThreshold,
        screenId: String
    ) {
        // The vertical event carries no stageId; the horizontal one below does.
        Companion.scrollVertical(isLoggedIn, scrollThreshold, screenId)
    }

    override fun scrollHorizontal(
        isLoggedIn: Boolean,
        scrollThreshold: ScrollThreshold,
        screenId: String,
        stageId: String
    ) {
        Companion.scrollHorizontal(isLoggedIn, scrollThreshold, screenId, stageId)
    }

    override fun deliveryTimeNotEstimated(isLoggedIn: Boolean) {
        // Sends only the login label and no other fields.
        Companion.deliveryTimeNotEstimated(isLoggedIn)
    }
    // endregion

    // region USER
    override fun identify(commonMemberHash: String?, salt: String?) {
        // Nothing is sent unless both the hash and the salt are non-null.
        Companion.identify(commonMemberHash, salt)
    }
    // endregion

    // region ATTRIBUTE
    override fun attribute(subscribeFair: Boolean, subscribeCoupon: Boolean) {
        // Goes through the attribute path of d0_2.a_2.a, not through c0_2.a.
        Companion.attribute(subscribeFair, subscribeCoupon)
    }

    override fun newsLink(
        isLoggedIn: Boolean,
        notification: NotificationData.Campaign,
        linkActionIdType: LinkActionIdType
    ) {
        // Only the notification's title and category are read; other fields of the campaign are
        // ignored.
        Companion.newsLink(isLoggedIn, notification, linkActionIdType)
    }
    // endregion

    // region APPS FLYER
    override fun appsFlyerInstall(value: Map<*, *>?) {
        // A null map is passed on as a null JSON payload, not as an empty one.
        Companion.appsFlyerInstall(value)
    }
    // endregion

    // region CUSTOM PLUGIN
    override fun pluginNativeAppIdentify(subscribe: Boolean) {
        // Sends the subscribe flag alone, with no login label.
        Companion.pluginNativeAppIdentify(subscribe)
    }
    // endregion

    // region STATUS TEXT
    override fun getOrderStatusText(status: PurchaseHistoryOrderStatus?): String =
        Companion.getOrderStatusText(status)

    /**
     * Returns "" when status is null or has no mapped label, so callers always get a non-null
     * string.
     */
    override fun getDeliveryStatusText(status: PurchaseHistoryDeliveryStatus?): String =
        Companion.getDeliveryStatusText(status)
    // endregion

    companion object {
        // region EVENT
        fun view(
            screenName: String,
            isLoggedIn: Boolean,
            storeNo: String?,
            storeName: String?,
            additionalMap: Map<String, Any>? = mapOf()
        ) {
            // Interface callers can pass null explicitly, which the default parameter value does
            // not cover, so null is normalised here.
            val extraMap = additionalMap ?: mapOf()
            // With Map.plus the right-hand map wins on duplicate keys, so an additionalMap entry
            // keyed like TITLE or STORE_NO replaces the value built here. Example: screenName
            // "Top" plus extraMap with the title key set to "X" sends "X" as the title.
            c0_2.a(
                KarteKey.EVENT_VIEW.key,
                mapOf(
                    KarteKey.SCREEN_NAME.key to screenName,
                    KarteKey.TITLE.key to screenName,
                    KarteKey.LOGIN_STATUS.key to getLoginStatus(isLoggedIn),
                    KarteKey.STORE_NO.key to getValueOrEmpty(storeNo),
                    KarteKey.STORE_NAME.key to getValueOrEmpty(storeName)
                ) + extraMap
            )
        }

        // Only revenue, nanacoPoint and the nested prices and counts are turned into strings; tax,
        // shipping and quantity go out as raw Ints.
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
        ) {
            // Example: nanacoPoint 0 and revenue 0 give nanaco point "" and revenue "0", because
            // only the nanaco field uses the no-zero helper.
            c0_2.a(
                KarteKey.EVENT_BUY.key,
                mapOf(
                    KarteKey.LOGIN_STATUS.key to getLoginStatus(isLoggedIn),
                    KarteKey.TRANSACTION_ID.key to transactionId,
                    KarteKey.REVENUE.key to getValueOrEmpty(revenue),
                    KarteKey.TAX.key to tax,
                    KarteKey.SHIPPING.key to shipping,
                    KarteKey.QUANTITY.key to quantity,
                    KarteKey.ITEMS.key to items.map {
                        // One map per StockCheckGoods in array order. The per-item price is the
                        // tax-excluded price and the quantity is goodsCount, each as text or ""
                        // when null.
                        mapOf(
                            KarteKey.ITEM_ID.key to it.goodsCd,
                            KarteKey.NAME.key to it.goodsName?.name,
                            KarteKey.PRICE.key to getValueOrEmpty(it.taxExPrice),
                            KarteKey.QUANTITY.key to getValueOrEmpty(it.goodsCount)
                        )
                    }.toTypedArray(),
                    KarteKey.STORE_NO.key to getValueOrEmpty(storeNo),
                    KarteKey.STORE_NAME.key to getValueOrEmpty(storeName),
                    KarteKey.COUPON_CODE.key to getValueOrEmpty(couponCode),
                    KarteKey.COUPON_TITLE.key to getValueOrEmpty(couponTitle),
                    KarteKey.NANACO_POINT.key to getValueOrEmptyNoZero(nanacoPoint),
                    KarteKey.PAYMENT_METHOD.key to getValueOrEmpty(paymentMethod),
                    KarteKey.ADDRESS_TYPE.key to addressType.value,
                    KarteKey.PREFECTURE.key to getValueOrEmpty(prefecture),
                    KarteKey.CITY.key to getValueOrEmpty(city),
                    KarteKey.POSTAL_CODE.key to getValueOrEmpty(postalCode)
                )
            )
        }

        // The items list is mapped five times, once for the nested ITEMS array and once for each
        // parallel field, so index i of every item field describes the same item.
        fun cart(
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
            // A null price gives "" for the cart PRICE. Inside ITEM_PRICES a missing item price
            // becomes 0 instead, so the two fields treat a missing price differently.
            c0_2.a(
                KarteKey.EVENT_CART.key,
                mapOf(
                    KarteKey.LOGIN_STATUS.key to getLoginStatus(isLoggedIn),
                    KarteKey.PRICE.key to getValueOrEmpty(price?.intValue),
                    KarteKey.QUANTITY.key to quantity,
                    KarteKey.STATUS.key to status,
                    KarteKey.ITEMS.key to items.map {
                        // Unlike the ITEM_ID-style parallel fields below, each nested map holds
                        // all four attributes of one item together.
                        mapOf(
                            KarteKey.ITEM_ID.key to it.itemId,
                            KarteKey.NAME.key to it.name,
                            KarteKey.PRICE.key to getValueOrEmpty(it.price?.intValue),
                            KarteKey.QUANTITY.key to it.quantity
                        )
                    }.toTypedArray(),
                    KarteKey.ADDED_ITEM_ID.key to getValueOrEmpty(addedItemId),
                    KarteKey.DELETED_ITEM_ID.key to getValueOrEmpty(deletedItemId),
                    KarteKey.ITEM_IDS.key to items.map { it.itemId }.toTypedArray(),
                    KarteKey.ITEM_NAMES.key to items.map { it.name }.toTypedArray(),
                    KarteKey.ITEM_PRICES.key to items.map { it.price?.intValue ?: 0 },
                    KarteKey.ITEM_QUANTITIES.key to items.map { it.quantity }.toTypedArray(),
                    KarteKey.SCREEN_ID.key to screenId,
                    KarteKey.STAGE_ID.key to stageId,
                )
            )
        }

        /**
         * 商品情報なしのカートイベントを送信
         */
        fun cart(
            isLoggedIn: Boolean,
            screenId: String
        ) {
            // Sends fixed zero, false and "" placeholders instead of item data. There is no ITEMS
            // key and no parallel item fields at all, not even empty ones.
            c0_2.a(
                KarteKey.EVENT_CART.key,
                mapOf(
                    KarteKey.LOGIN_STATUS.key to getLoginStatus(isLoggedIn),
                    KarteKey.PRICE.key to 0,
                    KarteKey.QUANTITY.key to 0,
                    KarteKey.STATUS.key to false,
                    KarteKey.ADDED_ITEM_ID.key to "",
                    KarteKey.DELETED_ITEM_ID.key to "",
                    KarteKey.SCREEN_ID.key to screenId,
                    KarteKey.STAGE_ID.key to "",
                )
            )
        }

        fun viewItem(
            isLoggedIn: Boolean,
            itemId: String?,
            name: String?,
            price: Price?,
            screenId: String,
            stageId: String?
        ) {
            // Every nullable argument is sent as "" when null; a price is reduced to its intValue
            // first. Example: price null gives PRICE "".
            c0_2.a(
                KarteKey.EVENT_VIEW_ITEM.key,
                mapOf(
                    KarteKey.LOGIN_STATUS.key to getLoginStatus(isLoggedIn),
                    KarteKey.ITEM_ID.key to getValueOrEmpty(itemId),
                    KarteKey.NAME.key to getValueOrEmpty(name),
                    KarteKey.PRICE.key to getValueOrEmpty(price?.intValue),
                    KarteKey.SCREEN_ID.key to screenId,
                    KarteKey.STAGE_ID.key to getValueOrEmpty(stageId)
                )
            )
        }

        fun searchWord(
            isLoggedIn: Boolean,
            keyword: String,
            screenId: String,
            actionIdType: KarteActionIdType
        ) {
            // actionIdType contributes its value property, not its enum name.
            c0_2.a(
                KarteKey.EVENT_SEARCH_WORD.key,
                mapOf(
                    KarteKey.LOGIN_STATUS.key to getLoginStatus(isLoggedIn),
                    KarteKey.KEYWORD.key to keyword,
                    KarteKey.SCREEN_ID.key to screenId,
                    KarteKey.ACTION_ID.key to actionIdType.value
                )
            )
        }

        fun searchCategory(
            isLoggedIn: Boolean,
            category: String,
            screenId: String,
            actionIdType: KarteActionIdType
        ) {
            // Same shape as searchWord, with the category text in place of the keyword.
            c0_2.a(
                KarteKey.EVENT_SEARCH_CATEGORY.key,
                mapOf(
                    KarteKey.LOGIN_STATUS.key to getLoginStatus(isLoggedIn),
                    KarteKey.CATEGORY.key to category,
                    KarteKey.SCREEN_ID.key to screenId,
                    KarteKey.ACTION_ID.key to actionIdType.value
                )
            )
        }

        fun searchSort(
            isLoggedIn: Boolean,
            sortType: SortType,
            screenId: String
        ) {
            // An unmapped SortType reaches the else branch of getSortTypeText and is sent as "".
            c0_2.a(
                KarteKey.EVENT_SEARCH_SORT.key,
                mapOf(
                    KarteKey.LOGIN_STATUS.key to getLoginStatus(isLoggedIn),
                    KarteKey.SORT_TYPE.key to getSortTypeText(sortType),
                    KarteKey.SCREEN_ID.key to screenId
                )
            )
        }

        fun searchNotFound(
            isLoggedIn: Boolean,
            keyword: String,
            screenId: String,
            actionIdType: KarteActionIdType
        ) {
            // The keyword is sent as given, with no trimming, so an empty keyword is sent as "".
            c0_2.a(
                KarteKey.EVENT_SEARCH_NOT_FOUND.key,
                mapOf(
                    KarteKey.LOGIN_STATUS.key to getLoginStatus(isLoggedIn),
                    KarteKey.KEYWORD.key to keyword,
                    KarteKey.SCREEN_ID.key to screenId,
                    KarteKey.ACTION_ID.key to actionIdType.value
                )
            )
        }

        /**
         * お気に入り追加削除時に送信
         */
        fun favorite(
            isLoggedIn: Boolean,
            quantity: Int,
            status: Boolean,
            addedItemId: String,
            deletedItemId: String,
            items: Array<GoodsDataForKarte>,
            screenId: String,
            stageId: String?
        ) {
            // Nested item maps here have no price, unlike the cart and buy item maps.
            c0_2.a(
                KarteKey.EVENT_FAVORITE.key,
                mapOf(
                    KarteKey.LOGIN_STATUS.key to getLoginStatus(isLoggedIn),
                    KarteKey.QUANTITY.key to quantity,
                    KarteKey.STATUS.key to status,
                    KarteKey.ADDED_ITEM_ID.key to addedItemId,
                    KarteKey.DELETED_ITEM_ID.key to deletedItemId,
                    KarteKey.ITEMS.key to items.map {
                        mapOf(
                            KarteKey.ITEM_ID.key to it.itemId,
                            KarteKey.NAME.key to it.name,
                            KarteKey.QUANTITY.key to it.quantity
                        )
                    }.toTypedArray(),
                    KarteKey.SCREEN_ID.key to screenId,
                    KarteKey.STAGE_ID.key to getValueOrEmpty(stageId)
                )
            )
        }

        // transactionId, quantity and items may all be null. The event is still sent, with "" or
        // an empty array in their place.
        fun noStock(
            isLoggedIn: Boolean,
            transactionId: String?,
            quantity: Int?,
            items: List<StockCheckGoods>?,
            storeNo: String?,
            storeName: String?
        ) {
            // Keeps the ITEMS key present even when there are no items.
            val orderedItems = items ?: listOf()
            c0_2.a(
                KarteKey.EVENT_NO_STOCK.key,
                mapOf(
                    KarteKey.LOGIN_STATUS.key to getLoginStatus(isLoggedIn),
                    KarteKey.TRANSACTION_ID.key to getValueOrEmpty(transactionId),
                    KarteKey.QUANTITY.key to getValueOrEmpty(quantity),
                    KarteKey.ITEMS.key to orderedItems.map {
                        // Lacking is goodsCount minus pickingCount, with a missing pickingCount
                        // counted as 0. Example: goodsCount 5 and pickingCount 3 give "2";
                        // pickingCount null gives "5"; goodsCount null gives "". The price here is
                        // the recommended tax-excluded price, sent without conversion to text.
                        mapOf(
                            KarteKey.ITEM_ID.key to it.goodsCd,
                            KarteKey.NAME.key to it.goodsName?.name,
                            KarteKey.PRICE.key to it.recommendedTaxExPrice,
                            KarteKey.QUANTITY_REQUIRED.key to getValueOrEmpty(it.goodsCount),
                            KarteKey.QUANTITY_PICKING.key to getValueOrEmpty(it.pickingCount),
                            KarteKey.QUANTITY_LACKING.key to getValueOrEmpty(it.goodsCount?.minus(it.pickingCount ?: 0))
                        )
                    }.toTypedArray(),
                    KarteKey.STORE_NO.key to getValueOrEmpty(storeNo),
                    KarteKey.STORE_NAME.key to getValueOrEmpty(storeName)
                )
            )
        }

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
        ) {
            // storeQuantity is sent as passed and is not derived from stores.size, so the two can
            // differ.
            c0_2.a(
                KarteKey.EVENT_STORE_CHANGE.key,
                mapOf(
                    KarteKey.LOGIN_STATUS.key to getLoginStatus(isLoggedIn),
                    KarteKey.STORE_QUANTITY.key to storeQuantity,
                    KarteKey.STORES.key to stores.map {
                        // Per-store order status uses the same three-way label as the from-store
                        // status. The cigarette label needs both of its inputs to be "1".
                        mapOf(
                            KarteKey.STORE_NO.key to it.storeNo,
                            KarteKey.STORE_NAME.key to it.storeName,
                            KarteKey.STATUS.key to getStoreStatusText(it.storeOrderAcceptionStatus),
                            KarteKey.HAS_LIQUOR.key to getLiquorText(it.handlingCategoryLiquor),
                            KarteKey.HAS_CIGARETTE.key to getCigaretteText(
                                it.handlingCategoryCigarette,
                                it.internetCigaretteSale
                            )
                        )
                    }.toTypedArray(),
                    KarteKey.FROM_STORE_NO.key to getValueOrEmpty(fromStoreNo),
                    KarteKey.FROM_STORE_NAME.key to getValueOrEmpty(fromStoreName),
                    KarteKey.FROM_STORE_STATUS.key to getStoreStatusText(fromStoreStatus),
                    KarteKey.TO_STORE_NO.key to getValueOrEmpty(toStoreNo),
                    KarteKey.TO_STORE_NAME.key to getValueOrEmpty(toStoreName),
                    KarteKey.TO_STORE_LIST_NO.key to getValueOrEmpty(toStoreListNo)
                )
            )
        }

        // addressType is sent as its value property; the location fields are sent as "" when null.
        fun address(
            isLoggedIn: Boolean,
            addressType: AddressType,
            prefecture: String?,
            city: String?,
            postalCode: String?,
            screenId: String
        ) {
            c0_2.a(
                KarteKey.EVENT_ADDRESS.key,
                mapOf(
                    KarteKey.LOGIN_STATUS.key to getLoginStatus(isLoggedIn),
                    KarteKey.ADDRESS_TYPE.key to addressType.value,
                    KarteKey.PREFECTURE.key to getValueOrEmpty(prefecture),
                    KarteKey.CITY.key to getValueOrEmpty(city),
                    KarteKey.POSTAL_CODE.key to getValueOrEmpty(postalCode),
                    KarteKey.SCREEN_ID.key to screenId
                )
            )
        }

        fun addressError(
            isLoggedIn: Boolean,
            errorIdType: KarteErrorIdType,
            addressType: AddressType,
            prefecture: String?,
            city: String?,
            postalCode: String?,
            screenId: String
        ) {
            // ERROR_ID comes from the error type's value property, alongside the same address
            // fields as the address event.
            c0_2.a(
                KarteKey.EVENT_ADDRESS_ERROR.key,
                mapOf(
                    KarteKey.LOGIN_STATUS.key to getLoginStatus(isLoggedIn),
                    KarteKey.ERROR_ID.key to errorIdType.value,
                    KarteKey.ADDRESS_TYPE.key to addressType.value,
                    KarteKey.PREFECTURE.key to getValueOrEmpty(prefecture),
                    KarteKey.CITY.key to getValueOrEmpty(city),
                    KarteKey.POSTAL_CODE.key to getValueOrEmpty(postalCode),
                    KarteKey.SCREEN_ID.key to screenId
                )
            )
        }

        fun addressError(
            isLoggedIn: Boolean,
            errorIdType: KarteErrorIdType,
            addressType: AddressType,
            screenId: String
        ) {
            // Passes "" rather than null, so the output matches the null case of the full overload
            // exactly.
            addressError(isLoggedIn, errorIdType, addressType, "", "", "", screenId)
        }

        /**
         * 配達までの時間が表示されない場合の送信
         */
        fun deliveryTimeNotEstimated(isLoggedIn: Boolean) {
            // No screen id is attached, unlike most other events.
            c0_2.a(
                KarteKey.EVENT_DELIVERY_TIME_NOT_ESTIMATED.key,
                mapOf(
                    KarteKey.LOGIN_STATUS.key to getLoginStatus(isLoggedIn)
                )
            )
        }

        /**
         * Horizontal Scrolling関係で送信
         */
        fun scrollHorizontal(
            isLoggedIn: Boolean,
            scrollThreshold: ScrollThreshold,
            screenId: String,
            stageId: String
        ) {
            // The zone is the threshold's message text, not the threshold itself.
            c0_2.a(
                KarteKey.EVENT_SCROLL_HORIZONTAL.key,
                mapOf(
                    KarteKey.LOGIN_STATUS.key to getLoginStatus(isLoggedIn),
                    KarteKey.SCROLL_HORIZONTAL_ZONE.key to scrollThreshold.message,
                    KarteKey.SCREEN_ID.key to screenId,
                    KarteKey.STAGE_ID.key to stageId
                )
            )
        }

        /**
         * Vertical Scrolling関係で送信
         */
        fun scrollVertical(
            isLoggedIn: Boolean,
            scrollThreshold: ScrollThreshold,
            screenId: String
        ) {
            // The zone key differs from the horizontal event's key, so the two scroll directions
            // are recorded under separate properties.
            c0_2.a(
                KarteKey.EVENT_SCROLL_VERTICAL.key,
                mapOf(
                    KarteKey.LOGIN_STATUS.key to getLoginStatus(isLoggedIn),
                    KarteKey.SCROLL_VERTICAL_ZONE.key to scrollThreshold.message,
                    KarteKey.SCREEN_ID.key to screenId
                )
            )
        }
        // endregion

        // region USER
        /**
         * Identify を実行します。
         */
        fun identify(commonMemberHash: String?, salt: String?) {
            // When either value is null the call does nothing, silently.
            if (commonMemberHash != null && salt != null) {
                // ソルトを前に付けた会員ハッシュを SHA-256 でハッシュ化して送信
                val hashUserId = sha256(salt + commonMemberHash)
                // The 64-character hex digest, not the raw member hash, is what gets wrapped in
                // r_2.
                d0_2.a_2.a(r_2(hashUserId), null, null)
            }
        }
        // endregion

        // region ATTRIBUTE
        /**
         * アトリビュート情報を送信
         */
        fun attribute(subscribeFair: Boolean, subscribeCoupon: Boolean) {
            // Both flags are sent together as one map, so each call carries both subscription
            // states.
            d0_2.a_2.a(
                g_2(
                    mapOf(
                        KarteKey.SUBSCRIBE_FAIR.key to subscribeFair,
                        KarteKey.SUBSCRIBE_COUPON.key to subscribeCoupon
                    )
                ),
                null,
                null
            )
        }

        fun newsLink(
            isLoggedIn: Boolean,
            notification: NotificationData.Campaign,
            linkActionIdType: LinkActionIdType
        ) {
            // The link id comes from linkActionIdType's value. Title and category are read from
            // the campaign as they are.
            c0_2.a(
                KarteKey.EVENT_NEWS_LINK.key,
                mapOf(
                    KarteKey.LOGIN_STATUS.key to getLoginStatus(isLoggedIn),
                    KarteKey.NOTIFICATION_TITLE.key to notification.title,
                    KarteKey.NOTIFICATION_CATEGORY.key to notification.category,
                    KarteKey.LINK_ID.key to linkActionIdType.value,
                )
            )
        }
        // endregion

        // region APPS FLYER
        /**
         * AppsFlyer のインストール情報をイベントとして送信
         */
        fun appsFlyerInstall(value: Map<*, *>?) {
            // The install event key is wrapped in k_2, and the payload, when present, becomes a
            // JSONObject built from the map's entries.
            val key = KarteKey.APPS_FLYER_INSTALL.key
            // Any non-null map, including an empty one, becomes a JSONObject; only null gives a
            // null payload.
            d0_2.a_2.a(m_2(k_2(key), if (value != null) JSONObject(value) else null), null, null)
        }
        // endregion

        // region CUSTOM PLUGIN
        fun pluginNativeAppIdentify(subscribe: Boolean) {
            // Routed through the same c0_2.a path as the events, under the plugin key.
            c0_2.a(
                KarteKey.PLUGIN_NATIVE_APP_IDENTIFY.key,
                mapOf(KarteKey.SUBSCRIBE.key to subscribe)
            )
        }
        // endregion

        // region private
        private fun sha256(target: String): String {
            // toByteArray uses UTF-8. SHA-256 always yields 32 bytes whatever the input length.
            val bytes = MessageDigest.getInstance("SHA-256").digest(target.toByteArray())
            // "%02x" gives two lowercase hex digits per byte, and negative bytes print as their
            // unsigned value (-1 becomes "ff"), so the result is always 64 characters.
            return bytes.joinToString(separator = "") { String.format("%02x", it) }
        }

        // An empty string passes through unchanged, so callers cannot tell "" apart from null in
        // the sent data.
        private fun getValueOrEmpty(target: String?) = target ?: ""

        // Example: 120 becomes "120", 0 becomes "0", null becomes "".
        private fun getValueOrEmpty(target: Int?) = target?.toString() ?: ""

        // Like the Int overload, except that 0 is also sent as "". Example: 0 gives "", 250 gives
        // "250", null gives "".
        private fun getValueOrEmptyNoZero(target: Int?) = target?.takeIf { it != 0 }?.toString() ?: ""

        // Every event that carries a login status uses these two labels: logged in for true, not
        // logged in for false.
        private fun getLoginStatus(isLoggedIn: Boolean) = if (isLoggedIn) "ログイン済み" else "未ログイン"

        // Both flags must equal "1"; any other value, including null, gives the no-cigarette
        // label. Example: "1" and "0" give the no-cigarette label.
        private fun getCigaretteText(
            handlingCategoryCigarette: String?,
            internetCigaretteSale: String?
        ) =
            if (handlingCategoryCigarette == "1" && internetCigaretteSale == "1") "たばこ取扱有" else "たばこ取扱無"

        // Only "1" gives the handles-liquor label; null or any other code gives the no-liquor
        // label.
        private fun getLiquorText(handlingCategoryLiquor: String?) =
            if (handlingCategoryLiquor == "1") "酒取扱有" else "酒取扱無"

        // Three-way result: true means orders accepted, false means orders stopped, and null gives
        // "".
        private fun getStoreStatusText(status: Boolean?) = when(status) {
            true -> "注文受付中"
            false -> "注文受付停止中"
            else -> ""
        }

        // Each named SortType maps to a fixed label; any other value reaches else and gives "".
        private fun getSortTypeText(type: SortType) = when(type) {
            SortType.Recommend -> "おすすめ順"
            SortType.Trend -> "売れ筋順"
            SortType.New -> "新着順"
            SortType.PriceCheap -> "価格(安い順)"
            SortType.PriceExpensive -> "価格(高い順)"
            else -> ""
        }
        // endregion

        // region STATUS TEXT
        fun getOrderStatusText(status: PurchaseHistoryOrderStatus?): String =
            when (status) {
                // Two out-of-stock and payment-error states use the awaiting-reply labels. A null
                // status or any unlisted status gives "".
                PurchaseHistoryOrderStatus.UnSupported -> "未対応"
                PurchaseHistoryOrderStatus.Picking -> "ピッキング中"
                PurchaseHistoryOrderStatus.WaitOrder -> "注文確定待ち"
                PurchaseHistoryOrderStatus.OrderFixed -> "注文確定"
                PurchaseHistoryOrderStatus.OutOfStock -> "ご返信待ち一部欠品"
                PurchaseHistoryOrderStatus.PaymentError -> "ご返信待ち決済エラー"
                PurchaseHistoryOrderStatus.Cancel -> "キャンセル"
                else -> ""
            }

        fun getDeliveryStatusText(status: PurchaseHistoryDeliveryStatus?): String =
            when (status) {
                // A null status or any status without a branch gives "", the same as in
                // getOrderStatusText.
                PurchaseHistoryDeliveryStatus.InStoreSupport -> "店舗対応中"
                PurchaseHistoryDeliveryStatus.StoreComplete -> "店舗対応完了"
                PurchaseHistoryDeliveryStatus.DeliveryInProcess -> "お届け中"
                PurchaseHistoryDeliveryStatus.Cancel -> "キャンセル"
                PurchaseHistoryDeliveryStatus.DeliveryComplete -> "お届け完了"
                else -> ""
            }
        // endregion
    }
}
