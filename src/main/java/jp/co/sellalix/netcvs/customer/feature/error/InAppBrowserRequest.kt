/*
 * Describes each in-app browser destination as one member of a closed set. Every destination pairs
 * a key string with a deeplink and an authorization level. Objects fix their deeplink. The data
 * classes take the deeplink from the caller. Only TwoFactorAuth can change the level from LEVEL1.
 */
package jp.co.sellalix.netcvs.customer.feature.error

/**
 * The base keeps its constructor values. TwoFactorAuth's property overrides replace the base
 * getters, so reads return the subclass value.
 */
sealed class InAppBrowserRequest(
    internal val propertyKey: String,
    open val deeplink: String,
    internal open val authorizationLevel: AuthorizationLevel = AuthorizationLevel.LEVEL1,
) {
    /**
     * LoginInput and LoginInfoManage use the same key and differ only in deeplink.
     */
    object LoginInput : InAppBrowserRequest(
        propertyKey = "CHANGE_LOGIN_INFO_URL_APL",
        deeplink = "",
    )

    object NewAccount : InAppBrowserRequest(
        propertyKey = "REGISTRATION_URL_APL",
        deeplink = "login_new_account",
    )

    object LoginInfoManage : InAppBrowserRequest(
        propertyKey = "CHANGE_LOGIN_INFO_URL_APL",
        deeplink = "mypage_infomanage",
    )

    data class CustomerInfo(override val deeplink: String) : InAppBrowserRequest(
        propertyKey = "CHANGE_MEMBER_INFO_URL_APL",
        deeplink = deeplink,
    )

    data class CreditCardInfoList(override val deeplink: String) : InAppBrowserRequest(
        propertyKey = "CARDLIST_URL_APL",
        deeplink = deeplink,
    )

    object CardManageNanacoCard : InAppBrowserRequest(
        propertyKey = "CHANGE_NANACO_NUMBER_URL_APL",
        deeplink = "mypage_nanaco",
    )

    /**
     * Building TwoFactorAuth("x", LEVEL2) passes no level to the base, so the base field holds
     * LEVEL1. Reading authorizationLevel still returns LEVEL2 through the override.
     */
    data class TwoFactorAuth(
        override val deeplink: String,
        override val authorizationLevel: AuthorizationLevel = AuthorizationLevel.LEVEL1
    ) : InAppBrowserRequest(
        propertyKey = "7id.auth.request.redirect.url",
        deeplink = deeplink,
    )

    object Withdraw : InAppBrowserRequest(
        propertyKey = "WITHDREW_URL_APL",
        deeplink = "mypage_leave_cancel"
    )
}
