/*
 * Provides fixed allergen samples for previews: a seven-flag set with egg, milk and soba marked,
 * and a twenty-one-flag sub-allergen set given positionally.
 */
package jp.co.sellalix.netcvs.customer.core.model

val previewSpecificAllergen = SpecificAllergen(
    allergenEggFlag = true,
    allergenMilkFlag = true,
    allergenFlourFlag = false,
    allergenSobaFlag = true,
    allergenPeanutFlag = false,
    allergenShrimpFlag = false,
    allergenCrabFlag = false
)

val previewSubSpecificAllergen = SubSpecificAllergen(true, true, false, false, true, false, true, false, false, false, true, false, false, true, false, false, false, true, false, false, false)
