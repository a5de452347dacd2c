/*
 * Holds the nanaco point setting screen's state and works out from it how many points will be used
 * and whether the footer button can be pressed. The view model starts from loading, where amounts,
 * balance and selection are null. It then replaces the whole value with copy on every change.
 */
package jp.co.sellalix.netcvs.customer.feature.order

import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource
import jp.co.sellalix.netcvs.customer.core.model.domain.StringResourceState

import kotlin.math.min

data class G23NanacoPointSettingUiState(
    override val strResMap: Map<StringResource, String>,
    val targetAmount: Int?,
    val pointBalance: Int?,
    val screenId: String?,
    val pointUseSelect: PointUse?,
    val pointInTextField: Int?,
    val isNanacoPointEditing: Boolean,
    val errorMessages: List<String>,
    val hasSubmitted: Boolean,
    val isSettingButtonEnabled: Boolean = true,
) : StringResourceState {

    /**
     * Chooses how usePoint is found: PartUse reads the typed entry, AllUse caps at balance and
     * amount, and NoUse is always 0.
     */
    enum class PointUse {
        PartUse,
        AllUse,
        NoUse,
    }

    companion object {
        val loading = G23NanacoPointSettingUiState(
            strResMap = emptyMap(),
            targetAmount = null,
            pointBalance = null,
            pointUseSelect = null,
            isNanacoPointEditing = false,
            errorMessages = emptyList(),
            pointInTextField = null,
            screenId = null,
            hasSubmitted = false,
        )
    }

    private fun isInitialised() = pointBalance != null && targetAmount != null

    val hasErrors: Boolean
        get() = errorMessages.isNotEmpty()

    /**
     * NoUse (0) enables the button. An unset selection, an empty PartUse entry, or AllUse before
     * both amounts load keeps it disabled. The setting-button flag must also be true.
     */
    fun isFooterButtonEnabled(): Boolean =
        usePoint.let { it != null && it >= 0 } && isSettingButtonEnabled

    val usePoint: Int?
        get() = when (pointUseSelect) {
            PointUse.PartUse -> pointInTextField?.let {
                // negative input is treated as not set
                if (it >= 0) it else null
            }
            // Uses the smaller of the two values. A balance of 1234 and an amount of 2312 give
            // 1234, so all-use never exceeds the payment.
            PointUse.AllUse -> if (isInitialised()) min(pointBalance!!, targetAmount!!) else null
            PointUse.NoUse -> 0
            null -> null
        }
}
