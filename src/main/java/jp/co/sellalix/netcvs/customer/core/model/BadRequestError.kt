package jp.co.sellalix.netcvs.customer.core.model

/**
 * BadRequestエラー
 *
 * @property errorCode エラーコード
 * @property errorMessage エラーメッセージ
 * @property errorDescription エラー説明
 */
data class BadRequestError(val errorCode: String, val errorMessage: String, val errorDescription: String? = null)
