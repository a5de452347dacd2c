/*
 * Lists the requests the G25 order confirmation screen can send to its state holder: reload and
 * retry, showing and dismissing the G89 dialog, coupon and order cancellation, reordering, the
 * nanaco point choice, order change and confirmation, and navigation to the receipt, nanaco
 * setting, FAQ and G26 screens.
 */
package jp.co.sellalix.netcvs.customer.feature.order

import jp.co.sellalix.netcvs.customer.core.model.screen.G18ScreenParam

/**
 * 注文確定画面(G25)
 *
 * [G25OrderConfirmScreenState]の機能を提供するレシーバ(状態変更要求のみ)
 */
interface G25OrderConfirmScreenAction {
    fun reload()
    fun clearUiEvent()
    fun onClickRetry()

    // 配送員の位置表示
    fun onClickDeliveryStaffPositionView(deliveryStaffPositionUrl: String?)
    fun onShowG89Dialog()

    // クーポン使用キャンセル
    fun showCouponCancel()

    fun navigateToReceiptWebView()
    fun navigateToSettingUseNanacoPoint()

    // 注文キャンセル
    fun orderCancel()

    // もういちど注文
    fun onClickReorderGoods(param: G18ScreenParam)
    fun onClickReorderCode()
    fun onClickReorderCredit()

    // nanacoポイント利用
    fun onClickNanacoPointUse()
    fun onClickNanacoPointNoUse()
    fun onClickNanacoPointErrorDialog()

    // 注文変更
    fun onClickChangeOrderButton()

    // 注文確定
    fun onClickOrderConfirmFix()

    // キャンセル
    fun onClickOrderCancel()
    fun onDismissG89Dialog()

    // G26画面に遷移
    fun navigateToG26Screen()
    fun navigateToFaqWebView()
}
