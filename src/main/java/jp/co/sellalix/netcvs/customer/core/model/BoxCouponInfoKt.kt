/*
 * Sample BoxCouponInfo values for previews: a full coupon, a short one, long full-width text,
 * multi-line text and three coupons coded 211 to 213, plus a list of four of them.
 */
package jp.co.sellalix.netcvs.customer.core.model

import java.time.LocalDate

/**
 * trimIndent drops the raw string's shared indentation and its blank first and last lines.
 */
val previewBoxCouponInfo = BoxCouponInfo(
    couponCd = "001",
    couponName = "セブンプレミアム商品10%OFFクーポン",
    couponExplain =
    """
        クーポンの情報が入ります。クーポンの情報が入ります。
        クーポンの情報が入ります。クーポンの情報が入ります。
    """.trimIndent(),
    couponUsePeriodTo = LocalDate.of(2021, 11, 24),
    couponUseTimeZoneList = listOf(previewCouponUseTimeZone)
)
/**
 * The expiry stays at its null default and the time zone list is empty rather than null.
 */
val previewBoxCouponInfoShort = BoxCouponInfo(
    couponCd = "002",
    couponName = "とてもやすい",
    couponExplain = "クーポンの情報が入ります。",
    couponUseTimeZoneList = emptyList()
)
/**
 * The name holds 40 full-width digits and the explanation 60.
 */
val previewBoxCouponInfoMaxSize = BoxCouponInfo(
    couponCd = "003",
    couponName = "１２３４５６７８９０１２３４５６７８９０１２３４５６７８９０１２３４５６７８９０",
    couponExplain = "１２３４５６７８９０１２３４５６７８９０１２３４５６７８９０１２３４５６７８９０１２３４５６７８９０" +
            "１２３４５６７８９０",
    couponUsePeriodTo = LocalDate.of(2021, 11, 24),
    couponUseTimeZoneList = previewCouponUseTimeZoneList
)
/**
 * Embedded newlines give four name lines and six explanation lines, and the same time zone appears
 * twice.
 */
val previewBoxCouponInfoLotsOfLines = BoxCouponInfo(
    couponCd = "004",
    couponName = "１２３４５６７８９０\n１２３４５６７８９０\n１２３４５６７８９０\n１２３４５６７８９０",
    couponExplain = "１２３４５６７８９０\n１２３４５６７８９０\n１２３４５６７８９０\n１２３４５６７８９０\n１２３４５６７８９０\n１２３４５６７８９０",
    couponUsePeriodTo = LocalDate.of(2021, 11, 24),
    couponUseTimeZoneList = listOf(
        previewCouponUseTimeZone, previewCouponUseTimeZone
    )
)
val previewG21BoxCouponInfo = BoxCouponInfo(
    couponCd = "211",
    couponName = "1,000円以上のご購入で、100円オフ",
    couponExplain = "クーポンの情報が入ります。",
    couponUseTimeZoneList = emptyList()
)
val previewG21BoxCouponInfo2 = BoxCouponInfo(
    couponCd = "212",
    couponName = "対象商品を5点以上購入で、10%オフ",
    couponExplain = "クーポンの情報が入ります。",
    couponUseTimeZoneList = emptyList()
)
val previewG21BoxCouponInfo3 = BoxCouponInfo(
    couponCd = "213",
    couponName = "1,500円以上のご購入で、配送料無料",
    couponExplain = "クーポンの情報が入ります。",
    couponUseTimeZoneList = emptyList()
)
/**
 * The first sample is followed by the three 21x coupons, in that order.
 */
val previewBoxCouponInfoList =
    listOf(previewBoxCouponInfo, previewG21BoxCouponInfo, previewG21BoxCouponInfo2, previewG21BoxCouponInfo3)
