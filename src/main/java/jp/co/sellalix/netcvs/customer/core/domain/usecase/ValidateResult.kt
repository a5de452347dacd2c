/*
 * Carries the outcome of a G20 validation as one of four cases, built only through the companion
 * factories. Callers chain the handlers, each of which returns this through apply and runs its
 * action only for its own case, so one chain covers every outcome.
 */
package jp.co.sellalix.netcvs.customer.core.domain.usecase

import jp.co.sellalix.netcvs.customer.core.model.G20GoodsErrorMessage

class ValidateResult private constructor(
    val value: G20ValidationCheck? = null,
    val isShowG89LoginGuideDialog: Boolean = false,
    val isShowDeliveryFeeChangeDialog: Boolean = false,
    val isPriceChangedError: Boolean = false,
    val errorMessage: List<G20GoodsErrorMessage> = emptyList(),
) {
    /**
     * Fires only for results made by success, since no other factory sets value.
     */
    inline fun onSuccess(action: (value: G20ValidationCheck) -> Unit) = apply {
        if (value != null) action(value)
    }

    inline fun showG89LoginGuideDialog(action: () -> Unit) = apply {
        if (isShowG89LoginGuideDialog) action()
    }

    inline fun showDeliveryFeeChangeDialog(action: (List<G20GoodsErrorMessage>) -> Unit) = apply {
        if (isShowDeliveryFeeChangeDialog) action(errorMessage)
    }

    inline fun handlePriceChangedError(action: (List<G20GoodsErrorMessage>) -> Unit) = apply {
        if (isPriceChangedError) action(errorMessage)
    }

    /**
     * Each factory sets one field. For example, handlePriceChangedError(list) leaves value null
     * and the other flags false, so in a chain only handlePriceChangedError's action runs.
     */
    companion object {
        fun success(value: G20ValidationCheck) = ValidateResult(value = value)
        fun showG89LoginGuideDialog() = ValidateResult(isShowG89LoginGuideDialog = true)
        fun showDeliveryFeeChangeDialog(errorMessage: List<G20GoodsErrorMessage>) =
            ValidateResult(
                isShowDeliveryFeeChangeDialog = true,
                errorMessage = errorMessage
            )

        fun handlePriceChangedError(errorMessage: List<G20GoodsErrorMessage>) =
            ValidateResult(isPriceChangedError = true, errorMessage = errorMessage)
    }
}
