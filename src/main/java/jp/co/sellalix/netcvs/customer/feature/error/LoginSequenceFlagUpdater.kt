/*
 * Passes the flag straight to the RAM repository, marking whether the G89 login sequence is in
 * progress.
 */
package jp.co.sellalix.netcvs.customer.feature.error

import jp.co.sellalix.netcvs.customer.core.domain.repository.RamRepository

/** G89ログインシーケンスフラグ更新 */
internal fun updateSevenNowLoginSequenceFlag(
    receiver: RamRepository,
    isInLoginSequence: Boolean
) {
    receiver.updateG89LoginSequenceFlag(isInLoginSequence)
}
