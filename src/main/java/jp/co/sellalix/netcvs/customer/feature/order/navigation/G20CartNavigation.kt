/*
 * Registers the cart screen in a Compose navigation graph and gives it a list of goods error
 * messages by one of two routes. A fresh navigation carries the list as URI-encoded JSON in a
 * query argument. A pop back to an existing cart entry writes the list into that entry's saved
 * state handle instead. The screen reads the argument first, then the saved state value, then
 * falls back to an empty list. If no cart entry is on the back stack, the pop path catches the
 * resulting exception and navigates to a new cart with the JSON argument.
 */
package jp.co.sellalix.netcvs.customer.feature.order.navigation

import android.net.Uri
import androidx.compose.material.ModalBottomSheetState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import jp.co.sellalix.netcvs.customer.core.domain.usecase.G19ScreenParam
import jp.co.sellalix.netcvs.customer.core.model.G04ScreenParam
import jp.co.sellalix.netcvs.customer.core.model.G20GoodsErrorMessage
import jp.co.sellalix.netcvs.customer.core.model.screen.G18ScreenParam
import jp.co.sellalix.netcvs.customer.core.ui.navigation.NavigationId
import jp.co.sellalix.netcvs.customer.feature.error.G89Navigator
import jp.co.sellalix.netcvs.customer.feature.error.navigation.CommonNavigator
import jp.co.sellalix.netcvs.customer.feature.order.G20CartRoute
import jp.co.sellalix.netcvs.customer.feature.toolbar.BottomAppBarState
import jp.co.sellalix.netcvs.customer.feature.toolbar.ArgShowBottomAppBar

/**
 * Both query parameters are optional, and their names must match the two constants below and the
 * string built in navigateToG20CartScreen.
 */
val G20CartNavigation = NavigationId(
    "g20_cart_route?registerDivision={registerDivision}&g20_error_message_arg={g20_error_message_arg}"
)

private const val G20ErrorMessageFromArg = "g20_error_message_arg"

private const val RegisterDivision = "registerDivision"

/**
 * G20のカート画面への遷移
 */
fun NavGraphBuilder.g20CartScreen(
    modalBottomSheetState: ModalBottomSheetState,
    bottomAppBarState: BottomAppBarState,
    showG19CartConfirmModal: (g19ScreenParam: G19ScreenParam) -> Unit,
    navigateToG04: (g04ScreenParam: G04ScreenParam) -> Unit,
    navigateToG21PurchaseConfirm: (registrationId: String, isShowButton: Boolean) -> Unit,
    navigateToG18GoodsDetailScreen: (g18ScreenParam: G18ScreenParam) -> Unit,
    g89Navigator: G89Navigator,
    navigateToBack: () -> Unit,
    commonNavigator: CommonNavigator
) {
    composable(
        route = G20CartNavigation.value,
        arguments = listOf(
            navArgument(RegisterDivision) {
                type = NavType.StringType
                nullable = true
            },
            navArgument(G20ErrorMessageFromArg) {
                type = NavType.StringType
                nullable = true
            },
            ArgShowBottomAppBar
        ),
    ) { navBackStackEntry ->

        G20CartRoute(
            registerDivision = navBackStackEntry.arguments?.getString(RegisterDivision),
            modalBottomSheetState = modalBottomSheetState,
            bottomAppBarState = bottomAppBarState,
            messagesFromG21 = navBackStackEntry.getG20ErrorMessageFromNavArg()
                ?: navBackStackEntry.savedStateHandle.get<List<G20GoodsErrorMessage>>(G20ErrorMessageFromBackStack)
                ?: emptyList(),
            showG19CartConfirmModal = showG19CartConfirmModal,
            navigateToG21PurchaseConfirm = navigateToG21PurchaseConfirm,
            navigateToG04 = navigateToG04,
            navigateToG18GoodsDetailScreen = navigateToG18GoodsDetailScreen,
            g89Navigator = g89Navigator,
            navigateToBack = navigateToBack,
            commonNavigator = commonNavigator,
        )
        // Removes the saved-state messages after this pass has read them, so later recompositions
        // fall back to the argument or an empty list and do not show them again.
        navBackStackEntry.savedStateHandle.remove<List<G20GoodsErrorMessage>>(G20ErrorMessageFromBackStack)
    }
}

/**
 * Returns null when there is no bundle, no argument, or the adapter yields null, which lets the
 * caller fall through to the saved state value.
 */
private fun NavBackStackEntry.getG20ErrorMessageFromNavArg(): List<G20GoodsErrorMessage>? =
    this.arguments?.let { bundle ->
        bundle.getString(G20ErrorMessageFromArg)?.let { string ->
            createJsonAdapter().fromJson(string)?.toList()
        }
    }

/**
 * G20のカート画面への遷移
 * @param registerDivision 登録区分
 */
fun NavController.navigateToG20CartScreen(
    registerDivision: String? = null,
    errorMessageJson: String? = null,
    builder: NavOptionsBuilder.() -> Unit = {},
) {
    // The JSON is URI-encoded so characters such as & or = cannot split the query, while a null
    // value is interpolated as the text "null"; registerDivision is inserted unencoded.
    val route = "g20_cart_route?registerDivision=$registerDivision&g20_error_message_arg=${errorMessageJson?.let { Uri.encode(it) }}"
    navigate(route, builder)
}

/**
 * G20にエラーと共に POP BACKする
 */
fun NavController.popBackStackWithG20ErrorCodeFromG21(
    messages: List<G20GoodsErrorMessage>,
    navigateToCartGraph: () -> Unit
) {
    try {
        // getBackStackEntry throws IllegalArgumentException when no entry has this route, which
        // sends control to the catch branch.
        this.getBackStackEntry(route = G20CartNavigation.value)
            .savedStateHandle[G20ErrorMessageFromBackStack] = messages
        // Pops everything above the cart entry but keeps the entry itself, so it shows again and
        // reads the messages just stored.
        this.popBackStack(
            route = G20CartNavigation.value,
            inclusive = false, // POPされたページは除外するのでfalse
            saveState = false, // ページの状態は保存しない
        )
    } catch (e: IllegalArgumentException) {
        // POPできない場合は改めてG20に遷移させる
        val errorCodesJson = createJsonAdapter().toJson(
            messages.toTypedArray()
        )

        // Read before navigateToCartGraph runs, because that call can change the current
        // destination.
        val currentDestination = this.currentDestination?.route

        navigateToCartGraph()

        // G20に繊維のユーザーエラーをセットして遷移する
        navigateToG20CartScreen(
            errorMessageJson = errorCodesJson
        ) {
            // When there was no current destination, no popUpTo is applied.
            currentDestination?.let {
                this.popUpTo(it) {
                    this.inclusive = true
                }
            }
        }
    }
}

/**
 * Builds a new Moshi instance on each call; serializeNulls makes null properties appear in the
 * output as explicit nulls.
 */
private fun createJsonAdapter(): JsonAdapter<Array<G20GoodsErrorMessage>> = Moshi.Builder()
    .add(KotlinJsonAdapterFactory())
    .build()
    .adapter(Array<G20GoodsErrorMessage>::class.java)
    .serializeNulls()

/**
 * Key shared by the writer in popBackStackWithG20ErrorCodeFromG21 and the reader and remover in
 * the composable.
 */
private const val G20ErrorMessageFromBackStack = "g20_error_message_back_stack"
