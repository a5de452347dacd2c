/*
 * Supplies shared composable lambdas for the coupon box screen: spacers that reserve room for the
 * bottom app bar and the close button, and preview renderings of the whole screen and of its
 * message area. Each preview builds a G09CouponBoxUiState from previewStringResourceG09Map and a
 * coupon list, then passes it to the composable it shows.
 */
package jp.co.sellalix.netcvs.customer.feature.home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import jp.co.sellalix.netcvs.customer.core.model.CouponData
import jp.co.sellalix.netcvs.customer.core.model.previewBoxCouponInfoList
import jp.co.sellalix.netcvs.customer.core.ui.CloseButtonSpace
import jp.co.sellalix.netcvs.customer.feature.toolbar.BottomAppBarSpacer

/**
 * lambda3 and lambda5 both map every entry of previewBoxCouponInfoList through CouponData.of, so
 * they show the same populated list, while lambda4 passes an empty list to show the screen with no
 * coupons. lambda2 takes a LazyItemScope receiver, so it can only be called where such a scope
 * exists, as in lazy list item content, unlike the other lambdas here.
 */
internal object ComposableSingletonsG09CouponBoxScreen {

    /**
     * ツールバー用のスペース
     */
    val lambda1: @Composable () -> Unit = {
        BottomAppBarSpacer()
    }

    /**
     * 閉じるボタン用のスペース
     */
    val lambda2: @Composable LazyItemScope.() -> Unit = {
        CloseButtonSpace()
    }

    // region クーポンボックス
    // ---------------------------------------------------------
    // 個別表示
    // ---------------------------------------------------------
    /** プレビュー：G09CouponBoxScreen */
    val lambda3: @Composable () -> Unit = {
        val uiState = G09CouponBoxUiState(
            strResMap = previewStringResourceG09Map,
            // 想定されるデータリスト
            couponList = previewBoxCouponInfoList.map { CouponData.of(it) },
        )
        // 表示
        G09CouponBoxScreen(state = uiState)
    }

    /** プレビュー：G09CouponBoxScreen クーポンなし */
    val lambda4: @Composable () -> Unit = {
        val uiState = G09CouponBoxUiState(
            strResMap = previewStringResourceG09Map,
            // 空のデータリスト
            couponList = emptyList(),
        )
        // 表示
        G09CouponBoxScreen(state = uiState)
    }
    // ---------------------------------------------------------
    // 部分表示
    // ---------------------------------------------------------
    /** プレビュー：MessageArea */
    val lambda5: @Composable () -> Unit = {
        val uiState = G09CouponBoxUiState(
            strResMap = previewStringResourceG09Map,
            // 想定されるデータリスト
            couponList = previewBoxCouponInfoList.map { CouponData.of(it) },
        )
        // 表示
        MessageArea(
            state = uiState,      // 現在の G09 UI 状態
        )
    }
    // ---------------------------------------------------------
    // endregion
}
