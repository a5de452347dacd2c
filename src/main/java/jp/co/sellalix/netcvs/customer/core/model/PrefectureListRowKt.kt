/*
 * Six fixed PrefectureListRow samples for previews, each pairing a prefecture name with a
 * two-digit code string.
 */
@file:JvmName("PrefectureListRowKt")

package jp.co.sellalix.netcvs.customer.core.model

/**
 * Codes are strings that keep the leading zero, so "01" stays two characters; this first sample is
 * also reused by previewPostCodeSearchOneAddress.
 */
val previewPrefectureListRow01: PrefectureListRow = PrefectureListRow(
    prefectureName = "北海道",
    prefectureCode = "01",
)

val previewPrefectureListRow02: PrefectureListRow = PrefectureListRow(
    prefectureName = "青森県",
    prefectureCode = "02",
)

val previewPrefectureListRow03: PrefectureListRow = PrefectureListRow(
    prefectureName = "岩手県",
    prefectureCode = "03",
)

val previewPrefectureListRow04: PrefectureListRow = PrefectureListRow(
    prefectureName = "宮城県",
    prefectureCode = "04",
)

val previewPrefectureListRow05: PrefectureListRow = PrefectureListRow(
    prefectureName = "秋田県",
    prefectureCode = "05",
)

val previewPrefectureListRow06: PrefectureListRow = PrefectureListRow(
    prefectureName = "山形県",
    prefectureCode = "06",
)
