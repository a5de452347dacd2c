/*
 * Extension functions on NavController that send the checkout, payment and close-button flows to
 * the copy of each screen that belongs to the bottom tab the user is in. Each routing function
 * walks the hierarchy of either the current or the previous back stack entry. It takes the nearest
 * graph whose route matches an entry of topLevelDestinations and calls the matching per-tab
 * navigate function from the feature modules. Functions reading the previous entry fall back to
 * the Home variant when no tab matches, while the G27-based functions reading the current entry
 * then do nothing. Closing a screen pops back to the tab's start destination, and when that pop
 * fails it rebuilds the stack from the home graph.
 */
package jp.co.sellalix.netcvs.customer.app.navigation

import androidx.navigation.NavController
import androidx.navigation.NavDestination.Companion.hierarchy
import jp.co.sellalix.netcvs.customer.core.model.G33ScreenParam
import jp.co.sellalix.netcvs.customer.feature.cigarette.navigation.navigateToG33AboutPurchaseCigaretteForCart
import jp.co.sellalix.netcvs.customer.feature.cigarette.navigation.navigateToG33AboutPurchaseCigaretteForFavorite
import jp.co.sellalix.netcvs.customer.feature.cigarette.navigation.navigateToG33AboutPurchaseCigaretteForHome
import jp.co.sellalix.netcvs.customer.feature.cigarette.navigation.navigateToG33AboutPurchaseCigaretteForMyPage
import jp.co.sellalix.netcvs.customer.feature.cigarette.navigation.navigateToG33AboutPurchaseCigaretteForSearch
import jp.co.sellalix.netcvs.customer.feature.home.navigation.G14SearchNavigationForHomeTab
import jp.co.sellalix.netcvs.customer.feature.order.navigation.navigateToG21PurchaseConfirmScreenForCart
import jp.co.sellalix.netcvs.customer.feature.order.navigation.navigateToG21PurchaseConfirmScreenForFavorite
import jp.co.sellalix.netcvs.customer.feature.order.navigation.navigateToG21PurchaseConfirmScreenForHome
import jp.co.sellalix.netcvs.customer.feature.order.navigation.navigateToG21PurchaseConfirmScreenForMyPage
import jp.co.sellalix.netcvs.customer.feature.order.navigation.navigateToG21PurchaseConfirmScreenForSearch
import jp.co.sellalix.netcvs.customer.feature.order.navigation.navigateToG24CartFixScreenForCart
import jp.co.sellalix.netcvs.customer.feature.order.navigation.navigateToG24CartFixScreenForFavorite
import jp.co.sellalix.netcvs.customer.feature.order.navigation.navigateToG24CartFixScreenForHome
import jp.co.sellalix.netcvs.customer.feature.order.navigation.navigateToG24CartFixScreenForMyPage
import jp.co.sellalix.netcvs.customer.feature.order.navigation.navigateToG24CartFixScreenForSearch
import jp.co.sellalix.netcvs.customer.feature.order.navigation.navigateToG25OrderConfirmScreenForCart
import jp.co.sellalix.netcvs.customer.feature.order.navigation.navigateToG25OrderConfirmScreenForFavorite
import jp.co.sellalix.netcvs.customer.feature.order.navigation.navigateToG25OrderConfirmScreenForHome
import jp.co.sellalix.netcvs.customer.feature.order.navigation.navigateToG25OrderConfirmScreenForMyPage
import jp.co.sellalix.netcvs.customer.feature.order.navigation.navigateToG25OrderConfirmScreenForSearch
import jp.co.sellalix.netcvs.customer.feature.order.navigation.navigateToG26ChangePaymentMethodScreenForCart
import jp.co.sellalix.netcvs.customer.feature.order.navigation.navigateToG26ChangePaymentMethodScreenForFavorite
import jp.co.sellalix.netcvs.customer.feature.order.navigation.navigateToG26ChangePaymentMethodScreenForHome
import jp.co.sellalix.netcvs.customer.feature.order.navigation.navigateToG26ChangePaymentMethodScreenForMyPage
import jp.co.sellalix.netcvs.customer.feature.order.navigation.navigateToG26ChangePaymentMethodScreenForSearch
import jp.co.sellalix.netcvs.customer.feature.order.navigation.navigateToG30OrderFixedForCart
import jp.co.sellalix.netcvs.customer.feature.order.navigation.navigateToG30OrderFixedForFavorite
import jp.co.sellalix.netcvs.customer.feature.order.navigation.navigateToG30OrderFixedForHome
import jp.co.sellalix.netcvs.customer.feature.order.navigation.navigateToG30OrderFixedForMyPage
import jp.co.sellalix.netcvs.customer.feature.order.navigation.navigateToG30OrderFixedForSearch
import jp.co.sellalix.netcvs.customer.feature.toolbar.navigation.TopLevelDestination
import timber.log.Timber

// 画面表示を終了時に、遷移元種別に応じてstartDestinationへ戻る
private fun NavController.backToStartDestination(destination: TopLevelDestination?) {
    // The chain is true unless a pop actually succeeded. A null destination or a null
    // startDestination gives null, and a failed pop gives true, so both lead to the home reset.
    // Example: in the Cart tab with its start destination still on the stack, popBackStack returns
    // true, the lambda yields false, and nothing further happens. Because inclusive is false, the
    // start destination itself stays and becomes the visible screen.
    if (destination?.startDestination?.let { !popBackStack(route = it.value, inclusive = false) } != false) {
        navigateToHomeGraphWithClearBackStack()
    }
}

/**
 * BackStackクリア
 */
fun NavController.clearAllBackStack() {
    // 保存済み NavGraph の状態をクリアする
    clearStoredNavGraphState()

    // 起動画面まで戻る
    popBackStack(route = G01LauncherNavigation.value, inclusive = false)
}

/**
 * 各トップレベルタブの保存済みバックスタックをクリアする。
 * 失敗時の例外は無視する。
 */
private fun NavController.clearStoredNavGraphState() {
    // runCatching swallows any exception thrown by clearBackStack. If one tab throws, the tabs
    // after it in topLevelDestinations are not processed, and clearAllBackStack still goes on to
    // pop to the launcher.
    runCatching {
        // clearBackStack drops any back stack state saved under that tab's route, so it can no
        // longer be restored.
        topLevelDestinations.forEach { clearBackStack(it.route.value) }
    }
}

/** 閉じるボタンによる画面遷移処理 */
fun NavController.closeButtonNavigation() {
    // Timber.tag applies only to the next log call on this thread, so it must stay directly before
    // Timber.d.
    Timber.tag("closeButton")
    Timber.d("current destination ${currentBackStackEntry?.destination?.route}")
    // Resolves the tab. hierarchy yields the current destination followed by each enclosing graph,
    // and the first one whose route equals a top-level route wins. Example: a screen nested in the
    // Favorite graph inside the root graph matches only at the Favorite graph, giving Favorite. No
    // current entry, or no match at any level, gives null.
    val currentTopLevelDestination = currentBackStackEntry?.destination?.hierarchy
        ?.mapNotNull { navDestination -> topLevelDestinations.find { navDestination.route == it.route.value } }
        ?.firstOrNull()
    // A null tab also goes to backToStartDestination, which then resets to the home graph.
    when (currentTopLevelDestination) {
        // 検索タブでは検索タブ専用の戻り処理を行う
        Search -> closeButtonNavigationForSearchTab()
        else -> backToStartDestination(currentTopLevelDestination)
    }
}

/**
 * 検索タブ配下で閉じるボタン押下時の処理<br>
 *
 * 優先順：<br>
 * 1. ホームタブ用のG14まで戻す<br>
 * 2. 検索タブのstartDestinationまで戻す<br>
 * 3. 上記で見つからない場合はホーム画面へ初期化したスタックにする<br>
 */
private fun NavController.closeButtonNavigationForSearchTab() {
    when {
        // The && short-circuits. The Search start destination is tried only when no home-tab G14
        // entry is on the stack, and the home reset runs only when both pops return false. With
        // inclusive false, whichever entry matched stays on top and is shown.
        popBackStack(route = G14SearchNavigationForHomeTab, inclusive = false).not() &&
            popBackStack(route = Search.startDestination.value, inclusive = false).not() -> {
            // 戻り先が見つからないので、初期化したスタックにする
            navigateToHomeGraphWithClearBackStack()
        }
    }
}

/**
 * G27から、現在のタブに応じてG21(購入確認)へ遷移する
 *
 * @param codePaymentManagementNo コード決済管理番号
 * @param paymentCartRestoreFlag カート復元フラグ
 */
fun NavController.navigateToG21FromG27(
    codePaymentManagementNo: String?,
    paymentCartRestoreFlag: Boolean,
) {
    // Unlike the functions that read previousBackStackEntry, this reads the current entry, and an
    // unresolved tab returns without navigating.
    when (
        currentBackStackEntry?.destination?.hierarchy
            ?.mapNotNull { navDestination -> topLevelDestinations.find { navDestination.route == it.route.value } }
            ?.firstOrNull()
    ) {
        // paymentCartRestoreFlag is passed under the callee's name cartRecoveryPopupFlag. The
        // branches differ only in which per-tab function they call.
        Home -> navigateToG21PurchaseConfirmScreenForHome(
            codePaymentManagementNo = codePaymentManagementNo,
            cartRecoveryPopupFlag = paymentCartRestoreFlag,
        )
        Favorite -> navigateToG21PurchaseConfirmScreenForFavorite(
            codePaymentManagementNo = codePaymentManagementNo,
            cartRecoveryPopupFlag = paymentCartRestoreFlag,
        )
        Search -> navigateToG21PurchaseConfirmScreenForSearch(
            codePaymentManagementNo = codePaymentManagementNo,
            cartRecoveryPopupFlag = paymentCartRestoreFlag,
        )
        Cart -> navigateToG21PurchaseConfirmScreenForCart(
            codePaymentManagementNo = codePaymentManagementNo,
            cartRecoveryPopupFlag = paymentCartRestoreFlag,
        )
        MyPage -> navigateToG21PurchaseConfirmScreenForMyPage(
            codePaymentManagementNo = codePaymentManagementNo,
            cartRecoveryPopupFlag = paymentCartRestoreFlag,
        )
        else -> return
    }
}

/**
 * G21(購入確認)から、遷移元タブに応じてG24(カート確定)へ遷移する
 *
 * @param deliveryOrderId 出庫依頼ID
 */
fun NavController.navigateToG24FromG21(deliveryOrderId: String,) {
    // The tab comes from the entry beneath the current one. With no previous entry, or no tab
    // found in its hierarchy, the Home variant is used.
    when (
        previousBackStackEntry?.destination?.hierarchy
            ?.mapNotNull { navDestination -> topLevelDestinations.find { navDestination.route == it.route.value } }
            ?.firstOrNull()
    ) {
        Home -> navigateToG24CartFixScreenForHome(deliveryOrderId)
        Favorite -> navigateToG24CartFixScreenForFavorite(deliveryOrderId)
        Search -> navigateToG24CartFixScreenForSearch(deliveryOrderId)
        Cart -> navigateToG24CartFixScreenForCart(deliveryOrderId)
        MyPage -> navigateToG24CartFixScreenForMyPage(deliveryOrderId)
        else -> navigateToG24CartFixScreenForHome(deliveryOrderId)
    }
}

/**
 * コード決済のリダイレクトから、遷移元タブに応じてG25(注文確認)へ遷移する。
 *
 * @param deliveryOrderId 出庫依頼ID
 * @param paymentFlag 支払フラグ
 * @param shouldShowBackButton 戻るボタン表示有無
 */
fun NavController.navigateToG25FromCodePaymentRedirect(
    deliveryOrderId: String,
    paymentFlag: String?,
    shouldShowBackButton: Boolean,
) {
    // Same lookup on the previous entry. All three arguments, including shouldShowBackButton, go
    // to the chosen tab's function, and an unresolved tab falls back to Home.
    when (
        previousBackStackEntry?.destination?.hierarchy
            ?.mapNotNull { navDestination -> topLevelDestinations.find { navDestination.route == it.route.value } }
            ?.firstOrNull()
    ) {
        Home -> navigateToG25OrderConfirmScreenForHome(deliveryOrderId, paymentFlag, shouldShowBackButton)
        Favorite -> navigateToG25OrderConfirmScreenForFavorite(deliveryOrderId, paymentFlag, shouldShowBackButton)
        Search -> navigateToG25OrderConfirmScreenForSearch(deliveryOrderId, paymentFlag, shouldShowBackButton)
        Cart -> navigateToG25OrderConfirmScreenForCart(deliveryOrderId, paymentFlag, shouldShowBackButton)
        MyPage -> navigateToG25OrderConfirmScreenForMyPage(deliveryOrderId, paymentFlag, shouldShowBackButton)
        else -> navigateToG25OrderConfirmScreenForHome(deliveryOrderId, paymentFlag, shouldShowBackButton)
    }
}

/**
 * Reads the current entry and passes only deliveryOrderId and paymentFlag, so shouldShowBackButton
 * takes the per-tab functions' default. An unresolved tab returns with no navigation.
 */
fun NavController.navigateToG25FromG27(
    deliveryOrderId: String,
    paymentFlag: String?,
) {
    when (
        currentBackStackEntry?.destination?.hierarchy
            ?.mapNotNull { navDestination -> topLevelDestinations.find { navDestination.route == it.route.value } }
            ?.firstOrNull()
    ) {
        Home -> navigateToG25OrderConfirmScreenForHome(deliveryOrderId = deliveryOrderId, paymentFlag = paymentFlag)
        Favorite -> navigateToG25OrderConfirmScreenForFavorite(deliveryOrderId = deliveryOrderId, paymentFlag = paymentFlag)
        Search -> navigateToG25OrderConfirmScreenForSearch(deliveryOrderId = deliveryOrderId, paymentFlag = paymentFlag)
        Cart -> navigateToG25OrderConfirmScreenForCart(deliveryOrderId = deliveryOrderId, paymentFlag = paymentFlag)
        MyPage -> navigateToG25OrderConfirmScreenForMyPage(deliveryOrderId = deliveryOrderId, paymentFlag = paymentFlag)
        else -> return
    }
}

fun NavController.navigateToG25FromNotification(
    deliveryOrderId: String,
    paymentFlag: String?,
) {
    // Kept in a local because it is checked twice: once by the when and once by the null fallback
    // below.
    val currentTopLevelDestination = currentBackStackEntry?.destination?.hierarchy
        ?.mapNotNull { navDestination -> topLevelDestinations.find { navDestination.route == it.route.value } }
        ?.firstOrNull()
    // The else branch also covers null but does nothing here. A resolved top-level destination
    // outside these five tabs ends with no navigation at all.
    when (currentTopLevelDestination) {
        Home -> navigateToG25OrderConfirmScreenForHome(deliveryOrderId = deliveryOrderId, paymentFlag = paymentFlag)
        Favorite -> navigateToG25OrderConfirmScreenForFavorite(deliveryOrderId = deliveryOrderId, paymentFlag = paymentFlag)
        Search -> navigateToG25OrderConfirmScreenForSearch(deliveryOrderId = deliveryOrderId, paymentFlag = paymentFlag)
        Cart -> navigateToG25OrderConfirmScreenForCart(deliveryOrderId = deliveryOrderId, paymentFlag = paymentFlag)
        MyPage -> navigateToG25OrderConfirmScreenForMyPage(deliveryOrderId = deliveryOrderId, paymentFlag = paymentFlag)
        else -> Unit
    }
    // タブが特定できない場合はホームタブとして遷移する
    if (currentTopLevelDestination == null) {
        // Runs only when no tab matched, so the five tabs and the null case each lead to exactly
        // one navigation.
        navigateToG25OrderConfirmScreenForHome(deliveryOrderId = deliveryOrderId, paymentFlag = paymentFlag)
    }
}

/**
 * コード決済のリダイレクトから、遷移元タブに応じてG26(支払方法変更)へ遷移する。
 *
 * @param deliveryOrderId 出庫依頼ID
 * @param retryPopupDisplayFlag 認証リトライポップアップ表示フラグ
 * @param paymentChangeFlag 支払方法種別変更フラグ
 */
fun NavController.navigateToG26FromCodePaymentRedirect(
    deliveryOrderId: String,
    retryPopupDisplayFlag: Boolean?,
    paymentChangeFlag: String?,
) {
    // The flags are passed on unchanged, including a null retryPopupDisplayFlag. With no previous
    // entry or no matching tab, the Home variant is used.
    when (
        previousBackStackEntry?.destination?.hierarchy
            ?.mapNotNull { navDestination -> topLevelDestinations.find { navDestination.route == it.route.value } }
            ?.firstOrNull()
    ) {
        Home -> navigateToG26ChangePaymentMethodScreenForHome(
            deliveryOrderId = deliveryOrderId,
            retryPopupDisplayFlag = retryPopupDisplayFlag,
            paymentChangeFlag = paymentChangeFlag,
        )
        Favorite -> navigateToG26ChangePaymentMethodScreenForFavorite(
            deliveryOrderId = deliveryOrderId,
            retryPopupDisplayFlag = retryPopupDisplayFlag,
            paymentChangeFlag = paymentChangeFlag,
        )
        Search -> navigateToG26ChangePaymentMethodScreenForSearch(
            deliveryOrderId = deliveryOrderId,
            retryPopupDisplayFlag = retryPopupDisplayFlag,
            paymentChangeFlag = paymentChangeFlag,
        )
        Cart -> navigateToG26ChangePaymentMethodScreenForCart(
            deliveryOrderId = deliveryOrderId,
            retryPopupDisplayFlag = retryPopupDisplayFlag,
            paymentChangeFlag = paymentChangeFlag,
        )
        MyPage -> navigateToG26ChangePaymentMethodScreenForMyPage(
            deliveryOrderId = deliveryOrderId,
            retryPopupDisplayFlag = retryPopupDisplayFlag,
            paymentChangeFlag = paymentChangeFlag,
        )
        else -> navigateToG26ChangePaymentMethodScreenForHome(
            deliveryOrderId = deliveryOrderId,
            retryPopupDisplayFlag = retryPopupDisplayFlag,
            paymentChangeFlag = paymentChangeFlag,
        )
    }
}

/**
 * The caller's paymentFlag becomes paymentChangeFlag, and retryPopupDisplayFlag is not passed, so
 * it takes the per-tab default. An unresolved current tab returns without navigating.
 */
fun NavController.navigateToG26FromG27(
    deliveryOrderId: String,
    paymentFlag: String?,
) {
    when (
        currentBackStackEntry?.destination?.hierarchy
            ?.mapNotNull { navDestination -> topLevelDestinations.find { navDestination.route == it.route.value } }
            ?.firstOrNull()
    ) {
        Home -> navigateToG26ChangePaymentMethodScreenForHome(deliveryOrderId = deliveryOrderId, paymentChangeFlag = paymentFlag)
        Favorite -> navigateToG26ChangePaymentMethodScreenForFavorite(deliveryOrderId = deliveryOrderId, paymentChangeFlag = paymentFlag)
        Search -> navigateToG26ChangePaymentMethodScreenForSearch(deliveryOrderId = deliveryOrderId, paymentChangeFlag = paymentFlag)
        Cart -> navigateToG26ChangePaymentMethodScreenForCart(deliveryOrderId = deliveryOrderId, paymentChangeFlag = paymentFlag)
        MyPage -> navigateToG26ChangePaymentMethodScreenForMyPage(deliveryOrderId = deliveryOrderId, paymentChangeFlag = paymentFlag)
        else -> return
    }
}

/**
 * コード決済のリダイレクトから、遷移元タブに応じてG30(注文確定)へ遷移する。
 */
fun NavController.navigateToG30FromCodePaymentRedirect() {
    // Takes no arguments, so only the tab found from the previous entry chooses the target, with
    // Home when none matches.
    when (
        previousBackStackEntry?.destination?.hierarchy
            ?.mapNotNull { navDestination -> topLevelDestinations.find { navDestination.route == it.route.value } }
            ?.firstOrNull()
    ) {
        Home -> navigateToG30OrderFixedForHome()
        Favorite -> navigateToG30OrderFixedForFavorite()
        Search -> navigateToG30OrderFixedForSearch()
        Cart -> navigateToG30OrderFixedForCart()
        MyPage -> navigateToG30OrderFixedForMyPage()
        else -> navigateToG30OrderFixedForHome()
    }
}

/** G21(購入内容 最終確認)からG33(タバコ商品購入について)へ遷移 */
fun NavController.navigateToG33FromG21(screenParam: G33ScreenParam) {
    // screenParam goes unchanged to the chosen tab's G33 function. The lookup uses the previous
    // entry and falls back to Home when no tab is found.
    when (
        previousBackStackEntry?.destination?.hierarchy
            ?.mapNotNull { navDestination -> topLevelDestinations.find { navDestination.route == it.route.value } }
            ?.firstOrNull()
    ) {
        Home -> navigateToG33AboutPurchaseCigaretteForHome(screenParam = screenParam)
        Favorite -> navigateToG33AboutPurchaseCigaretteForFavorite(screenParam = screenParam)
        Search -> navigateToG33AboutPurchaseCigaretteForSearch(screenParam = screenParam)
        Cart -> navigateToG33AboutPurchaseCigaretteForCart(screenParam = screenParam)
        MyPage -> navigateToG33AboutPurchaseCigaretteForMyPage(screenParam = screenParam)
        else -> navigateToG33AboutPurchaseCigaretteForHome(screenParam = screenParam)
    }
}
