/*
 * Stands in for a NotificationRepository with fixed preview data and no storage. Its public lambda
 * properties are read at call time, so a caller can reassign them to change what
 * getAllNotification returns or to see the rowId passed to the per-row delete and display-flag
 * updates. The delete without a rowId only sets isCalledDeleteNotification, and the other methods
 * log and return fixed values. Every method ignores isAllTarget.
 */
package jp.co.sellalix.netcvs.customer.core.domain.repository.dummy

import jp.co.sellalix.netcvs.customer.core.domain.repository.NotificationRepository
import jp.co.sellalix.netcvs.customer.core.model.NotificationData
import jp.co.sellalix.netcvs.customer.core.model.previewNotificationData
import jp.co.sellalix.netcvs.customer.core.model.previewNotificationDataCouponBOX
import jp.co.sellalix.netcvs.customer.core.model.previewNotificationDataCouponDistribution
import jp.co.sellalix.netcvs.customer.core.model.previewNotificationDataFeatureGeneral
import jp.co.sellalix.netcvs.customer.core.model.previewNotificationDataFeatureStatic
import timber.log.Timber as Logger

class DummyNotificationRepository : NotificationRepository {

    /**
     * The default result holds six entries, with the coupon-distribution preview listed twice, so
     * callers get a duplicate.
     */
    var resultGetAllNotification: () -> List<NotificationData.Campaign> = {
        listOf(
            previewNotificationData,
            previewNotificationDataFeatureStatic,
            previewNotificationDataFeatureGeneral,
            previewNotificationDataCouponBOX,
            previewNotificationDataCouponDistribution,
            previewNotificationDataCouponDistribution,
        )
    }

    var resultUpdateDisplayedFlg: (Long) -> Unit = { _ -> }

    var resultDeleteNotification: (Long) -> Unit = { _ -> }

    /**
     * Stays true once set, since nothing in this class resets it.
     */
    var isCalledDeleteNotification: Boolean = false

    override suspend fun insertNotification(data: NotificationData.Campaign) : Long {
        Logger.d("insertNotification executed.")
        // The id is 0 for every insert, and the data is not kept.
        return 0
    }

    override suspend fun getAllNotification(isAllTarget: Boolean): List<NotificationData.Campaign> {
        return resultGetAllNotification()
    }

    override suspend fun updateDisplayedFlg(isAllTarget: Boolean) {
        Logger.d("updateDisplayedFlg executed.")
    }

    override suspend fun getAllDisplayedNotification(isAllTarget: Boolean): List<NotificationData.Campaign> {
        Logger.d("getAllDisplayedNotification executed.")
        // Three copies of the same preview, whatever resultGetAllNotification currently holds.
        return listOf(
            previewNotificationData,
            previewNotificationData,
            previewNotificationData,
        )
    }

    override suspend fun deleteNotification(isAllTarget: Boolean) {

        isCalledDeleteNotification = true
    }

    override suspend fun deleteNotification(isAllTarget: Boolean, rowId: Long) {
        // Only rowId reaches the lambda, and isAllTarget is dropped.
        resultDeleteNotification(rowId)
    }

    override suspend fun updateDisplayedFlg(isAllTarget: Boolean, rowId: Long) {
        resultUpdateDisplayedFlg(rowId)
    }

}
