/*
 * Three-stage result of loading HTML content: in progress, done, or failed.
 */
package jp.co.sellalix.netcvs.customer.feature.order

enum class HtmlLoadState {
    /** 読み込み中 */
    LOADING,
    /** 読み込み完了 */
    SUCCESS,
    /** 読み込み失敗 */
    FAILURE,
}
