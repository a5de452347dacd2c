/*
 * Stands in for CartRepository by answering calls with fixed preview models, except the cart
 * count, which is drawn at random, and updateCartList, whose result comes from the replaceable
 * resultUpdateCartList function. Assigning that property before calling updateCartList steers the
 * returned status.
 */
package jp.co.sellalix.netcvs.customer.core.domain.repository.dummy

import jp.co.sellalix.netcvs.customer.core.domain.repository.CartRepository
import jp.co.sellalix.netcvs.customer.core.model.CartInitialViewInfo
import jp.co.sellalix.netcvs.customer.core.model.CartListStatus
import jp.co.sellalix.netcvs.customer.core.model.OrderValidation
import jp.co.sellalix.netcvs.customer.core.model.previewCartInitialViewInfo
import jp.co.sellalix.netcvs.customer.core.model.previewCartListStatusNoError
import jp.co.sellalix.netcvs.customer.core.model.previewCartStatus
import jp.co.sellalix.netcvs.customer.core.model.previewOrderValidation

class DummyCartRepository : CartRepository {

    override suspend fun deleteCartList(goodsCode: String): CartListStatus = previewCartStatus
    // Random cart count between 0 and 110 inclusive
    override suspend fun getDisplayCartCount(): Int = (0..110).random()
    override suspend fun initCartInfo(isNavigating: Boolean): CartInitialViewInfo =
        previewCartInitialViewInfo

    /**
     * Receives only the quantity and minus-button flag from updateCartList; goodsCode is dropped,
     * so a replacement cannot tell items apart. The default ignores both and returns the no-error
     * status.
     */
    var resultUpdateCartList: (Int, Boolean) -> CartListStatus =
        { _, _ -> previewCartListStatusNoError }

    override suspend fun updateCartList(
        goodsCode: String,
        goodsQuantity: Int,
        minusButtonPushFlg: Boolean
    ): CartListStatus = resultUpdateCartList(goodsQuantity, minusButtonPushFlg)

    override suspend fun validationOrder(taxExDeliveryFee: Int): OrderValidation =
        previewOrderValidation
}
