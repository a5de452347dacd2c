/*
 * Defines one fixed DeliveryOrder sample with hard-coded customer, split address, phone and
 * delivery-window values. @file:JvmName lets Java callers reach it as a static member of the
 * DeliveryOrderKt class.
 */
@file:JvmName("DeliveryOrderKt")

package jp.co.sellalix.netcvs.customer.core.model

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.Month

/**
 * The order time of 9:20 falls on the same date as the planned delivery and before its 9:30–10:15
 * window. This keeps the sample's timestamps in a consistent order.
 */
val previewDeliveryOrder = DeliveryOrder(
    deliveryOrderId = "1234",
    telNo = "08012345678",
    deliveryName = "ショウヒゼイ　イチエー",
    deliveryAddress = "小樽市信香町 1",
    deliveryStatus = PurchaseHistoryDeliveryStatus.of("00"),
    orderTimestamp = LocalDateTime.of(2021, Month.AUGUST, 10, 9, 20, 0),
    orderMethod = "5",
    address1 = "小樽市",
    address2 = "信香町",
    address3 = "1",
    address4 = "2",
    address5 = "3",
    postalCode = "0470016",
    prefectures = "北海道",
    deliveryFamilyName = "ショウヒゼイ",
    deliveryGivenName = "イチエー",
    telNo1 = "000",
    telNo2 = "1234",
    telNo3 = "5678",
    pendDeliveryDate = LocalDate.of(2021, 8, 10),
    pendDeliveryTimeStart = LocalTime.of(9, 30, 0),
    pendDeliveryTimeEnd = LocalTime.of(10, 15, 0),
    proostPostalCode = "000-1111",
    proostPrefectures = "p北海道",
    proostMunicipality = "p札幌市中央区",
    proostAddress = "p1丁目5番地",
    proostBuilding = "proostビル 202号室"
)
