/*
 * Suspending cart contract: initialise the cart view, change or delete a line by goodsCode, read
 * the displayed count, and validate an order against a tax-exclusive delivery fee.
 */
package jp.co.sellalix.netcvs.customer.core.domain.repository

import jp.co.sellalix.netcvs.customer.core.model.CartInitialViewInfo
import jp.co.sellalix.netcvs.customer.core.model.CartListStatus
import jp.co.sellalix.netcvs.customer.core.model.OrderValidation

interface CartRepository {
    suspend fun initCartInfo(
        isNavigating: Boolean
    ): CartInitialViewInfo

    /**
     * Both this and deleteCartList return the resulting CartListStatus.
     */
    suspend fun updateCartList(
        goodsCode: String,
        goodsQuantity: Int,
        minusButtonPushFlg: Boolean
    ): CartListStatus

    suspend fun getDisplayCartCount(): Int

    suspend fun deleteCartList(
        goodsCode: String
    ): CartListStatus

    suspend fun validationOrder(
        taxExDeliveryFee: Int
    ): OrderValidation
}
