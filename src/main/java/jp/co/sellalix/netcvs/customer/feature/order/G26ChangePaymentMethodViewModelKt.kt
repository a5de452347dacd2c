/*
 * Helpers for the payment-change screen: one finds the index of the first registered card that is
 * not locked, and the other runs an action only when a Result failed with BadRequest, then returns
 * that same Result so more handlers can be chained after it.
 */
package jp.co.sellalix.netcvs.customer.feature.order

import jp.co.sellalix.netcvs.customer.core.domain.extension.indexOfFirstOrNull
import jp.co.sellalix.netcvs.customer.core.model.RegisteredCreditCard
import jp.co.sellalix.netcvs.customer.core.model.SevenIdMemberInfo
import jp.co.sellalix.netcvs.customer.core.model.exception.SevenNowApiException
import jp.co.sellalix.netcvs.customer.core.model.isCardLocked

private const val KEY_SHOW_G89 = "showG89"

/**
 * 登録済みクレジットカードの中で、利用可能な最初のクレジットカードのインデックスを取得する
 *
 * @return 利用可能な最初のクレジットカードのインデックス（リストがnull、または該当なしの場合はnull）
 */
internal fun List<RegisteredCreditCard>?.getAvailableCreditCardIndex(sevenIdMemberInfo: SevenIdMemberInfo): Int? {
    // A null receiver gives null. When depositCreditInfoApi is null, the comparison "!= true"
    // counts the card as unlocked.
    return this?.indexOfFirstOrNull { registeredCreditCard ->
        // カードロックフラグが"0"で、かつ決済用クレジット情報上でもロックされていないカード
        val isNotCardLocked = registeredCreditCard.cardLockFlag == "0"

        isNotCardLocked && sevenIdMemberInfo.depositCreditInfoApi?.isCardLocked(registeredCreditCard.creditCardSeqNo) != true
    }
}

/**
 * 失敗の原因が400(BadRequest)の場合に [action] を実行する
 */
fun <T> Result<T>.onBadRequest(action: (SevenNowApiException.BadRequest) -> Unit): Result<T> {
    (exceptionOrNull() as? SevenNowApiException.BadRequest)?.let { action(it) }
    return this
}
