/*
 * Supplies composable content around TwoColumnsGoodsContent: two v_2-receiver lambdas, two empty
 * footer lambdas and two full screen renderings. The two renderings differ only in stock state and
 * goods list.
 */
package jp.co.sellalix.netcvs.customer.feature.home.component

import androidx.compose.runtime.Composable
import jp.co.sellalix.netcvs.customer.core.model.SortType
import jp.co.sellalix.netcvs.customer.core.model.previewGoodsPanelDataList
import jp.co.sellalix.netcvs.customer.core.ui.CloseButtonSpace
import jp.co.sellalix.netcvs.customer.core.ui.previewStringResourceG86Map
import jp.co.sellalix.netcvs.customer.feature.toolbar.BottomAppBarSpacer
import y.u0_2
import y.v_2

internal object ComposableSingletonsTwoColumnsGoodsContentKt {
    /**
     * Has a v_2 receiver, so it can only be invoked where a v_2 value is in scope.
     */
    internal val lambda_1: @Composable v_2.() -> Unit = {
        CloseButtonSpace()
    }
    internal val lambda_2: @Composable v_2.() -> Unit = {
        BottomAppBarSpacer()
    }
    /**
     * Draws nothing. It is passed below as footerDefaultPadding, which then emits no UI of its
     * own.
     */
    internal val lambda_3: @Composable () -> Unit = {

    }
    /**
     * Stocked case: isOutOfStockAnyStore is false, goodsPanelDataList is the preview list, stores
     * comes from u0_2.a(), and every callback is an empty lambda.
     */
    internal val lambda_4: @Composable () -> Unit = {
        TwoColumnsGoodsContent(
            footerDefaultPadding = lambda_3,
            stores = u0_2.a(),
            dialogStringResource = previewStringResourceG86Map,
            currentSortType = SortType.New,
            onClickSort = {},
            currentStoreName = "からだよ",
            isOutOfStockAnyStore = false,
            goodsPanelDataList = previewGoodsPanelDataList,
            isShowNotificationCount = true,
            onClickNotifications = {},
            isTokyoWideDropEnabled = false,
            onClickSearch = {},
            onClickBarcodeScan = {},
            onClickBarcodePayment = {},
            onClickBookmarkEdit = { _ -> },
            isEnabledAlertDialog = true,
            workInStoreName = "おさけの購入",
            isCartButtonVisible = true,
            workInBackToStoreName = "たばこだよ",
            workInBackToStore = {}
        )
    }
    /**
     * A second empty footer lambda, used only by lambda_6.
     */
    internal val lambda_5: @Composable () -> Unit = {

    }
    /**
     * Empty case: the same arguments as lambda_4, except that isOutOfStockAnyStore is true and
     * goodsPanelDataList is emptyList().
     */
    internal val lambda_6: @Composable () -> Unit = {
        TwoColumnsGoodsContent(
            footerDefaultPadding = lambda_5,
            stores = u0_2.a(),
            dialogStringResource = previewStringResourceG86Map,
            currentSortType = SortType.New,
            onClickSort = {},
            currentStoreName = "からだよ",
            isOutOfStockAnyStore = true,
            goodsPanelDataList = emptyList(),
            isShowNotificationCount = true,
            onClickNotifications = {},
            isTokyoWideDropEnabled = false,
            onClickSearch = {},
            onClickBarcodeScan = {},
            onClickBarcodePayment = {},
            onClickBookmarkEdit = { _ -> },
            isEnabledAlertDialog = true,
            workInStoreName = "おさけの購入",
            isCartButtonVisible = true,
            workInBackToStoreName = "たばこだよ",
            workInBackToStore = {}
        )
    }
}
