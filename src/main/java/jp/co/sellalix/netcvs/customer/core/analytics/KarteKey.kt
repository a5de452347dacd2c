/*
 * Holds the fixed set of string keys for tracked events and their attribute fields, each enum
 * constant carrying its string in `key`. The EVENT_-prefixed constants come first, and the
 * attribute names follow in groups. Apart from one entry, each string is the constant's name in
 * lowercase with any EVENT_ prefix removed. For example, EVENT_SEARCH_NOT_FOUND maps to
 * "search_not_found" and STORE_NO maps to "store_no".
 */
package jp.co.sellalix.netcvs.customer.core.analytics

/**
 * Strings are not unique across constants: EVENT_SEARCH_WORD and SEARCH_WORD both hold
 * "search_word". A reverse lookup such as entries.first { it.key == "search_word" } therefore
 * returns EVENT_SEARCH_WORD, because it is declared first.
 */
enum class KarteKey(val key: String) {
    // イベント全般
    EVENT_VIEW("view"),
    EVENT_VIEW_ITEM("view_item"),
    EVENT_CART("cart"),
    EVENT_FAVORITE("favorite"),
    EVENT_BUY("buy"),
    EVENT_ADDRESS("address"),
    EVENT_ADDRESS_ERROR("address_error"),
    EVENT_SEARCH_WORD("search_word"),
    EVENT_SEARCH_NOT_FOUND("search_not_found"),
    EVENT_SEARCH_CATEGORY("search_category"),
    EVENT_SEARCH_SORT("search_sort"),
    EVENT_SCROLL_VERTICAL("scroll_vertical"),
    EVENT_SCROLL_HORIZONTAL("scroll_horizontal"),
    EVENT_NEWS_LINK("news_link"),
    EVENT_NO_STOCK("no_stock"),
    EVENT_STORE_CHANGE("store_change"),
    EVENT_DELIVERY_TIME_NOT_ESTIMATED("delivery_time_not_estimated"),

    /**
     * From here on the constants name attributes rather than events. A name being listed says
     * nothing about which events carry it.
     */
    SCREEN_NAME("screen_name"),
    TITLE("title"),
    LOGIN_STATUS("login_status"),
    STORE_NO("store_no"),
    STORE_NAME("store_name"),
    STORE_STATUS("store_status"),
    COUPON_QUANTITY("coupon_quantity"),
    COUPONS("coupons"),
    COUPON_CODE("coupon_code"),
    COUPON_TITLE("coupon_title"),
    FAIR_ID("fair_id"),
    SEARCH_WORD("search_word"),
    STAGE_QUANTITY("stage_quantity"),
    STAGES("stages"),
    CATEGORY_CODE("category_code"),
    ORDER_ID("order_id"),
    ORDER_STATUS("order_status"),
    DELIVERY_STATUS("delivery_status"),
    STAGE_ID("stage_id"),
    VIEW_URL("view_url"),
    SUBSCRIBE_FAIR("subscribe_fair"),
    SUBSCRIBE_COUPON("subscribe_coupon"),
    ITEM_ID("item_id"),
    NAME("name"),
    PRICE("price"),
    SCREEN_ID("screen_id"),
    QUANTITY("quantity"),
    STATUS("status"),
    ITEMS("items"),
    ADDED_ITEM_ID("added_item_id"),
    DELETED_ITEM_ID("deleted_item_id"),
    ITEM_IDS("item_ids"),
    ITEM_NAMES("item_names"),
    ITEM_PRICES("item_prices"),
    ITEM_QUANTITIES("item_quantities"),
    TRANSACTION_ID("transaction_id"),
    REVENUE("revenue"),
    TAX("tax"),
    SHIPPING("shipping"),
    NANACO_POINT("nanaco_point"),
    PAYMENT_METHOD("payment_method"),
    ADDRESS_TYPE("address_type"),
    PREFECTURE("prefecture"),
    CITY("city"),
    POSTAL_CODE("postal_code"),
    ERROR_ID("error_id"),
    KEYWORD("keyword"),
    ACTION_ID("action_id"),
    CATEGORY("category"),
    SORT_TYPE("sort_type"),
    SCROLL_VERTICAL_ZONE("scroll_vertical_zone"),
    SCROLL_HORIZONTAL_ZONE("scroll_horizontal_zone"),
    NOTIFICATION_TITLE("notification_title"),
    NOTIFICATION_CATEGORY("notification_category"),
    LINK_ID("link_id"),
    QUANTITY_REQUIRED("quantity_required"),
    QUANTITY_PICKING("quantity_picking"),
    QUANTITY_LACKING("quantity_lacking"),

    /**
     * FROM_ and TO_ constants pair the store being left with the store being chosen.
     * TO_STORE_LIST_NO is the only one of the TO_ group without a FROM_ counterpart.
     */
    STORE_QUANTITY("store_quantity"),
    STORES("stores"),
    HAS_LIQUOR("has_liquor"),
    HAS_CIGARETTE("has_cigarette"),
    FROM_STORE_NO("from_store_no"),
    FROM_STORE_NAME("from_store_name"),
    FROM_STORE_STATUS("from_store_status"),
    TO_STORE_NO("to_store_no"),
    TO_STORE_NAME("to_store_name"),
    TO_STORE_LIST_NO("to_store_list_no"),

    /**
     * This string breaks the name pattern: it starts with an underscore and writes "appsflyer" as
     * one word. It cannot be rebuilt from the constant name, so copy it exactly when matching.
     */
    APPS_FLYER_INSTALL("_appsflyer_install"),
    PLUGIN_NATIVE_APP_IDENTIFY("plugin_native_app_identify"),
    SUBSCRIBE("subscribe"),
}
