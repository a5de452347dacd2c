/*
 * Builds a fixed sample UI state for the G13 goods list screen, with every flag set to true and
 * loading complete, for preview rendering.
 */
package jp.co.sellalix.netcvs.customer.feature.home

import jp.co.sellalix.netcvs.customer.core.domain.usecase.G13CategoryRow
import jp.co.sellalix.netcvs.customer.core.model.LoadingState
import jp.co.sellalix.netcvs.customer.core.model.domain.CategoryHierarchy
import jp.co.sellalix.netcvs.customer.core.model.previewGoodsPanelDataList
import jp.co.sellalix.netcvs.customer.core.ui.previewStringResourceG86Map

private const val SCREEN_ID_G13: String = "g13"
private const val KEY_SHOW_G89: String = "showG89"

/**
 * Map plus keeps the G86 entry over the G30 one on any shared key; the three rows repeat the same
 * Level1 category and panel list, so the sample shows only repeated content.
 */
val previewG13GoodsListSearchCategoryUiState =
    G13GoodsListSearchCategoryUiState(
        strResMap = previewStringResourceG30Map + previewStringResourceG86Map,
        isLoggedIn = true,
        categoryRows = listOf(
            G13CategoryRow(CategoryHierarchy.Level1("001"), goodsPanels = previewGoodsPanelDataList),
            G13CategoryRow(CategoryHierarchy.Level1("001"), goodsPanels = previewGoodsPanelDataList),
            G13CategoryRow(CategoryHierarchy.Level1("001"), goodsPanels = previewGoodsPanelDataList),
        ),
        liquorPurchaseLoginMessageFlag = true,
        cigaretteLinkFlag = true,
        pageLoadingState = LoadingState.Complete,
    )
