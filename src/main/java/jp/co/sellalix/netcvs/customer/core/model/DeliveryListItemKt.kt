package jp.co.sellalix.netcvs.customer.core.model

/**
 * デリバリーリストアイテム
 */
val previewDeliveryListItem = DeliveryListItem(
    // 引き渡し位置情報連番
    deliverySeqNo = 5,
    // 受取方選択区分(1:宅配、2:受取店舗)
    registDivision = "2",
    // 配送先情報.郵便番号
    postalCode = "103-0015",
    // 配送先情報.都道府県名
    prefectures = "東京都",
    // 配送先情報.市区町村
    cityCountry = "渋谷区",
    // 配送先情報.町域
    townVillage = "松濤19",
    // 配送先情報.字・丁目
    cityBlock = "29",
    // 配送先情報.番地、号
    address = "1",
    // 配送先情報.建物名
    building = "クロスロードビル6F",
    // 施設名(設定時は施設)
    label = "勤務先",
    // 店舗番号
    storeNo = "123456",
    // 緯度
    latitude = "35.705623168153",
    // 経度
    longitude = "139.75191895423",
    // 引き取り中フラグ
    workInProgressFlg = false,
)

/**
 * @return 郵便番号のフォーマットを 000-0000 にした値を返します。
 */
fun DeliveryListItem.getFormattedPostalCode(): String {
    return postalCode?.runCatching {
        // Inserts a hyphen after the third character, so "1350001" becomes "135-0001". A null
        // code, or one under three characters where insert throws, yields an empty string.
        StringBuilder().append(this).insert(3, "-").toString()
    }?.getOrNull() ?: ""
}
