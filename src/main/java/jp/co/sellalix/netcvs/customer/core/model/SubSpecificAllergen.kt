/*
 * Carries one Boolean flag per allergen-equivalent food item for a product, copied from a
 * GoodsDetailedInfoModel response. The companion factory `of` is the only shown way data reaches
 * this model: it reads the 21 flags of the same names from the response and passes them straight
 * into the constructor, with no conversion or defaulting.
 */
package jp.co.sellalix.netcvs.customer.core.model

import jp.co.sellalix.netcvs.customer.core.openapi.response.GoodsDetailedInfoModel

/**
 * Being a data class, equality, hashCode, toString and copy cover all 21 flags, so two instances
 * are equal only when every flag matches; the Japanese comment on each property names the food
 * that flag stands for.
 */
data class SubSpecificAllergen(
    /**
     * あわび
     */
    val allergenEquivalentAbaloneFlag: Boolean,
    /**
     * いか
     */
    val allergenEquivalentSquidFlag: Boolean,
    /**
     * いくら
     */
    val allergenEquivalentSalmonRoeFlag: Boolean,
    /**
     * オレンジ
     */
    val allergenEquivalentOrangeFlag: Boolean,
    /**
     * カシューナッツ
     */
    val allergenEquivalentCashewNutsFlag: Boolean,
    /**
     * キウイフルーツ
     */
    val allergenEquivalentKiwifruitFlag: Boolean,
    /**
     * 牛肉
     */
    val allergenEquivalentBeefFlag: Boolean,
    /**
     * くるみ
     */
    val allergenEquivalentWalnutFlag: Boolean,
    /**
     * ごま
     */
    val allergenEquivalentSesamiFlag: Boolean,
    /**
     * さけ
     */
    val allergenEquivalentSalmonFlag: Boolean,
    /**
     * さば
     */
    val allergenEquivalentMackerelFlag: Boolean,
    /**
     * 大豆
     */
    val allergenEquivalentSoyFlag: Boolean,
    /**
     * 鶏肉
     */
    val allergenEquivalentChickenFlag: Boolean,
    /**
     * バナナ
     */
    val allergenEquivalentBananaFlag: Boolean,
    /**
     * 豚肉
     */
    val allergenEquivalentPorkFlag: Boolean,
    /**
     * まつたけ
     */
    val allergenEquivalentMatsutakeFlag: Boolean,
    /**
     * もも
     */
    val allergenEquivalentPeachFlag: Boolean,
    /**
     * やまいも
     */
    val allergenEquivalentYamFlag: Boolean,
    /**
     * りんご
     */
    val allergenEquivalentAppleFlag: Boolean,
    /**
     * ゼラチン
     */
    val allergenEquivalentGelatinFlag: Boolean,
    /**
     * アーモンド
     */
    val allergenEquivalentAlmondFlag: Boolean
) {
    companion object {
        /**
         * Maps the response field by field, so a flag added to the response is not picked up until
         * both this call and the constructor gain it.
         */
        fun of(value: GoodsDetailedInfoModel): SubSpecificAllergen {
            // Arguments are positional and all Boolean, so this order must match the constructor's
            // declaration order exactly; swapping two lines still compiles but silently moves one
            // food's flag onto another.
            return SubSpecificAllergen(
                value.allergenEquivalentAbaloneFlag,
                value.allergenEquivalentSquidFlag,
                value.allergenEquivalentSalmonRoeFlag,
                value.allergenEquivalentOrangeFlag,
                value.allergenEquivalentCashewNutsFlag,
                value.allergenEquivalentKiwifruitFlag,
                value.allergenEquivalentBeefFlag,
                value.allergenEquivalentWalnutFlag,
                value.allergenEquivalentSesamiFlag,
                value.allergenEquivalentSalmonFlag,
                value.allergenEquivalentMackerelFlag,
                value.allergenEquivalentSoyFlag,
                value.allergenEquivalentChickenFlag,
                value.allergenEquivalentBananaFlag,
                value.allergenEquivalentPorkFlag,
                value.allergenEquivalentMatsutakeFlag,
                value.allergenEquivalentPeachFlag,
                value.allergenEquivalentYamFlag,
                value.allergenEquivalentAppleFlag,
                value.allergenEquivalentGelatinFlag,
                value.allergenEquivalentAlmondFlag,
            )
        }
    }
}
