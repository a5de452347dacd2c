/*
 * Holds one suggestion entry for the real-time flyer (search word, word type and an optional goods
 * code), created from the API response row model by the companion factory.
 */
package jp.co.sellalix.netcvs.customer.core.model

import jp.co.sellalix.netcvs.customer.core.openapi.response.SuggestInfoListRowModel

/**
 * リアルタイムチラシのサジェスト情報一覧データクラス
 */
data class SuggestInfoListRow (
		/** サジェスト検索ワード */
		val suggestInfoWord : String,
		/** サジェストワードの種別 */
		val type : String,
		/** 商品コード */
		val goodsCd : String? = null
) {

	/**
	 * of copies each field by name; goodsCd is passed through as is, so its null default applies
	 * only to direct constructor calls.
	 */
	companion object {
		/**
		 * リアルタイムチラシのサジェスト情報一覧Rowデータクラスのインスタンスを作成します。
		 *
		 * @param value リアルタイムチラシ_サジェスト情報一覧のレスポンスモデル
		 * @return リアルタイムチラシのサジェスト情報一覧Rowデータクラス
		 */
		fun of(value : SuggestInfoListRowModel): SuggestInfoListRow {
			return SuggestInfoListRow(
					suggestInfoWord = value.suggestInfoWord,
					type = value.type,
					goodsCd = value.goodsCd
			)
		}
	}
}
