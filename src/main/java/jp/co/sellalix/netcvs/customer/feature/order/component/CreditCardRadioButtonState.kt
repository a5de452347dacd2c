package jp.co.sellalix.netcvs.customer.feature.order.component

/**
 * クレジットカードのラジオボタンの状態を表すクラス
 */
sealed interface CreditCardRadioButtonState {
    /**
     * 通常状態の場合
     */
    object Normal : CreditCardRadioButtonState

    /**
     * 利用不可の場合
     */
    object UnableToUse : CreditCardRadioButtonState

    /**
     * エラーの場合
     */
    object Error : CreditCardRadioButtonState
}
