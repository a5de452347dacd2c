/*
 * Saves the order's recipient names, previous payment method and credit card sequence to
 * repositories in one runCatching block.
 */
package jp.co.sellalix.netcvs.customer.core.domain.usecase

import jp.co.sellalix.netcvs.customer.core.domain.repository.DeliveryRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.OrderRepository

class UpdateG21LocalDbUseCase(
    private val deliveryRepository: DeliveryRepository,
    private val orderRepository: OrderRepository,
    private val getCustomerSystemErrorUrlUseCase: GetCustomerSystemErrorUrlUseCase,
) {
    /**
     * The saves run in order and the first failure skips the rest, keeping earlier saves; the
     * error URL from getCustomerSystemErrorUrlUseCase(null) is then passed to
     * navigateToG84WebView. A null payment method is saved as an empty string.
     */
    suspend operator fun invoke(
        familyName: String,
        givenName: String,
        selectedPaymentMethod: String?,
        creditCardSequence: Int? = null,
        navigateToG84WebView: suspend (String) -> Unit,
    ) {
        runCatching {
            // 受け取り人の情報を保存する
            deliveryRepository.saveDeliveryFamilyName(familyName)
            deliveryRepository.saveDeliveryGivenName(givenName)
            // 前回の支払い方法とクレジットカードを保存する
            orderRepository.savePreviousPaymentMethod(selectedPaymentMethod ?: "")
            orderRepository.savePreviousCreditCardSequence(creditCardSequence)
        }.onFailure {
            navigateToG84WebView(getCustomerSystemErrorUrlUseCase(null))
            return
        }
    }
}
