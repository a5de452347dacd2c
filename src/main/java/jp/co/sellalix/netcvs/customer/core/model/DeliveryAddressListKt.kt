package jp.co.sellalix.netcvs.customer.core.model

/**
 * 宅配_取得デリバリ―リスト
 */
val previewDeliveryAddressList = DeliveryAddressList(
    listOf(
        previewDeliveryListItem,
        DeliveryListItem(
            // 引き渡し位置情報連番
            deliverySeqNo = 1,
            // 受取方選択区分(1:宅配、2:受取店舗)
            registDivision = "1",
            // 配送先情報.郵便番号
            postalCode = "1350001",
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
            // 施設名
            label = "公的証明書住所(たばこ購入可能)",
            // 店舗番号
            storeNo = "",
            // 緯度
            latitude = "35.705623168153",
            // 経度
            longitude = "139.75191895423",
            // 引き取り中フラグ
            workInProgressFlg = false,
        ),
        // 施設からの引き取り希望の場合（公的証明書住所）のプレビュー
        DeliveryListItem(
            // 引き渡し位置情報連番
            deliverySeqNo = 2,
            // 受取方選択区分(1:宅配、2:受取店舗)
            registDivision = "1",
            // 配送先情報.郵便番号
            postalCode = "1350015",
            // 配送先情報.都道府県名
            prefectures = "東京都",
            // 配送先情報.市区町村
            cityCountry = "中央区",
            // 配送先情報.町域
            townVillage = "日本橋茅場町50",
            // 配送先情報.字・丁目
            cityBlock = "2",
            // 配送先情報.番地、号
            address = "1",
            // 配送先情報.建物名
            building = "セブンマンション711号室",
            // 施設名
            label = "公的証明書住所(たばこ購入可能)",
            // 店舗番号
            storeNo = null,
            // 緯度
            latitude = "35.705623168153",
            // 経度
            longitude = "139.75191895423",
            // 引き取り中フラグ
            workInProgressFlg = false,
        ),
        // 施設からの引き取り希望の場合（自宅）のプレビュー
        DeliveryListItem(
            // 引き渡し位置情報連番
            deliverySeqNo = 3,
            // 受取方選択区分(1:宅配、2:受取店舗)
            registDivision = "2",
            // 配送先情報.郵便番号
            postalCode = "8120012",
            // 配送先情報.都道府県名
            prefectures = "福岡県",
            // 配送先情報.市区町村
            cityCountry = "福岡市博多区",
            // 配送先情報.町域
            townVillage = "博多駅中央街",
            // 配送先情報.字・丁目
            cityBlock = "9",
            // 配送先情報.番地、号
            address = "1",
            // 配送先情報.建物名
            building = "イレブンハイツ111号室",
            // 施設名
            label = "自宅",
            // 店舗番号
            storeNo = null,
            // 緯度
            latitude = "35.705623168153",
            // 経度
            longitude = "139.75191895423",
            // 引き取り中フラグ
            workInProgressFlg = false,
        ),
        // 施設からの引き取り希望の場合（勤務先）のプレビュー
        DeliveryListItem(
            // 引き渡し位置情報連番
            deliverySeqNo = 4,
            // 受取方選択区分(1:宅配、2:受取店舗)
            registDivision = "2",
            // 配送先情報.郵便番号
            postalCode = "1030015",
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
            // 施設名
            label = "勤務先1",
            // 店舗番号
            storeNo = null,
            // 緯度
            latitude = "35.705623168153",
            // 経度
            longitude = "139.75191895423",
            // 引き取り中フラグ
            workInProgressFlg = false,
        )
    ),
    // 通信確認用のトランザクショントークン
    requestTransactionToken = "0582b3ef-30d4-34ef-4ac7-739434e2bfec",
)

/**
 * 空のデリバリーリストのプレビュー
 */
val previewDeliveryAddressListEmpty = DeliveryAddressList()
