/*
 * Each radio-button choice carries a two-character coupon get-method code, with a reverse lookup.
 */
package jp.co.sellalix.netcvs.customer.feature.order

enum class CampaignCodeCouponRadioButtonState(val couponGetMethod: String) {
    SelectUseCampaignCodeCode(
        couponGetMethod = "00",
    ),
    SelectBoxCodeCoupon(
        couponGetMethod = "01",
    ),
    SelectNoUseCampaignCodeCoupon(
        couponGetMethod = "90",
    );

    companion object {
        /**
         * Returns the entry whose code equals value, or null for null or unknown codes; e.g. "01"
         * gives SelectBoxCodeCoupon.
         */
        fun of(value: String?) =
            values().firstOrNull { it.couponGetMethod == value }
    }
}
