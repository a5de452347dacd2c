/*
 * Combines a customer's lock state with either a card list or a card count, built from one of two
 * API responses; whichever field a source lacks stays null.
 */
package jp.co.sellalix.netcvs.customer.core.model

import jp.co.sellalix.netcvs.customer.core.openapi.response.CreditLockInfoModel
import jp.co.sellalix.netcvs.customer.core.openapi.response.CustomerInfoModel

data class CreditCardInfo(
    //　会員ロックフラグ
    val clientLockFlg: Boolean = false,// 1：ロック中　　0：ロック中なし
    // クレジットカードリスト
    val creditCardList: List<CreditCardDetailInfo>? = null,

    //会員カード枚数
    val cardCount: Int? = null
    ) {
    companion object {
        /**
         * Converts each card through CreditCardDetailInfo.of. A null list stays null rather than
         * becoming empty, and cardCount is never set, so it is null here.
         */
        fun of(value: CreditLockInfoModel): CreditCardInfo {
            val clientLockFlg = value.clientLockFlg == "1"
            val creditCardList = value.creditCardList?.map { CreditCardDetailInfo.of(it) }
            return CreditCardInfo(
                clientLockFlg = clientLockFlg,
                creditCardList = creditCardList,
            )
        }

        // 会員情報のレスポンス項目をもとに CreditCardInfo オブジェクトを生成
        fun of(value: CustomerInfoModel): CreditCardInfo = CreditCardInfo(
            // 1：ロック中　　0：ロック中なし
            clientLockFlg = value.customerLockFlag == "1",
            // クレジットカードリストは設定しない
            creditCardList = null ,
            cardCount = value.cardCount
        )
    }
}
