package jp.co.sellalix.netcvs.customer.core.openapi.response

import com.squareup.moshi.Json

data class GoodsDetailedInfoModel(
    // 商品コード
    @Json(name = "goodsCd") val goodsCd: String,
    // 商品名
    @Json(name = "goodsName") val goodsName: String,
    // 新商品フラグ
    @Json(name = "newGoodsFlag") val newGoodsFlag: Boolean,
    // 特定原材料フラグ
    @Json(name = "specificMaterialsFlag") val specificMaterialsFlag: Boolean,
    // アレルゲン 卵フラグ
    @Json(name = "allergenEggFlag") val allergenEggFlag: Boolean,
    // アレルゲン 乳フラグ
    @Json(name = "allergenMilkFlag") val allergenMilkFlag: Boolean,
    // アレルゲン 小麦フラグ
    @Json(name = "allergenFlourFlag") val allergenFlourFlag: Boolean,
    // アレルゲン そばフラグ
    @Json(name = "allergenSobaFlag") val allergenSobaFlag: Boolean,
    // アレルゲン 落花生フラグ
    @Json(name = "allergenPeanutFlag") val allergenPeanutFlag: Boolean,
    // アレルゲン えびフラグ
    @Json(name = "allergenShrimpFlag") val allergenShrimpFlag: Boolean,
    // アレルゲン かにフラグ
    @Json(name = "allergenCrabFlag") val allergenCrabFlag: Boolean,
    // PMA区分
    @Json(name = "pma") val pma: String,
    // 情報区分 Information distinction
    @Json(name = "infoSeparation") val infoSeparation: String,
    // 小区分
    @Json(name = "smallSeparation") val smallSeparation: String,
    // お客様リリース区分 Customer release division
    @Json(name = "customerReleaseDiv") val customerReleaseDiv: String,
    // アレルゲン表記フラグ
    @Json(name = "allergenDisplayFlag") val allergenDisplayFlag: Boolean,
    // 特定原材料相当フラグ
    @Json(name = "specificMaterialsEquivalentFlag") val specificMaterialsEquivalentFlag: String,
    // アレルゲン相当 あわびフラグ
    @Json(name = "allergenEquivalentAbaloneFlag") val allergenEquivalentAbaloneFlag: Boolean,
    // アレルゲン相当 いかフラグ
    @Json(name = "allergenEquivalentSquidFlag") val allergenEquivalentSquidFlag: Boolean,
    // アレルゲン相当 イクラフラグ
    @Json(name = "allergenEquivalentSalmonRoeFlag") val allergenEquivalentSalmonRoeFlag: Boolean,
    // アレルゲン相当 オレンジフラグ
    @Json(name = "allergenEquivalentOrangeFlag") val allergenEquivalentOrangeFlag: Boolean,
    // アレルゲン相当 カシューナッツフラグ
    @Json(name = "allergenEquivalentCashewNutsFlag") val allergenEquivalentCashewNutsFlag: Boolean,
    // アレルゲン相当 キウイフルーツフラグ
    @Json(name = "allergenEquivalentKiwifruitFlag") val allergenEquivalentKiwifruitFlag: Boolean,
    // アレルゲン相当 牛肉フラグ
    @Json(name = "allergenEquivalentBeefFlag") val allergenEquivalentBeefFlag: Boolean,
    // アレルゲン相当 くるみフラグ
    @Json(name = "allergenEquivalentWalnutFlag") val allergenEquivalentWalnutFlag: Boolean,
    // アレルゲン相当 ごまフラグ
    @Json(name = "allergenEquivalentSesamiFlag") val allergenEquivalentSesamiFlag: Boolean,
    // アレルゲン相当 さけフラグ
    @Json(name = "allergenEquivalentSalmonFlag") val allergenEquivalentSalmonFlag: Boolean,
    // アレルゲン相当 さばフラグ
    @Json(name = "allergenEquivalentMackerelFlag") val allergenEquivalentMackerelFlag: Boolean,
    // アレルゲン相当 大豆フラグ
    @Json(name = "allergenEquivalentSoyFlag") val allergenEquivalentSoyFlag: Boolean,
    // アレルゲン相当 鶏肉フラグ
    @Json(name = "allergenEquivalentChickenFlag") val allergenEquivalentChickenFlag: Boolean,
    // アレルゲン相当 バナナフラグ
    @Json(name = "allergenEquivalentBananaFlag") val allergenEquivalentBananaFlag: Boolean,
    // アレルゲン相当 豚肉フラグ
    @Json(name = "allergenEquivalentPorkFlag") val allergenEquivalentPorkFlag: Boolean,
    // アレルゲン相当 松茸フラグ
    @Json(name = "allergenEquivalentMatsutakeFlag") val allergenEquivalentMatsutakeFlag: Boolean,
    // アレルゲン相当 ももフラグ Peach flag
    @Json(name = "allergenEquivalentPeachFlag") val allergenEquivalentPeachFlag: Boolean,
    // アレルゲン相当 やまいもフラグ Yam flag
    @Json(name = "allergenEquivalentYamFlag") val allergenEquivalentYamFlag: Boolean,
    // アレルゲン相当 りんごフラグ Apple flag
    @Json(name = "allergenEquivalentAppleFlag") val allergenEquivalentAppleFlag: Boolean,
    // アレルゲン相当 ゼラチンフラグ Gelatin flag
    @Json(name = "allergenEquivalentGelatinFlag") val allergenEquivalentGelatinFlag: Boolean,
    // アレルゲン相当 アーモンドフラグ Almond flag
    @Json(name = "allergenEquivalentAlmondFlag") val allergenEquivalentAlmondFlag: Boolean,
    // お酒フラグ Alcohol flag
    @Json(name = "liquorFlag") val liquorFlag: Boolean,
    // たばこフラグ Cigarette flag
    @Json(name = "cigaretteFlag") val cigaretteFlag: Boolean,
    // 陳列優先機能種別 Display priority function type
    @Json(name = "displayPriorityKind") val displayPriorityKind: String,
    // 税抜表示価格 Tax excluded display price
    @Json(name = "taxExDispPrice") val taxExDispPrice: Int,
    // 税込表示価格 Tax included display price
    @Json(name = "taxInDispPrice") val taxInDispPrice: Double,
    // 販売店販売商品フラグ Sales shop sales flag
    @Json(name = "saleGoodsFlag") val saleGoodsFlag: Boolean,
    // 課税区分 Taxation classification
    @Json(name = "taxType") val taxType: String,
    // 消費税率 Consumption tax rate
    @Json(name = "taxRate") val taxRate: Double,
    // お気に入り有無 Favorite flag
    @Json(name = "favoriteFlag") val favoriteFlag: Boolean,
    // 価格変更商品情報 Price change item information
    @Json(name = "priceChangedGoods") val priceChangedGoods: PriceChangedGoodsInfoIntoGoodsDetailModel? = null,
    // 商品画像ファイル名 Product image filename
    @Json(name = "goodsImgName") val goodsImgName: String? = null,
    // 商品ランク（文字列） Product rank (string)
    @Json(name = "goodsRank") val goodsRank: String? = null,
    @Json(name = "sorting") val sorting: String? = null,
    // 商品説明 Product Description
    @Json(name = "goodsExplain") val goodsExplain: String? = null,
    // 表示単位 Display unit
    @Json(name = "displayUnit") val displayUnit: String? = null,
    // 熱量 Calorie
    @Json(name = "calorieVal") val calorieVal: Int? = null,
    // たんぱく質 protein
    @Json(name = "protein") val protein: Double? = null,
    // 脂質 Lipid
    @Json(name = "lipid") val lipid: Double? = null,
    // 炭水化物 Carbohydrate
    @Json(name = "carbohydrate") val carbohydrate: Double? = null,
    // 糖質 Saccharic
    @Json(name = "saccharic") val saccharic: Double? = null,
    // 食物繊維 Dietary fiber
    @Json(name = "dietaryFiver") val dietaryFiver: Double? = null,
    // 食塩相当量 Salt equivalent
    @Json(name = "saltEquivalent") val saltEquivalent: Double? = null,
    // 原産国 Country of origin
    @Json(name = "originCountry") val originCountry: String? = null,
    // 主な原材料1 Main ingredient 1
    @Json(name = "mainMaterials1") val mainMaterials1: String? = null,
    // 原産地1 Origin 1
    @Json(name = "originPlace1") val originPlace1: String? = null,
    // 主な原材料2 Main raw materials 2
    @Json(name = "mainMaterials2") val mainMaterials2: String? = null,
    // 原産地2 Origin 2
    @Json(name = "originPlace2") val originPlace2: String? = null,
    // 主な原材料3 Main raw materials 3
    @Json(name = "mainMaterials3") val mainMaterials3: String? = null,
    // 原産地3 Origin 3
    @Json(name = "originPlace3") val originPlace3: String? = null,
    // 主な原材料4 Main ingredient 4
    @Json(name = "mainMaterials4") val mainMaterials4: String? = null,
    // 原産地4 Origin 4
    @Json(name = "originPlace4") val originPlace4: String? = null,
    // 主な原材料5 Main raw materials 5
    @Json(name = "mainMaterials5") val mainMaterials5: String? = null,
    // 原産地5 Origin 5
    @Json(name = "originPlace5") val originPlace5: String? = null,
    // お客様商品画像ファイル名 Customer item image file name
    @Json(name = "customerGoodsImgName") val customerGoodsImgName: String? = null,
    @Json(name = "sevenNowGoodsImgName") val sevenNowGoodsImgName: String? = null
)
