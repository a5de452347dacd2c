package jp.co.sellalix.netcvs.customer.feature.toolbar

import jp.co.sellalix.netcvs.customer.core.model.domain.CategoryHierarchy
import jp.co.sellalix.netcvs.customer.core.model.previewCategory1HierarchyInfoList

val FirstCategoryTopCode = CategoryHierarchy.Level1("first_category_top_code")

/**
 * Preview sample; both tab indices stay 0, so the first category's second-level tabs are shown.
 */
val previewTopAppBarUiState
    = TopAppBarUiState(
        strResMap = previewStringResourceG81Map,
        newsNotification = 5,
        firstCategory = previewCategory1HierarchyInfoList,
        deliveryAddress = "自宅",
        currentStore = "サンプルストア"
)
