/*
 * Names the SharedPreferences keys the app stores: each key is a singleton object holding its key
 * string, grouped into sealed classes by the type of value stored under it. A parameter typed as
 * one group, such as ForIntValue, accepts only that group's keys. Changing a key string leaves
 * values saved under the old key unread.
 */
package jp.co.sellalix.netcvs.customer.core.database

sealed interface SharedPrefKey {
    /**
     * The nested sealed classes do not implement SharedPrefKey, so the interface only groups them
     * by name.
     */
    sealed class ForBooleanValue(val preferencesKey: String) {
        object ShouldShowTutorial : ForBooleanValue("should_show_tutorial")
        object ShouldSendFcmToken : ForBooleanValue("should_send_fcm_token")
        object FeatureNotifyFlg : ForBooleanValue("feature_notify_flg")
        object CouponNotifyFlg : ForBooleanValue("coupon_notify_flg")
    }

    sealed class ForIntValue(val preferencesKey: String) {
        object LastLaunchedAppVersion : ForIntValue("last_launched_app_version")

        object PreviousCreditCardSequence : ForIntValue("previous_credit_card_sequence")

        object OrderCount : ForIntValue("order_count")
    }

    sealed class ForLongValue(val preferencesKey: String) {
        object FcmTokenUpdatedAt : ForLongValue("fcm_token_updated_at")
    }

    sealed class ForStringValue(val preferencesKey: String) {
        object MemberNo : ForStringValue("member_no")

        object AppSessionToken : ForStringValue("app_session_token")

        object FcmToken : ForStringValue("fcm_token")

        object IgnoredAppVersion : ForStringValue("ignored_app_version")

        object PreviousPaymentMethod : ForStringValue("previous_payment_method")

        object DeliveryFamilyName : ForStringValue("delivery_family_name")

        object DeliveryGivenName : ForStringValue("delivery_given_name")

    }

}
