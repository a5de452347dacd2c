/*
 * Builds one fixed AnnouncementList holding the three sample announcements in sorting order 1, 2,
 * 3.
 */
@file:JvmName("AnnouncementListKt")

package jp.co.sellalix.netcvs.customer.core.model

val previewAnnouncementList = AnnouncementList(
    contentsId = "20221010001",
    announcement = listOf(
        previewAnnouncement,
        previewAnnouncement2,
        previewAnnouncement3
    ),
)
