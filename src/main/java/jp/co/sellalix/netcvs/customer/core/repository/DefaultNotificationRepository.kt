/*
 * Stores and reads campaign notifications in one of two local tables, chosen by an all-target
 * flag, and converts between NotificationData.Campaign and the entity type of the chosen table.
 * Each public method switches to the injected IO dispatcher and calls the matching DAO. On any
 * Throwable it reports a DB access error to Crashlytics and rethrows it. Reads also check the
 * stored display dates and delete rows whose dates fail to parse, so a read can change the table.
 */
package jp.co.sellalix.netcvs.customer.core.repository

import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.util.Locale

import jp.co.sellalix.netcvs.customer.core.analytics.CrashlyticsTracker
import jp.co.sellalix.netcvs.customer.core.database.dao.NotificationForAllDao
import jp.co.sellalix.netcvs.customer.core.database.dao.NotificationForTargetDao
import jp.co.sellalix.netcvs.customer.core.domain.Dispatcher
import jp.co.sellalix.netcvs.customer.core.domain.SevenNowDispatchers
import jp.co.sellalix.netcvs.customer.core.domain.repository.NotificationRepository

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

import jp.co.sellalix.netcvs.customer.core.database.entity.NotificationForAllEntity
import jp.co.sellalix.netcvs.customer.core.database.entity.NotificationForTargetEntity
import jp.co.sellalix.netcvs.customer.core.model.NotificationData

/**
 * [NotificationData.Campaign] to [NotificationForAllEntity].
 */
private fun NotificationData.Campaign.toAllEntity() =
    NotificationForAllEntity(
        displayStartDate = displayStartDate,
        displayEndDate = displayEndDate,
        title = title,
        message = body,
        category = category,
        featureId = featureId,
        detailPageUrl = detailPageUrl,
        imageUrl = imageUrl,
        notifiedAt = System.currentTimeMillis(),
        displayedFlg = false,
    )

/**
 * [NotificationForAllEntity] to [NotificationData.Campaign].
 */
private fun NotificationForAllEntity.toAllNotificationData(): NotificationData.Campaign {
    // Arguments are positional, so they must follow Campaign's constructor order. A null title
    // becomes an empty string, and message fills the slot that toAllEntity reads as body. The two
    // literal empty strings are not taken from the row, while rowId, notifiedAt and displayedFlg
    // come from the stored row.
    return NotificationData.Campaign(
        title ?: "",
        message,
        "",
        displayStartDate,
        displayEndDate,
        "",
        category,
        featureId,
        detailPageUrl,
        imageUrl,
        rowId,
        notifiedAt,
        displayedFlg
    )
}

/**
 * [NotificationData.Campaign] to [NotificationForTargetEntity].
 */
private fun NotificationData.Campaign.toTargetEntity() =
    NotificationForTargetEntity(
        displayStartDate = displayStartDate,
        displayEndDate = displayEndDate,
        title = title,
        message = body,
        category = category,
        featureId = featureId,
        detailPageUrl = detailPageUrl,
        imageUrl = imageUrl,
        notifiedAt = System.currentTimeMillis(),
        displayedFlg = false,
    )

/**
 * [NotificationForTargetEntity] to [NotificationData.Campaign].
 */
private fun NotificationForTargetEntity.toTargetNotificationData(): NotificationData.Campaign {
    // Same mapping as toAllNotificationData but for the target table, so keep the two in step
    // whenever Campaign's constructor changes.
    return NotificationData.Campaign(
        title ?: "",
        message,
        "",
        displayStartDate,
        displayEndDate,
        "",
        category,
        featureId,
        detailPageUrl,
        imageUrl,
        rowId,
        notifiedAt,
        displayedFlg
    )
}

/**
 * Each method uses the all-target DAO when its flag is true and the target DAO otherwise, and no
 * single call touches both tables.
 */
class DefaultNotificationRepository(
    private val notificationForAllDao: NotificationForAllDao,
    private val notificationForTargetDao: NotificationForTargetDao,
    @Dispatcher(SevenNowDispatchers.IO) private val ioDispatcher: CoroutineDispatcher
) : NotificationRepository {

    override suspend fun insertNotification(
        data: NotificationData.Campaign
    ): Long {
        // The DAO work runs on the IO dispatcher, not on the caller's context.
        return withContext(ioDispatcher) {
            try {
                // Routing follows data.isAllTarget(). Either conversion stamps notifiedAt with the
                // current time and stores displayedFlg as false, so a newly inserted row starts as
                // not displayed. The Long returned is whatever the chosen DAO insert returns.
                if (data.isAllTarget()) notificationForAllDao.insert(
                    entity = data.toAllEntity()
                ) else notificationForTargetDao.insert(entity = data.toTargetEntity())
            } catch (ex: Throwable) {
                // Failures from the conversion or the insert are reported as DB access errors and
                // then rethrown, so the caller still receives the exception.
                trackDbAccessErrorForCrashlytics(ex)
                throw ex
            }
        }
    }

    override suspend fun getAllNotification(
        isAllTarget: Boolean
    ): List<NotificationData.Campaign> {
        return withContext(ioDispatcher) {
            try {
                // Rows are fetched, then rows with unparsable dates are deleted and dropped, and
                // the remaining rows are mapped back to Campaign. An exception from a delete
                // inside the filter leaves through this catch.
                if (isAllTarget) notificationForAllDao.getAll()
                    .filterInvalidDateFormatRow(isAllTarget = true)
                    .map {
                        it.toAllNotificationData()
                    } else notificationForTargetDao.getAll()
                    .filterInvalidDateFormatRowTarget(isAllTarget = false).map {
                        it.toTargetNotificationData()
                    }
            } catch (ex: Throwable) {
                trackDbAccessErrorForCrashlytics(ex)
                throw ex
            }
        }
    }

    override suspend fun getAllDisplayedNotification(
        isAllTarget: Boolean
    ): List<NotificationData.Campaign> {
        return withContext(ioDispatcher) {
            try {
                // Same pipeline as getAllNotification, but it starts from each DAO's getAllDisplay
                // query.
                if (isAllTarget) notificationForAllDao.getAllDisplay()
                    .filterInvalidDateFormatRow(isAllTarget = true).map {
                        it.toAllNotificationData()
                    } else notificationForTargetDao.getAllDisplay()
                    .filterInvalidDateFormatRowTarget(isAllTarget = false).map {
                        it.toTargetNotificationData()
                    }
            } catch (ex: Throwable) {
                trackDbAccessErrorForCrashlytics(ex)
                throw ex
            }
        }
    }

    override suspend fun deleteNotification(isAllTarget: Boolean) {
        withContext(ioDispatcher) {
            try {
                // Uses the DAO's parameterless delete, unlike the rowId overload below, which
                // removes a single row.
                if (isAllTarget) notificationForAllDao.delete() else notificationForTargetDao.delete()
            } catch (ex: Throwable) {
                trackDbAccessErrorForCrashlytics(ex)
                throw ex
            }
        }
    }

    override suspend fun updateDisplayedFlg(isAllTarget: Boolean) {
        withContext(ioDispatcher) {
            try {
                // Uses the DAO's parameterless updateDisplayedFlg. To change the flag on one row,
                // use the rowId overload.
                if (isAllTarget) notificationForAllDao.updateDisplayedFlg() else notificationForTargetDao.updateDisplayedFlg()
            } catch (ex: Throwable) {
                trackDbAccessErrorForCrashlytics(ex)
                throw ex
            }
        }
    }

    override suspend fun deleteNotification(isAllTarget: Boolean, rowId: Long) {
        withContext(ioDispatcher) {
            try {
                // The filter helpers also call this during a read, so it then runs nested inside
                // the read's withContext on the same dispatcher.
                if (isAllTarget) notificationForAllDao.delete(rowId) else notificationForTargetDao.delete(
                    rowId
                )
            } catch (ex: Throwable) {
                trackDbAccessErrorForCrashlytics(ex)
                throw ex
            }
        }
    }

    override suspend fun updateDisplayedFlg(isAllTarget: Boolean, rowId: Long) {
        withContext(ioDispatcher) {
            try {
                if (isAllTarget) notificationForAllDao.updateDisplayedFlg(rowId = rowId) else notificationForTargetDao.updateDisplayedFlg(
                    rowId = rowId
                )
            } catch (ex: Throwable) {
                trackDbAccessErrorForCrashlytics(ex)
                throw ex
            }
        }
    }

    // Deletes rows whose display dates cannot be parsed and keeps only the valid ones.
    private suspend fun List<NotificationForAllEntity>.filterInvalidDateFormatRow(isAllTarget: Boolean): List<NotificationForAllEntity> {
        // The deletion is a side effect inside filter. Because the list was fetched before
        // filtering, the deleted rows are also left out of the returned list. For example, if a
        // row's start date uses slashes and its end date uses dashes, the check fails, the row is
        // deleted by rowId, and it is excluded from the result.
        return this.filter {
            if (!isValidDateFormat(it)) {
                deleteNotification(isAllTarget, it.rowId)
            }
            isValidDateFormat(it)
        }
    }

    // Deletes rows whose display dates cannot be parsed and keeps only the valid ones.
    private suspend fun List<NotificationForTargetEntity>.filterInvalidDateFormatRowTarget(isAllTarget: Boolean): List<NotificationForTargetEntity> {
        // Same logic as the all-target helper for target rows. The isAllTarget flag is passed
        // through so that deleteNotification works on the same table the rows came from.
        return this.filter {
            if (!isValidDateFormat(it)) {
                deleteNotification(isAllTarget, it.rowId)
            }
            isValidDateFormat(it)
        }
    }

    /**
     * Both display dates must parse with the pattern yyyy/M/d, so the month and day may have one
     * or two digits but the separators must be slashes. Only the format is checked here; nothing
     * checks that the start date comes before the end date.
     */
    private fun isValidDateFormat(notificationForAllEntity: NotificationForAllEntity): Boolean {
        val displayStartDate_targetFormatter =
            DateTimeFormatter.ofPattern("yyyy/M/d", Locale.JAPAN)
        return try {
            displayStartDate_targetFormatter.parse(notificationForAllEntity.displayStartDate)
            displayStartDate_targetFormatter.parse(notificationForAllEntity.displayEndDate)
            true
        } catch (dateParsException: DateTimeParseException) {
            // Only DateTimeParseException is caught. The failure is reported under the data-access
            // error id rather than the DB one, and the method returns false.
            trackDataParseErrorForCrashlytics(dateParsException)
            false
        }
    }

    /**
     * Same check as the all-target overload, applied to target-table rows.
     */
    private fun isValidDateFormat(notificationForTargetEntity: NotificationForTargetEntity): Boolean {
        val displayStartDate_targetFormatter =
            DateTimeFormatter.ofPattern("yyyy/M/d", Locale.JAPAN)
        return try {
            displayStartDate_targetFormatter.parse(notificationForTargetEntity.displayStartDate)
            displayStartDate_targetFormatter.parse(notificationForTargetEntity.displayEndDate)
            true
        } catch (dateParsException: DateTimeParseException) {
            trackDataParseErrorForCrashlytics(dateParsException)
            false
        }
    }

    /**
     * Reports date-format problems in stored rows under their own error id.
     */
    private fun trackDataParseErrorForCrashlytics(error: Throwable) {
        CrashlyticsTracker.sendTracker(error, CrashlyticsTracker.ErrorIdType.SEVENNOW_APP_DATA_ACC_ERR)
    }

    /**
     * Reports database call failures under a separate id from data-format errors, so the two can
     * be told apart.
     */
    private fun trackDbAccessErrorForCrashlytics(error: Throwable) {
        CrashlyticsTracker.sendTracker(error, CrashlyticsTracker.ErrorIdType.SEVENNOW_APP_DB_ACC_ERR)
    }

}
