package jp.co.sellalix.netcvs.customer.core.repository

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
    // Arguments are positional, so their order must match the Campaign constructor. A null title
    // becomes an empty string, and the third and sixth arguments are always empty strings. rowId,
    // notifiedAt and displayedFlg come from the stored row, whereas toAllEntity stamps the current
    // time and false.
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
    // This uses the same positional mapping as toAllNotificationData, so both must change together
    // when the Campaign constructor changes.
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
