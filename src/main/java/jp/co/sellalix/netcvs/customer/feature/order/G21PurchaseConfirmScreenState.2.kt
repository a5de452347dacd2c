package jp.co.sellalix.netcvs.customer.feature.order

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import jp.co.sellalix.netcvs.customer.feature.error.SevenNowScreenStateInitializer
import jp.co.sellalix.netcvs.customer.feature.error.initializer
import jp.co.sellalix.netcvs.customer.feature.order.navigation.G21Navigator

// No-op scroll actions for previews
val previewG21SetScrollPositionAction: G21SetScrollPositionAction =
    G21SetScrollPositionAction(
        {},
        {},
        {},
        {}
    )

@Composable
internal fun rememberG21PurchaseConfirmScreenState(
    productId: String?,
    discountType: String?,
    exchangeDate: String?,
    useWaonHiddenStorageFacility: Boolean,
    scrollState: ScrollState,
    navigator: G21Navigator
): G21PurchaseConfirmScreenState {
    val optionalValueState = remember { mutableStateOf<Any?>(null) }

    // Fails fast with a clear message when no owner is in scope.
    val viewModelStoreOwner = LocalViewModelStoreOwner.current
        ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
    val viewModel: G21PurchaseConfirmViewModel = viewModel(viewModelStoreOwner)
    val initializer: SevenNowScreenStateInitializer = initializer(navigator.commonNavigator)

    val initialScreenState = remember { mutableStateOf("") }
    val loading = remember { mutableStateOf("") }
    val logCode = remember { mutableStateOf("") }
    val errorCode = remember { mutableStateOf("") }
    val message = remember { mutableStateOf("") }
    val condition = remember { mutableStateOf(false) }

    // Remembered without keys, so the state is built once and later changes to the ids, dates,
    // flag, scroll state or navigator are not picked up on recomposition.
    return remember {
        G21PurchaseConfirmScreenState(
            optionalValueState,
            viewModel,
            productId,
            discountType,
            exchangeDate,
            useWaonHiddenStorageFacility,
            initialScreenState,
            loading,
            logCode,
            errorCode,
            message,
            condition,
            scrollState,
            navigator,
            initializer
        )
    }
}

@Composable
fun rememberG21ScrollConnection(onScrolled: () -> Unit): NestedScrollConnection {
    // No keys here either, so the first onScrolled lambda is kept for the life of this
    // composition.
    return remember {
        object : NestedScrollConnection {
            /**
             * Runs before child content scrolls, for each scroll delta; returning zero consumes
             * nothing, so scrolling behaves as usual.
             */
            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                onScrolled()
                return Offset.Zero
            }

            override fun onPostScroll(
                consumed: Offset,
                available: Offset,
                source: NestedScrollSource
            ): Offset {
                // Consumes none of the leftover delta, leaving it to parent connections.
                return Offset.Zero
            }
        }
    }
}
