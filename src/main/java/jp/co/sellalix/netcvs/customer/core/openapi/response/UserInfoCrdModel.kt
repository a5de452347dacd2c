package jp.co.sellalix.netcvs.customer.core.openapi.response

import com.squareup.moshi.Json

/**
 * カード情報を扱う型です。
 *
 * @param crdtCardSeqNo カード連番を設定します。
 * @param acqName アクワイアラ名を設定します。
 * @param pgtClntId クライアントIDを設定します。
 * @param pgtClntCardId クライアントカードIDを設定します。
 * @param cardNumberLast4Digits カード番号下4桁を設定します。
 * @param crdtCardMegiPson クレジットカード名義を設定します。
 * @param crdtCardVldLmt カード有効期限を設定します。
 * @param crdtCardBlandCd ブランドコードを設定します。
 * @param cardLockFlag カードロックフラグを設定します。
 *
 */
data class UserInfoCrdModel(
    @Json(name = "crdtCardSeqNo") val crdtCardSeqNo: Int? = null,
    @Json(name = "acqName") val acqName: String? = null,
    @Json(name = "pgtClntId") val pgtClntId: String? = null,
    @Json(name = "pgtClntCardId") val pgtClntCardId: String? = null,
    @Json(name = "cardNumberLast4Digits") val cardNumberLast4Digits: String? = null,
    @Json(name = "crdtCardMegiPson") val crdtCardMegiPson: String? = null,
    @Json(name = "crdtCardVldLmt") val crdtCardVldLmt: String? = null,
    @Json(name = "crdtCardBlandCd") val crdtCardBlandCd: String? = null,
    @Json(name = "cardLockFlag") val cardLockFlag: String? = null
)
