/*
 * Holds four dialog visibility flags, each defaulting to false, so callers name only the dialogs
 * to show.
 */
package jp.co.sellalix.netcvs.customer.core.domain.usecase

data class G20CartInitInfoDialog(
    val showG88LoginSkipConfirmDialog: Boolean = false,
    val showDeliveryAddressChangeGuideDialog: Boolean = false,
    val showCigaretteDialog: Boolean = false,
    val showLiquorDialog:Boolean = false,
)
