package jp.co.sellalix.netcvs.customer.feature.order

/**
 * G21 スクロールポジションをセットする
 *
 * @property setDeliveryAddressMessageAreaPosition 配送先指定エリアのスクロールポジションをセットする
 * @property setPaymentMethodMessageAreaPosition 支払方法メッセージエリアのスクロールポジションをセットする
 * @property setNanacoPointMessageAreaPosition nanacoポイントメッセージエリアのスクロールポジションをセットする
 * @property setCampaignCodeCouponMessageAreaPosition キャンペーンコード＆クーポンエリアまでのスクロールポジションをセットする
 */
class G21SetScrollPositionAction(
    val setDeliveryAddressMessageAreaPosition: (itemIndex: Float) -> Unit,
    val setPaymentMethodMessageAreaPosition: (itemIndex: Float) -> Unit,
    val setNanacoPointMessageAreaPosition: (itemIndex: Float) -> Unit,
    val setCampaignCodeCouponMessageAreaPosition: (itemIndex: Float) -> Unit,
)
