/*
 * A do-nothing coupon selection callback so previews can render without real state handling.
 */
package jp.co.sellalix.netcvs.customer.feature.order

object PreviewCampaignCodeCouponSelected : (CampaignCodeCouponRadioButtonState, Int?) -> Unit {
    override fun invoke(state: CampaignCodeCouponRadioButtonState, couponId: Int?) {
        // No-op for preview
    }
}
