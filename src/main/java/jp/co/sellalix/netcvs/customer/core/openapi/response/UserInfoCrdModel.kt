package jp.co.sellalix.netcvs.customer.core.openapi.response

import json.JsonName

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
    @JsonName(name = "crdtCardSeqNo") val crdtCardSeqNo: Int? = null,
    @JsonName(name = "acqName") val acqName: String? = null,
    @JsonName(name = "pgtClntId") val pgtClntId: String? = null,
    @JsonName(name = "pgtClntCardId") val pgtClntCardId: String? = null,
    @JsonName(name = "cardNumberLast4Digits") val cardNumberLast4Digits: String? = null,
    @JsonName(name = "crdtCardMegiPson") val crdtCardMegiPson: String? = null,
    @JsonName(name = "crdtCardVldLmt") val crdtCardVldLmt: String? = null,
    @JsonName(name = "crdtCardBlandCd") val crdtCardBlandCd: String? = null,
    @JsonName(name = "cardLockFlag") val cardLockFlag: String? = null
)
