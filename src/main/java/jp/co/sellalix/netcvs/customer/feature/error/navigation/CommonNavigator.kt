/*
 * Holds the navigation actions as lambdas so callers supply the real navigation and preview code
 * can pass no-ops.
 */
package jp.co.sellalix.netcvs.customer.feature.error.navigation

import jp.co.sellalix.netcvs.customer.core.model.G03ScreenParam
import jp.co.sellalix.netcvs.customer.core.model.G04ScreenParam

/**
 * Holds seven callbacks in declaration order; previewCommonNavigator depends on this order.
 */
class CommonNavigator(
    val navigateToG03: (G03ScreenParam) -> Unit,
    val navigateToG04: (G04ScreenParam) -> Unit,
    val navigateToG07: () -> Unit,
    val navigateToG33: () -> Unit,
    val navigateToG84: (
        url: String,
        isWorkInProgressStoreRest: Boolean
    ) -> Unit,
    val launchGooglePlay: () -> Unit,
    val navigateToCodePayment: (
        invoiceNo: String,
        storeId: String,
        cardName: String,
        issuerCode: String
    ) -> Unit,
)
