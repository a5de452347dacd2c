/*
 * Converts a FairInfoListModel with nullable fields into a non-null model, sending each row
 * through FairInfoRow.of and replacing missing values with defaults.
 */
package jp.co.sellalix.netcvs.customer.core.model

import jp.co.sellalix.netcvs.customer.core.openapi.response.FairInfoListModel

data class FairInfoList(
    val fairInfo: List<FairInfoRow>,              // フェア情報
    val loginFlg: Boolean,                      // ログインフラグ
    val registrationBirthFlg: Boolean,          // 生年月日登録フラグ
    val cigaretteDisplayFlag: Boolean,          // タバコ表示フラグ
) {
    companion object {

        /**
         * A null list becomes empty and each null flag becomes false; the source's
         * cigarettoDisplayFlag maps to cigaretteDisplayFlag.
         */
        fun of(value: FairInfoListModel): FairInfoList {
            return FairInfoList(
                fairInfo = value.fairInfoList?.map { FairInfoRow.of(it) } ?: listOf(),
                loginFlg = value.loginFlg ?: false,
                registrationBirthFlg = value.registrationBirthFlg ?: false,
                cigaretteDisplayFlag = value.cigarettoDisplayFlag ?: false
            )
        }
    }
}
