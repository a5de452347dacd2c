/*
 * Holds the customer-info response fields (barcode number, transaction token, member ID hash and
 * age type), each nullable with a null default, filled from CME002ResponseModel by the companion
 * factory.
 */
package jp.co.sellalix.netcvs.customer.core.model

import jp.co.sellalix.netcvs.customer.core.openapi.response.CME002ResponseModel

/**
 * 顧客情報取得APIレスポンスデータクラス
 */
data class TokenResponseInfo(
	/**
	 * バーコード番号
	 */
	val barcodeNo: String? = null,

	/**
	 * 取引要求トークン
	 */
	val requestTransactionToken: String? = null,

	/**
	 * 共通会員IDハッシュ
	 */
	val commonMemberIdHash: String? = null,

	/** 年齢区分 */
	val ageType: String? = null
) {
	companion object {
		/**
		 * 顧客情報取得APIレスポンスデータクラスのインスタンスを作成します。
		 *
		 * @param value 顧客情報取得APIのレスポンスモデル
		 * @return 顧客情報取得APIレスポンスデータクラス
		 */
		fun of(value: CME002ResponseModel): TokenResponseInfo {
			// Named arguments map each response field to the property of the same name, so the
			// mapping does not depend on parameter order.
			return TokenResponseInfo(
				barcodeNo = value.barcodeNo,
				requestTransactionToken = value.requestTransactionToken,
				commonMemberIdHash = value.commonMemberIdHash,
				ageType = value.ageType
			)
		}
	}
}
