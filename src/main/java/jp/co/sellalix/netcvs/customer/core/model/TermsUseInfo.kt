/*
 * Wraps the terms-agreement check response as two nullable reference flags and derives isNeedAgree
 * from them. That property is declared in the class body, so copy recomputes it, but equals,
 * hashCode and toString leave it out.
 */
package jp.co.sellalix.netcvs.customer.core.model

import jp.co.sellalix.netcvs.customer.core.openapi.response.CME004ResponseModel

/**
 * 会員規約同意済確認APIレスポンスデータクラス
 */
data class TermsUseInfo(
		/**
		 * （セブンiD）会員規約参照フラグ
		 */
		val sevenNowIdFlg : String?,

		/**
		 * （セブンイレブンアプリ）会員規約参照フラグ
		 */
		val systemExceptionReferFlg : String?
) {
	/** 再同意要フラグ */
	// 再同意が必要となるかどうかを判定
	val isNeedAgree : Boolean = sevenNowIdFlg != "0" || systemExceptionReferFlg != "0"

	companion object {
		/**
		 * 会員規約の利用確認情報データクラスのインスタンスを作成します。
		 *
		 * @param value 会員規約使用確認APIのレスポンスモデル
		 * @return 会員規約の利用確認情報データクラス
		 */
		fun of(value : CME004ResponseModel): TermsUseInfo {
			// Safe calls turn a missing nested object into a null flag. Only the exact string "0"
			// counts as agreed, so ("0", null) makes isNeedAgree true.
			return TermsUseInfo(
					sevenNowIdFlg = value.sevenIdMmbrAgrmntRefer?.sevenNowIdFlg,
					systemExceptionReferFlg = value.systemAgrmntRefer?.systemAgrmntReferFlg
			)
		}
	}
}
