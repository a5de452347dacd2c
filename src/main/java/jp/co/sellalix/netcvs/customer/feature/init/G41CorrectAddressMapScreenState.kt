package jp.co.sellalix.netcvs.customer.feature.init

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.google.android.gms.maps.model.LatLng
import jp.co.sellalix.netcvs.customer.feature.error.initializer
import jp.co.sellalix.netcvs.customer.feature.error.navigation.CommonNavigator

@Composable
fun rememberG41CorrectAddressMapScreenState(
    commonNavigator: CommonNavigator,
    navigateToG21PurchaseConfirmScreen: () -> Unit
): G41CorrectAddressMapScreenState {
    // Kept in remember so the pin position survives recomposition; null until a position is set.
    val pinMarkerLatLng = remember {
        mutableStateOf<LatLng?>(null)
    }
    // Fails fast with error() when no ViewModelStoreOwner is provided, rather than continuing
    // without a ViewModel.
    val viewModel = LocalViewModelStoreOwner.current?.let {
        val viewModel: G41CorrectAddressMapViewModel = viewModel(
            viewModelStoreOwner = it
        )
        viewModel
    } ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
    val pinLocationAddressResponse = remember {
        mutableStateOf<PartialPinLocationAddressResponse?>(null)
    }
    val screenStateInitializer = initializer(commonNavigator)
    // remember has no keys, so the holder is built once; later commonNavigator or navigation
    // lambdas passed in are not picked up.
    return remember {
        G41CorrectAddressMapScreenState(
            pinLocationAddressResponse,
            pinMarkerLatLng,
            viewModel,
            navigateToG21PurchaseConfirmScreen,
            screenStateInitializer
        )
    }
}
