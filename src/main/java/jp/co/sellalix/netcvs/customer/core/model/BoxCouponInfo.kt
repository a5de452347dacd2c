package jp.co.sellalix.netcvs.customer.core.model

import java.time.LocalDate
import jp.co.sellalix.netcvs.customer.core.model.domain.parseyyyyMMdd
import jp.co.sellalix.netcvs.customer.core.openapi.response.BoxCouponInfoModel

/**
 * BOXクーポン情報モデル
 *
 * @property couponCd クーポンコード
 * @property couponName クーポン名
 * @property couponGetMethod クーポン取得方法
 * @property couponType クーポン種別
 * @property couponExplain クーポン説明
 * @property couponUsePeriodTo クーポン有効期限 (yyyyMMdd)
 * @property couponUseTimeZoneList クーポン利用可能時間帯情報リスト
 */
data class BoxCouponInfo(
    val couponCd: String? = null,
    val couponName: String = "",
    val couponGetMethod: String? = null,
    val couponType: String? = null,
    val couponExplain: String = "",
    val couponUsePeriodTo: LocalDate? = null,
    val couponUseTimeZoneList: List<CouponUseTimeZone>? = null
) {
    companion object {
        /**
         * BoxCouponInfoModel -> BoxCouponInfo
         * @param value ボックスクーポン情報モデル
         * @return ボックスクーポン情報
         */
        fun of(value: BoxCouponInfoModel): BoxCouponInfo {
            // Null name and explanation become "" so callers never handle null text. A null
            // time-zone list stays null and is not turned into an empty list. Entries for which
            // CouponUseTimeZone.of returns null are dropped, so the list can be shorter than the
            // source.
            return BoxCouponInfo(
                couponCd = value.couponCd,
                couponName = value.couponName ?: "",
                couponGetMethod = value.couponGetMethod,
                couponType = value.couponType,
                couponExplain = value.couponExplain ?: "",
                couponUsePeriodTo = value.couponUsePeriodTo?.parseyyyyMMdd(),
                couponUseTimeZoneList = value.couponUseTimeZoneList?.mapNotNull { CouponUseTimeZone.of(it) }
            )
        }
    }
}
