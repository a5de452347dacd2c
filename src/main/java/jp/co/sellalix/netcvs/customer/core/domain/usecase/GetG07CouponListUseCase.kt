/*
 * Loads box coupons and trims each coupon's use time zones before converting it to display data.
 * Only zones whose end is still after the injected clock's current time are kept, ordered by end
 * time and capped at four.
 */
package jp.co.sellalix.netcvs.customer.core.domain.usecase

import java.time.Clock
import java.time.LocalTime
import jp.co.sellalix.netcvs.customer.core.domain.repository.CouponRepository
import jp.co.sellalix.netcvs.customer.core.model.CouponData

private const val MaxNumberOfPeriod = 4

class GetG07CouponListUseCase(
    private val couponRepository: CouponRepository,
    private val clock: Clock,
) {
    suspend operator fun invoke(isNavigating: Boolean): List<CouponData> =
        couponRepository.getBoxCouponInfoList(isNavigating).map { coupon ->
            CouponData.of(
                coupon.copy(
                    couponUseTimeZoneList = coupon.couponUseTimeZoneList
                        ?.filter {
                            // The comparison is strict, so a zone ending exactly now is dropped.
                            LocalTime.now(clock) < it.couponUseTimeZoneTo
                        }
                        ?.sortedBy { it.couponUseTimeZoneTo }
                        ?.take(MaxNumberOfPeriod),
                ),
            )
        }
}
