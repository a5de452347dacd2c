/*
 * Holds the goods list response and builds it from the OpenAPI GetGoodsListResponseModel. The
 * companion's of copies the display flags and the optional HTML file name unchanged. It converts
 * each list row through GoodsListRow.of and the optional next-offset parameter through
 * NextGoodsListOffset.of.
 */
package jp.co.sellalix.netcvs.customer.core.model

import jp.co.sellalix.netcvs.customer.core.openapi.response.GetGoodsListResponseModel

/**
 * 商品リスト（遷移元画面対応版）
 */
public data class GetGoodsListResponse(

    /**
     * 商品情報リスト。
     */
    val goodsList: List<GoodsListRow>,

    /**
     * 追加表示リンク表示フラグ。
     */
    val additionalDispGoodsFlag: Boolean,

    /**
     * ログイン状態。
     */
    val loginFlag: Boolean,

    /**
     * 酒モーダル表示フラグ。
     */
    val liquorModalDispFlag: Boolean,

    /**
     * タバコモーダル表示フラグ。
     */
    val cigaretteModalDispFlag: Boolean,

    /**
     * タバコリンク表示フラグ。
     */
    val cigaretteLinkDisplayFlag: Boolean,

    /**
     * 酒購入未ログインメッセージ表示フラグ。
     */
    val liquorPurchaseLoginMessageDispFlag: Boolean,

    /**
     * ボムエリア用商品説明文HTMLファイル名。
     */
    val iframeHtmlFileUpper: String? = null,

    /**
     * GET引数でoffsetが設定されている場合はoffset引数が含まれる。
     */
    val nextParam: NextGoodsListOffset? = null,
) {
    public companion object {
        /**
         * Rows keep their source order, since map walks the list in order, and an empty source
         * list gives an empty goodsList. When the model has no nextParam it stays null; otherwise
         * it is converted. iframeHtmlFileUpper is passed through, null included.
         */
        public fun of(
            value: GetGoodsListResponseModel
        ): GetGoodsListResponse =
            GetGoodsListResponse(
                goodsList = value.goodsList.map { GoodsListRow.of(it) },
                additionalDispGoodsFlag = value.additionalDispGoodsFlag,
                loginFlag = value.loginFlag,
                liquorModalDispFlag = value.liquorModalDispFlag,
                cigaretteModalDispFlag = value.cigaretteModalDispFlag,
                cigaretteLinkDisplayFlag = value.cigaretteLinkDisplayFlag,
                liquorPurchaseLoginMessageDispFlag = value.liquorPurchaseLoginMessageDispFlag,
                iframeHtmlFileUpper = value.iframeHtmlFileUpper,
                nextParam = value.nextParam?.let { NextGoodsListOffset.of(it) }
            )
    }
}
