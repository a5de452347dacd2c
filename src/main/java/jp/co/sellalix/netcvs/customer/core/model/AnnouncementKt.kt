/*
 * Defines three fixed Announcement instances as top-level values; the JvmName annotation makes
 * Java callers reach them through the AnnouncementKt class.
 */
@file:JvmName("AnnouncementKt")

package jp.co.sellalix.netcvs.customer.core.model

val previewAnnouncement = Announcement(
    sorting = "1",
    notificationId = "20221010001001",
    notificationDate = "2022-11-11",
    notificationTitle = "新型コロナウイルス拡大防止に伴うサービス内容の変更について",
    notificationFile = "Siteinfo_202210250001.html",
)

/**
 * Differs from the first instance only in sorting, notificationId, notificationDate and
 * notificationFile; the title is identical.
 */
val previewAnnouncement2 = Announcement(
    sorting = "2",
    notificationId = "20221010001002",
    notificationDate = "2022-11-12",
    notificationTitle = "新型コロナウイルス拡大防止に伴うサービス内容の変更について",
    notificationFile = "Siteinfo_202210250002.html",
)

val previewAnnouncement3 = Announcement(
    sorting = "3",
    notificationId = "20221010001003",
    notificationDate = "2022-11-13",
    notificationTitle = "新型コロナウイルス拡大防止に伴うサービス内容の変更について",
    notificationFile = "Siteinfo_202210250003.html",
)
