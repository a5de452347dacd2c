/*
 * Remembers the list screen's state holder. It creates two sheet flags and a store initializer and
 * passes them, together with the caller's arguments, to G03ListScreenState. The flags are
 * remembered separately so they survive recomposition. Because the outer remember has no keys,
 * later changes to noStoreErrorCode, registerDivision or the other arguments do not reach the
 * existing holder.
 */
package jp.co.sellalix.netcvs.customer.feature.init

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import jp.co.sellalix.netcvs.customer.core.model.DeliveryListItem
import jp.co.sellalix.netcvs.customer.feature.error.initializer
import jp.co.sellalix.netcvs.customer.feature.error.navigation.CommonNavigator

@Composable
fun rememberG03ListScreenState(
    noStoreErrorCode: String?,
    isPurchaseConfirmation: Boolean,
    registerDivision: String?,
    existsEnableStore: Boolean,
    model: G03ListViewModel = hiltViewModel(),
    clickedItem: MutableState<DeliveryListItem>,
    commonNavigator: CommonNavigator,
    navigateToG84WebViewScreen: (String) -> Unit
): G03ListScreenState {
    // Starts as null, meaning no terms dialog event is held.
    val showTermsSheet = remember { mutableStateOf<G03ScreenEvent.Dialog?>(null) }
    val showDeadlineSheet = remember { mutableStateOf(false) }
    // Runs on every recomposition outside remember, but the holder keeps only the value from the
    // first composition.
    val sevenNowInitializer = initializer(commonNavigator)
    return remember {
        G03ListScreenState(
            showTermsSheet,
            noStoreErrorCode,
            isPurchaseConfirmation,
            registerDivision,
            existsEnableStore,
            clickedItem,
            showDeadlineSheet,
            model,
            navigateToG84WebViewScreen,
            sevenNowInitializer
        )
    }
}
