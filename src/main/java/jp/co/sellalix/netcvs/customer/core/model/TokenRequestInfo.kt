/*
 * Carries the values for the customer-info request and converts them into CME002RequestModel.
 * Because it implements Serializable, any field added later must also be serializable.
 */
package jp.co.sellalix.netcvs.customer.core.model

import java.io.Serializable

import jp.co.sellalix.netcvs.customer.core.openapi.response.CME002RequestModel

/**
 * 顧客情報取得APIリクエストデータクラス
 */
data class TokenRequestInfo(
	/** コードベリファイア */
	val codeVerifier: String,

	/** 認証コード */
	val code: String,

	/** 認証リクエスト時に生成したnonce */
	val nonce: String,

	/** 新規ログインフローフラグ */
	val loginFlowFlg: Boolean,

	/** リダイレクトURL */
	val redirectUrl: String,

	/** acrの値を設定 */
	val acr: String
) : Serializable {
	/**
	 * CME002RequestModelを作成します。
	 *
	 * @return 顧客情報取得APIのリクエストモデル
	 */
	fun toCME002RequestModel(): CME002RequestModel {
		// Arguments are positional and five of them are String, so a reordering of
		// CME002RequestModel's parameters would still compile but put values in the wrong slots.
		return CME002RequestModel(this.codeVerifier, this.code, this.nonce, this.loginFlowFlg, this.redirectUrl, this.acr)
	}
}
