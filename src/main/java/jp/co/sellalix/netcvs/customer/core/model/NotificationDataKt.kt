/*
 * Defines five fixed NotificationData.Campaign sample values, each built once when the file's
 * top-level properties are initialized. All five share one notification id and one display date
 * range. They differ in title, category, featureId, image URL and the unnamed Long argument, which
 * runs from 0 to 4, so each value covers a different campaign variant. notifiedAt reads the system
 * clock at initialization, so it holds the load time rather than a fixed instant.
 */
package jp.co.sellalix.netcvs.customer.core.model

/**
 * Only this sample has a non-empty imageUrl; its category and featureId stay empty. The unnamed 0L
 * and false fill whatever constructor parameters sit at those positions.
 */
val previewNotificationData: NotificationData.Campaign = NotificationData.Campaign(
    title = "XXX\u306E\u304A\u77E5\u3089\u305B",
    body = "",
    notificationId = "20221010001001",
    displayStartDate = "2022/11/11",
    displayEndDate = "2025/11/11",
    deliveryTarget = "",
    category = "",
    featureId = "",
    detailPageUrl = "",
    imageUrl = "https://customer-api.shop.example/contents/top/recommended/bnr_560_app_guidance_0202.jpg",
    0L,
    notifiedAt = System.currentTimeMillis(),
    false
)

/**
 * Uses featureId "1" with its own category string, while the next sample uses "2".
 */
val previewNotificationDataFeatureStatic: NotificationData.Campaign = NotificationData.Campaign(
    title = "XXX\u306E\u304A\u77E5\u3089\u305B \u7279\u96C6\uFF08\u9759\u7684\u7279\u96C6\uFF09",
    body = "",
    notificationId = "20221010001001",
    displayStartDate = "2022/11/11",
    displayEndDate = "2025/11/11",
    deliveryTarget = "",
    category = "\u7279\u96C6\uFF08\u9759\u7684\u7279\u96C6\uFF09",
    featureId = "1",
    detailPageUrl = "",
    imageUrl = "",
    1L,
    notifiedAt = System.currentTimeMillis(),
    false
)

val previewNotificationDataFeatureGeneral: NotificationData.Campaign = NotificationData.Campaign(
    title = "XXX\u306E\u304A\u77E5\u3089\u305B \u7279\u96C6\uFF08\u6C4E\u7528\u7279\u96C6\uFF09",
    body = "",
    notificationId = "20221010001001",
    displayStartDate = "2022/11/11",
    displayEndDate = "2025/11/11",
    deliveryTarget = "",
    category = "\u7279\u96C6\uFF08\u6C4E\u7528\u7279\u96C6\uFF09",
    featureId = "2",
    detailPageUrl = "",
    imageUrl = "",
    2L,
    notifiedAt = System.currentTimeMillis(),
    false
)

/**
 * The two coupon samples leave featureId empty, unlike the two feature samples above them, and
 * differ from each other only in title, category and the Long argument.
 */
val previewNotificationDataCouponBOX: NotificationData.Campaign = NotificationData.Campaign(
    title = "XXX\u306E\u304A\u77E5\u3089\u305B \u30AF\u30FC\u30DD\u30F3\uFF08BOX\u578B\uFF09",
    body = "",
    notificationId = "20221010001001",
    displayStartDate = "2022/11/11",
    displayEndDate = "2025/11/11",
    deliveryTarget = "",
    category = "\u30AF\u30FC\u30DD\u30F3\uFF08BOX\u578B\uFF09",
    featureId = "",
    detailPageUrl = "",
    imageUrl = "",
    3L,
    notifiedAt = System.currentTimeMillis(),
    false
)

val previewNotificationDataCouponDistribution: NotificationData.Campaign = NotificationData.Campaign(
    title = "XXX\u306E\u304A\u77E5\u3089\u305B \u30AF\u30FC\u30DD\u30F3\uFF08\u914D\u5E03\u578B\uFF09",
    body = "",
    notificationId = "20221010001001",
    displayStartDate = "2022/11/11",
    displayEndDate = "2025/11/11",
    deliveryTarget = "",
    category = "\u30AF\u30FC\u30DD\u30F3\uFF08\u914D\u5E03\u578B\uFF09",
    featureId = "",
    detailPageUrl = "",
    imageUrl = "",
    4L,
    notifiedAt = System.currentTimeMillis(),
    false
)
