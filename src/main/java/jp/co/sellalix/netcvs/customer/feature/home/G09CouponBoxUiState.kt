/*
 * State for the coupon box: the coupon list, which is null while not loaded, and a count label
 * derived from it at construction.
 */
package jp.co.sellalix.netcvs.customer.feature.home

import jp.co.sellalix.netcvs.customer.core.model.CouponData
import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource
import jp.co.sellalix.netcvs.customer.core.model.domain.StringResourceState
import jp.co.sellalix.netcvs.customer.core.model.domain.getStrRes

data class G09CouponBoxUiState(
    override val strResMap: Map<StringResource, String> = emptyMap(),
    val couponList: List<CouponData>? = null
) : StringResourceState {
    val numberOfCoupons: String = if (couponList != null) {
        val couponSize = couponList.size
        val couponSizeString = when {
            // Counts above 99 are capped, so 120 coupons give "99+" and 99 give "99". The text
            // sits between the CS_G09_003 and CS_G09_004 resources, and a null list gives an empty
            // label.
            couponSize > MaxNumber -> "$MaxNumber+"
            else -> "$couponSize"
        }
        "${strResMap.getStrRes(StringResourceG09.CS_G09_003)}$couponSizeString${
            strResMap.getStrRes(StringResourceG09.CS_G09_004)
        }" ?: ""
    } else ""

    companion object {
        const val MaxNumber = 99
        val loading = G09CouponBoxUiState()
    }
}
