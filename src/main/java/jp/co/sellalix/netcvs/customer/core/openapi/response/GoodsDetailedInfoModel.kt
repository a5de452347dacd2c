package jp.co.sellalix.netcvs.customer.core.openapi.response

import json.JsonName

data class GoodsDetailedInfoModel(
    // 商品コード
    @JsonName(name = "goodsCd") val goodsCd: String,
    // 商品名
    @JsonName(name = "goodsName") val goodsName: String,
    // 新商品フラグ
    @JsonName(name = "newGoodsFlag") val newGoodsFlag: Boolean,
    // 特定原材料フラグ
    @JsonName(name = "specificMaterialsFlag") val specificMaterialsFlag: Boolean,
    // アレルゲン 卵フラグ
    @JsonName(name = "allergenEggFlag") val allergenEggFlag: Boolean,
    // アレルゲン 乳フラグ
    @JsonName(name = "allergenMilkFlag") val allergenMilkFlag: Boolean,
    // アレルゲン 小麦フラグ
    @JsonName(name = "allergenFlourFlag") val allergenFlourFlag: Boolean,
    // アレルゲン そばフラグ
    @JsonName(name = "allergenSobaFlag") val allergenSobaFlag: Boolean,
    // アレルゲン 落花生フラグ
    @JsonName(name = "allergenPeanutFlag") val allergenPeanutFlag: Boolean,
    // アレルゲン えびフラグ
    @JsonName(name = "allergenShrimpFlag") val allergenShrimpFlag: Boolean,
    // アレルゲン かにフラグ
    @JsonName(name = "allergenCrabFlag") val allergenCrabFlag: Boolean,
    // PMA区分
    @JsonName(name = "pma") val pma: String,
    // 情報区分 Information distinction
    @JsonName(name = "infoSeparation") val infoSeparation: String,
    // 小区分
    @JsonName(name = "smallSeparation") val smallSeparation: String,
    // お客様リリース区分 Customer release division
    @JsonName(name = "customerReleaseDiv") val customerReleaseDiv: String,
    // アレルゲン表記フラグ
    @JsonName(name = "allergenDisplayFlag") val allergenDisplayFlag: Boolean,
    // 特定原材料相当フラグ
    @JsonName(name = "specificMaterialsEquivalentFlag") val specificMaterialsEquivalentFlag: String,
    // アレルゲン相当 あわびフラグ
    @JsonName(name = "allergenEquivalentAbaloneFlag") val allergenEquivalentAbaloneFlag: Boolean,
    // アレルゲン相当 いかフラグ
    @JsonName(name = "allergenEquivalentSquidFlag") val allergenEquivalentSquidFlag: Boolean,
    // アレルゲン相当 イクラフラグ
    @JsonName(name = "allergenEquivalentSalmonRoeFlag") val allergenEquivalentSalmonRoeFlag: Boolean,
    // アレルゲン相当 オレンジフラグ
    @JsonName(name = "allergenEquivalentOrangeFlag") val allergenEquivalentOrangeFlag: Boolean,
    // アレルゲン相当 カシューナッツフラグ
    @JsonName(name = "allergenEquivalentCashewNutsFlag") val allergenEquivalentCashewNutsFlag: Boolean,
    // アレルゲン相当 キウイフルーツフラグ
    @JsonName(name = "allergenEquivalentKiwifruitFlag") val allergenEquivalentKiwifruitFlag: Boolean,
    // アレルゲン相当 牛肉フラグ
    @JsonName(name = "allergenEquivalentBeefFlag") val allergenEquivalentBeefFlag: Boolean,
    // アレルゲン相当 くるみフラグ
    @JsonName(name = "allergenEquivalentWalnutFlag") val allergenEquivalentWalnutFlag: Boolean,
    // アレルゲン相当 ごまフラグ
    @JsonName(name = "allergenEquivalentSesamiFlag") val allergenEquivalentSesamiFlag: Boolean,
    // アレルゲン相当 さけフラグ
    @JsonName(name = "allergenEquivalentSalmonFlag") val allergenEquivalentSalmonFlag: Boolean,
    // アレルゲン相当 さばフラグ
    @JsonName(name = "allergenEquivalentMackerelFlag") val allergenEquivalentMackerelFlag: Boolean,
    // アレルゲン相当 大豆フラグ
    @JsonName(name = "allergenEquivalentSoyFlag") val allergenEquivalentSoyFlag: Boolean,
    // アレルゲン相当 鶏肉フラグ
    @JsonName(name = "allergenEquivalentChickenFlag") val allergenEquivalentChickenFlag: Boolean,
    // アレルゲン相当 バナナフラグ
    @JsonName(name = "allergenEquivalentBananaFlag") val allergenEquivalentBananaFlag: Boolean,
    // アレルゲン相当 豚肉フラグ
    @JsonName(name = "allergenEquivalentPorkFlag") val allergenEquivalentPorkFlag: Boolean,
    // アレルゲン相当 松茸フラグ
    @JsonName(name = "allergenEquivalentMatsutakeFlag") val allergenEquivalentMatsutakeFlag: Boolean,
    // アレルゲン相当 ももフラグ Peach flag
    @JsonName(name = "allergenEquivalentPeachFlag") val allergenEquivalentPeachFlag: Boolean,
    // アレルゲン相当 やまいもフラグ Yam flag
    @JsonName(name = "allergenEquivalentYamFlag") val allergenEquivalentYamFlag: Boolean,
    // アレルゲン相当 りんごフラグ Apple flag
    @JsonName(name = "allergenEquivalentAppleFlag") val allergenEquivalentAppleFlag: Boolean,
    // アレルゲン相当 ゼラチンフラグ Gelatin flag
    @JsonName(name = "allergenEquivalentGelatinFlag") val allergenEquivalentGelatinFlag: Boolean,
    // アレルゲン相当 アーモンドフラグ Almond flag
    @JsonName(name = "allergenEquivalentAlmondFlag") val allergenEquivalentAlmondFlag: Boolean,
    // お酒フラグ Alcohol flag
    @JsonName(name = "liquorFlag") val liquorFlag: Boolean,
    // たばこフラグ Cigarette flag
    @JsonName(name = "cigaretteFlag") val cigaretteFlag: Boolean,
    // 陳列優先機能種別 Display priority function type
    @JsonName(name = "displayPriorityKind") val displayPriorityKind: String,
    // 税抜表示価格 Tax excluded display price
    @JsonName(name = "taxExDispPrice") val taxExDispPrice: Int,
    // 税込表示価格 Tax included display price
    @JsonName(name = "taxInDispPrice") val taxInDispPrice: Double,
    // 販売店販売商品フラグ Sales shop sales flag
    @JsonName(name = "saleGoodsFlag") val saleGoodsFlag: Boolean,
    // 課税区分 Taxation classification
    @JsonName(name = "taxType") val taxType: String,
    // 消費税率 Consumption tax rate
    @JsonName(name = "taxRate") val taxRate: Double,
    // お気に入り有無 Favorite flag
    @JsonName(name = "favoriteFlag") val favoriteFlag: Boolean,
    // 価格変更商品情報 Price change item information
    @JsonName(name = "priceChangedGoods") val priceChangedGoods: PriceChangedGoodsInfoIntoGoodsDetailModel? = null,
    // 商品画像ファイル名 Product image filename
    @JsonName(name = "goodsImgName") val goodsImgName: String? = null,
    // 商品ランク（文字列） Product rank (string)
    @JsonName(name = "goodsRank") val goodsRank: String? = null,
    @JsonName(name = "sorting") val sorting: String? = null,
    // 商品説明 Product Description
    @JsonName(name = "goodsExplain") val goodsExplain: String? = null,
    // 表示単位 Display unit
    @JsonName(name = "displayUnit") val displayUnit: String? = null,
    // 熱量 Calorie
    @JsonName(name = "calorieVal") val calorieVal: Int? = null,
    // たんぱく質 protein
    @JsonName(name = "protein") val protein: Double? = null,
    // 脂質 Lipid
    @JsonName(name = "lipid") val lipid: Double? = null,
    // 炭水化物 Carbohydrate
    @JsonName(name = "carbohydrate") val carbohydrate: Double? = null,
    // 糖質 Saccharic
    @JsonName(name = "saccharic") val saccharic: Double? = null,
    // 食物繊維 Dietary fiber
    @JsonName(name = "dietaryFiver") val dietaryFiver: Double? = null,
    // 食塩相当量 Salt equivalent
    @JsonName(name = "saltEquivalent") val saltEquivalent: Double? = null,
    // 原産国 Country of origin
    @JsonName(name = "originCountry") val originCountry: String? = null,
    // 主な原材料1 Main ingredient 1
    @JsonName(name = "mainMaterials1") val mainMaterials1: String? = null,
    // 原産地1 Origin 1
    @JsonName(name = "originPlace1") val originPlace1: String? = null,
    // 主な原材料2 Main raw materials 2
    @JsonName(name = "mainMaterials2") val mainMaterials2: String? = null,
    // 原産地2 Origin 2
    @JsonName(name = "originPlace2") val originPlace2: String? = null,
    // 主な原材料3 Main raw materials 3
    @JsonName(name = "mainMaterials3") val mainMaterials3: String? = null,
    // 原産地3 Origin 3
    @JsonName(name = "originPlace3") val originPlace3: String? = null,
    // 主な原材料4 Main ingredient 4
    @JsonName(name = "mainMaterials4") val mainMaterials4: String? = null,
    // 原産地4 Origin 4
    @JsonName(name = "originPlace4") val originPlace4: String? = null,
    // 主な原材料5 Main raw materials 5
    @JsonName(name = "mainMaterials5") val mainMaterials5: String? = null,
    // 原産地5 Origin 5
    @JsonName(name = "originPlace5") val originPlace5: String? = null,
    // お客様商品画像ファイル名 Customer item image file name
    @JsonName(name = "customerGoodsImgName") val customerGoodsImgName: String? = null,
    @JsonName(name = "sevenNowGoodsImgName") val sevenNowGoodsImgName: String? = null
)
