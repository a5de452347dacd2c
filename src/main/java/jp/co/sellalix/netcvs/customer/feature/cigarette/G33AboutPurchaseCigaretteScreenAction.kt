/*
 * Declares the callbacks the cigarette-purchase screen's UI invokes for clicks, card toggles,
 * scroll position and delivery-address dialog choices; the screen state implements them, and a
 * no-op object serves previews.
 */
package jp.co.sellalix.netcvs.customer.feature.cigarette

interface G33AboutPurchaseCigaretteScreenAction {
    fun setScrollToPosition(value: Float)
    fun onClickToHome()
    fun onDismiss()
    fun onClickAttentionPurchaseLink()
    fun onClickToProostLink()
    fun onClickProostRegister()
    fun onClickAddressRegister()
    fun onClickProostConfirm()
    fun onClickProostMyPageLink()
    fun onStep1CardArrowClick()
    fun onStep2CardArrowClick()
    fun onStep3CardArrowClick()
    fun doYesSaveDeliveryAddress()
    fun doNoSaveDeliveryAddress()
    fun doChangeDeliveryAddress()
}
