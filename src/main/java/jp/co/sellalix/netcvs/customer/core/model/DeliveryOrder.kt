package jp.co.sellalix.netcvs.customer.core.model

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.format.DateTimeFormatter

import jp.co.sellalix.netcvs.customer.core.openapi.response.DeliveryOrderModel

/**
 * DeliveryOrder
 *
 * @property deliveryOrderId 受付番号
 * @property telNo 電話番号
 * @property deliveryName 宅配名
 * @property deliveryAddress 宅配先住所
 * @property deliveryStatus 配送ステータス
 * @property orderTimestamp 注文日時
 * @property orderMethod 注文方法
 * @property deliveryCompletionTimestamp 配達完了日時
 * @property deliveryStartTimestamp 配達開始日時
 * @property address1 住所 1
 * @property address2 住所 2
 * @property address3 住所 3
 * @property address4 住所 4
 * @property address5 住所 5
 * @property postalCode 郵便番号
 * @property prefectures 都道府県
 * @property deliveryFamilyName お届先姓
 * @property deliveryGivenName お届先名
 * @property telNo1 お届先電話番号 1
 * @property telNo2 お届先電話番号 2
 * @property telNo3 お届先電話番号 3
 * @property pendDeliveryDate お届け指定日
 * @property pendDeliveryTimeCd お届け指定時間帯コード
 * @property pendDeliveryTimeStart お届け指定時間帯開始
 * @property pendDeliveryTimeEnd お届け指定時間帯終了
 * @property confirmDeliveryDate お届け確定日
 * @property confirmDeliveryTimeCd お届け確定時間帯コード
 * @property confirmDeliveryTimeStart お届け確定時間帯開始
 * @property confirmDeliveryTimeEnd お届け確定時間帯終了
 * @property updateTimestamp 更新日時
 * @property deliveryType 宅配便区分
 * @property deliAcceptationSystemCd 受付システムコード
 * @property deliAcceptationSystemName 受付システム名
 * @property deliveryCompanyType 配送業者区分
 * @property proostPostalCode 郵便番号
 * @property proostPrefectures 都道府県
 * @property proostMunicipality 市区町村
 * @property proostAddress 住所
 * @property proostBuilding 建物
 * @property deliveryLatitude 緯度
 * @property deliveryLongitude 経度
 * @property deliveryGeography 配送位置情報
 * @property estimatedRelativeTimeFrom 到着予想時間(開始)
 * @property estimatedRelativeTimeTo 到着予想時間(終了)
 * @property deliveryStaffPositionUrl 配送担当者位置情報 URL
 */
data class DeliveryOrder(
    val deliveryOrderId: String? = null,
    val telNo: String? = null,
    val deliveryName: String? = null,
    val deliveryAddress: String? = null,
    val deliveryStatus: PurchaseHistoryDeliveryStatus? = null,
    val orderTimestamp: LocalDateTime? = null,
    val orderMethod: String? = null,
    val deliveryCompletionTimestamp: LocalDateTime? = null,
    val deliveryStartTimestamp: LocalDateTime? = null,
    val address1: String? = null,
    val address2: String? = null,
    val address3: String? = null,
    val address4: String? = null,
    val address5: String? = null,
    val postalCode: String? = null,
    val prefectures: String? = null,
    val deliveryFamilyName: String? = null,
    val deliveryGivenName: String? = null,
    val telNo1: String? = null,
    val telNo2: String? = null,
    val telNo3: String? = null,
    val pendDeliveryDate: LocalDate? = null,
    val pendDeliveryTimeCd: String? = null,
    val pendDeliveryTimeStart: LocalTime? = null,
    val pendDeliveryTimeEnd: LocalTime? = null,
    val confirmDeliveryDate: LocalDate? = null,
    val confirmDeliveryTimeCd: String? = null,
    val confirmDeliveryTimeStart: LocalTime? = null,
    val confirmDeliveryTimeEnd: LocalTime? = null,
    val updateTimestamp: LocalDateTime? = null,
    val deliveryType: String? = null,
    val deliAcceptationSystemCd: String? = null,
    val deliAcceptationSystemName: String? = null,
    val deliveryCompanyType: String? = null,
    val proostPostalCode: String? = null,
    val proostPrefectures: String? = null,
    val proostMunicipality: String? = null,
    val proostAddress: String? = null,
    val proostBuilding: String? = null,
    val deliveryLatitude: String? = null,
    val deliveryLongitude: String? = null,
    val deliveryGeography: String? = null,
    val estimatedRelativeTimeFrom: Int? = null,
    val estimatedRelativeTimeTo: Int? = null,
    val deliveryStaffPositionUrl: String? = null
) {
    // The pattern strings are shared, but a new DateTimeFormatter is built on every parse call.
    // Changing a pattern changes every field that uses it, and values that parsed before may then
    // throw.
    companion object {

        /**
         * Date and time are separated by a space, not the ISO 'T', so LocalDateTime.parse without
         * this formatter would reject these values. HH is the 0–23 hour, so "09:30:00" parses but
         * "9:30:00" and "24:00:00" do not.
         */
        private const val yyyy_MM_dd_HHmmss = "yyyy-MM-dd HH:mm:ss"
        /**
         * Month and day need two digits each, so a value with a single-digit month or day is
         * rejected.
         */
        private const val yyyy_MM_dd = "yyyy-MM-dd"
        /**
         * Seconds are required, so a value without seconds, such as "09:30", is rejected. The
         * start and end of both time windows use this pattern.
         */
        private const val HHmmss = "HH:mm:ss"

        /**
         * DeliveryOrderModel から DeliveryOrder を生成
         */
        fun of(value: DeliveryOrderModel): DeliveryOrder {
            // Each nullable source field maps to null here, so a missing value never fails the
            // conversion. A present string must match its pattern exactly, or parse throws
            // DateTimeParseException and no DeliveryOrder is returned. An empty string is not
            // null, so it reaches parse and throws as well. Codes, addresses, coordinates and the
            // relative time offsets are copied unchanged, with no trimming or range checks. The
            // two acceptance-system fields read source properties whose names differ from the ones
            // set here, so check both sides when renaming.
            return DeliveryOrder(
                deliveryOrderId = value.deliveryOrderId,
                telNo = value.telNo,
                deliveryName = value.deliveryName,
                deliveryAddress = value.deliveryAddress,
                deliveryStatus = value.deliveryStatus?.let { PurchaseHistoryDeliveryStatus.of(it) },
                orderTimestamp = value.orderTimestamp?.let { LocalDateTime.parse(it, DateTimeFormatter.ofPattern(yyyy_MM_dd_HHmmss)) },
                orderMethod = value.orderMethod,
                deliveryCompletionTimestamp = value.deliveryCompletionTimestamp?.let { LocalDateTime.parse(it, DateTimeFormatter.ofPattern(yyyy_MM_dd_HHmmss)) },
                deliveryStartTimestamp = value.deliveryStartTimestamp?.let { LocalDateTime.parse(it, DateTimeFormatter.ofPattern(yyyy_MM_dd_HHmmss)) },
                address1 = value.address1,
                address2 = value.address2,
                address3 = value.address3,
                address4 = value.address4,
                address5 = value.address5,
                postalCode = value.postalCode,
                prefectures = value.prefectures,
                deliveryFamilyName = value.deliveryFamilyName,
                deliveryGivenName = value.deliveryGivenName,
                telNo1 = value.telNo1,
                telNo2 = value.telNo2,
                telNo3 = value.telNo3,
                pendDeliveryDate = value.pendDeliveryDate?.let { LocalDate.parse(it, DateTimeFormatter.ofPattern(yyyy_MM_dd)) },
                pendDeliveryTimeCd = value.pendDeliveryTimeCd,
                pendDeliveryTimeStart = value.pendDeliveryTimeStart?.let { LocalTime.parse(it, DateTimeFormatter.ofPattern(HHmmss)) },
                pendDeliveryTimeEnd = value.pendDeliveryTimeEnd?.let { LocalTime.parse(it, DateTimeFormatter.ofPattern(HHmmss)) },
                confirmDeliveryDate = value.confirmDeliveryDate?.let { LocalDate.parse(it, DateTimeFormatter.ofPattern(yyyy_MM_dd)) },
                confirmDeliveryTimeCd = value.confirmDeliveryTimeCd,
                confirmDeliveryTimeStart = value.confirmDeliveryTimeStart?.let { LocalTime.parse(it, DateTimeFormatter.ofPattern(HHmmss)) },
                confirmDeliveryTimeEnd = value.confirmDeliveryTimeEnd?.let { LocalTime.parse(it, DateTimeFormatter.ofPattern(HHmmss)) },
                updateTimestamp = value.updateTimestamp?.let { LocalDateTime.parse(it, DateTimeFormatter.ofPattern(yyyy_MM_dd_HHmmss)) },
                deliveryType = value.deliveryType,
                deliAcceptationSystemCd = value.deliAcceptionSystemCd,
                deliAcceptationSystemName = value.deliAcceptionSystemName,
                deliveryCompanyType = value.deliveryCompanyType,
                proostPostalCode = value.proostPostalCode,
                proostPrefectures = value.proostPrefectures,
                proostMunicipality = value.proostMunicipality,
                proostAddress = value.proostAddress,
                proostBuilding = value.proostBuilding,
                deliveryLatitude = value.deliveryLatitude,
                deliveryLongitude = value.deliveryLongitude,
                deliveryGeography = value.deliveryGeography,
                estimatedRelativeTimeFrom = value.estimatedRelativeTimeFrom,
                estimatedRelativeTimeTo = value.estimatedRelativeTimeTo,
                deliveryStaffPositionUrl = value.deliveryStaffPositionUrl
            )
        }
    }
}
