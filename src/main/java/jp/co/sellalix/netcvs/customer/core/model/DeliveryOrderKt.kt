@file:JvmName("DeliveryOrderKt")

package jp.co.sellalix.netcvs.customer.core.model

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.Month

/**
 * Fixed sample order for previews. Its request date matches the deliveryDate day, and the
 * requested window runs 9:30 to 10:15, or 45 minutes. The status comes from code "00" through
 * PurchaseHistoryDeliveryStatus.of.
 */
val previewDeliveryOrder = DeliveryOrder(
    hikariShoppingCartNo = "1234",
    purchaserTelNumber = "08012345678",
    finalPurchaserName = "ショウヒゼイ　イチエー",
    address = "小樽市信香町 1",
    deliveryStatus = PurchaseHistoryDeliveryStatus.of("00"),
    deliveryDate = LocalDateTime.of(2021, Month.AUGUST, 10, 9, 20, 0),
    hasMultiStores = "5",
    city = "小樽市",
    town = "信香町",
    areaName1 = "1",
    areaName2 = "2",
    areaName3 = "3",
    deliveryZipCode = "0470016",
    deliveryPrefecture = "北海道",
    deliveryLastNameKana = "ショウヒゼイ",
    deliveryFirstNameKana = "イチエー",
    deliveryTelNumber1 = "000",
    deliveryTelNumber2 = "1234",
    deliveryTelNumber3 = "5678",
    deliveryRequestDate = LocalDate.of(2021, 8, 10),
    deliveryFromTime = LocalTime.of(9, 30, 0),
    deliveryToTime = LocalTime.of(10, 15, 0),
    inStoreAddressCode = "000-1111",
    inStorePrefectureName = "p北海道",
    inStoreCityName = "p札幌市中央区",
    inStoreBlockName = "p1丁目5番地",
    inStoreBuildingName = "proostビル 202号室"
)
