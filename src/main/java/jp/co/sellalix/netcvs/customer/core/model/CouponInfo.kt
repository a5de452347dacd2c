package jp.co.sellalix.netcvs.customer.core.model

import jp.co.sellalix.netcvs.customer.core.openapi.response.COR010ResponseModel

/**
 * クーポン情報
 *
 * @property applyCouponInfo クーポン情報
 * @property goodsErrorCodeList 商品取得エラー内容
 * @property maxPrice クーポン適用済み合計金額
 * @property maxCigarettePrice クーポン適用済みタバコ金額
 * @constructor Create empty Coupon info
 */
data class CouponInfo (
    val applyCouponInfo: ApplyCouponInfo? = null,
    val goodsErrorCodeList: List<String>? = null,
    val maxPrice: Int? = null,
    val maxCigarettePrice: Int? = null,
) {
    companion object {
        /**
         * Only applyCouponInfo is converted, and a null one stays null. The error codes and both
         * prices pass through unchanged, nulls included.
         */
        fun of(value: COR010ResponseModel) = CouponInfo(
            applyCouponInfo = value.applyCouponInfo?.let { ApplyCouponInfo.of(it) },
            goodsErrorCodeList = value.goodsErrorCodeList?.filterNotNull(),
            maxPrice = value.maxPrice,
            maxCigarettePrice = value.maxCigarettePrice,
        )
    }
}
