/*
 * Bundles the callbacks for leaving to order confirmation or closing, together with a shared
 * CommonNavigator.
 */
package jp.co.sellalix.netcvs.customer.feature.order.navigation

import jp.co.sellalix.netcvs.customer.feature.error.navigation.CommonNavigator

class G15Navigation(
    val navigateToG25OrderConfirm: (
        journalId: String,
        payTypeCode: String,
        hasCigarette: Boolean,
    ) -> Unit,
    val navigateToClose: () -> Unit,
    val commonNavigator: CommonNavigator,
)
