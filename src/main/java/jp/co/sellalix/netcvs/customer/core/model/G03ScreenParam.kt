/*
 * Screen parameters for G03; by default nothing is set except existsEnableStore, which starts
 * true.
 */
package jp.co.sellalix.netcvs.customer.core.model

data class G03ScreenParam(
    val noStoreErrorCode: String? = null,
    val isPurchaseConfirmation: Boolean = false,
    val registerDivision: String? = null,
    val existsEnableStore: Boolean = true,
)
