package jp.co.sellalix.netcvs.customer.core.domain.usecase

/**
 * 表示用支払い方法テキスト
 * @property creditCardText クレジットカード支払いテキスト
 * @property payPayText pay支払いテキスト
 * @property dPayText dpay支払いテキスト
 * @property auPayText aupay支払いテキスト
 */
data class PaymentText(
  val creditCardText: String = "",
  val payPayText: String = "",
  val dPayText: String = "",
  val auPayText: String = ""
)
