/*
 * Carries the payment-switch response as an app-side model, built from a COR019ResponseModel by
 * the companion factory. Scalar fields are copied as they are, and the card list is rebuilt entry
 * by entry through RegisteredCreditCard.of.
 */
package jp.co.sellalix.netcvs.customer.core.model

import jp.co.sellalix.netcvs.customer.core.openapi.response.COR019ResponseModel

/**
 * 決済情報切替応答
 *
 * @property customerLockFlag ロックフラグ
 * @property registeredCreditCardList クレジットカードリスト
 * @property creditCardSeqNoThatFailedAuth 認証で失敗したクレジットシーケンス番号
 * @property requestTransactionToken 取引トークン
 * @property previousPaymentMethod 前回購入時決済方法
 * @property liquorSaleableFlg 酒販可能フラグ
 */
data class PaymentChange(
    val customerLockFlag: String? = null,
    val registeredCreditCardList: List<RegisteredCreditCard>? = null,
    val creditCardSeqNoThatFailedAuth: Int? = null,
    val requestTransactionToken: String? = null,
    val previousPaymentMethod: String? = null,
    val liquorSaleableFlg: Boolean? = null
) {
    companion object {
        fun of(value: COR019ResponseModel): PaymentChange {
            // A null card list in the response stays null rather than becoming empty, and an empty
            // list maps to an empty list. The response names userInfoCrdList and
            // crdtCardSeqNoThatFailedAuth are renamed here.
            return PaymentChange(
                customerLockFlag = value.customerLockFlag,
                registeredCreditCardList = value.userInfoCrdList?.map { RegisteredCreditCard.of(it) },
                creditCardSeqNoThatFailedAuth = value.crdtCardSeqNoThatFailedAuth,
                requestTransactionToken = value.requestTransactionToken,
                previousPaymentMethod = value.previousPaymentMethod,
                liquorSaleableFlg = value.liquorSaleableFlg
            )
        }
    }
}
