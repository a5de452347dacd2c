package jp.co.sellalix.netcvs.customer.feature.order.component

/**
 * クレジットカードのラジオボタンの状態とテキスト情報を表すクラス
 */
data class CreditCardStateAndTextInfo(
    val creditCardState: CreditCardRadioButtonState,
    val unAvailable: String = "",
    val blandNameAndLastFourDigits: String,
    val customerName: String,
    val expirationDate: String,
    val cvvText: String,
    val cvvRequiredMark: String,
    val cvvCautionWording: String,
    val isSelected: Boolean = false,
)
