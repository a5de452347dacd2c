/*
 * Holds a product's seven specific-allergen flags as booleans, one per allergen, copied field by
 * field from the goods detail response model.
 */
package jp.co.sellalix.netcvs.customer.core.model

import jp.co.sellalix.netcvs.customer.core.openapi.response.GoodsDetailedInfoModel

/**
 * 特定原材料フラグ
 */
data class SpecificAllergen(
    /**
     * 卵
     */
    val allergenEggFlag: Boolean,
    /**
     * 乳
     */
    val allergenMilkFlag: Boolean,
    /**
     *  小麦
     */
    val allergenFlourFlag: Boolean,
    /**
     * そば
     */
    val allergenSobaFlag: Boolean,
    /**
     * 落花生
     */
    val allergenPeanutFlag: Boolean,
    /**
     *  えび
     */
    val allergenShrimpFlag: Boolean,
    /**
     *  かに
     */
    val allergenCrabFlag: Boolean
) {
    companion object {
        /**
         * Copies each flag by matching name, so a new allergen flag added to the response model is
         * not carried over unless both this mapping and the constructor are extended.
         */
        fun of(value: GoodsDetailedInfoModel): SpecificAllergen {
            return SpecificAllergen(
                allergenEggFlag = value.allergenEggFlag,
                allergenMilkFlag = value.allergenMilkFlag,
                allergenFlourFlag = value.allergenFlourFlag,
                allergenSobaFlag = value.allergenSobaFlag,
                allergenPeanutFlag = value.allergenPeanutFlag,
                allergenShrimpFlag = value.allergenShrimpFlag,
                allergenCrabFlag = value.allergenCrabFlag,
            )
        }
    }
}
