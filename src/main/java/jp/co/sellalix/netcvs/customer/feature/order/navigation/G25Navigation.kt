package jp.co.sellalix.netcvs.customer.feature.order.navigation

import jp.co.sellalix.netcvs.customer.core.model.G04ScreenParam
import jp.co.sellalix.netcvs.customer.core.model.G71GeneralMessagePattern
import jp.co.sellalix.netcvs.customer.core.model.screen.G18ScreenParam
import jp.co.sellalix.netcvs.customer.feature.error.G89Navigator
import jp.co.sellalix.netcvs.customer.feature.error.navigation.CommonNavigator

/**
 * G25画面 ナビゲーション設定
 */
class G25Navigation(
    val navigateToG04AddressMapScreen: (G04ScreenParam) -> Unit,
    val navigateToG07Home: () -> Unit,
    val navigateToG15OrderHistoryScreen: () -> Unit,
    val navigateToG18GoodsDetail: (G18ScreenParam) -> Unit,
    val navigateToG23NanacoPointSettingNavigation: (
        receivedOrPaidAmountOfMoney: Int,
        stockDecisionAmountOfReceiveMoney: Int,
        receiveStatusForNanacoPointBackupNecessity: String
    ) -> Unit,
    val navigateToG30OrderFixedNavigation: () -> Unit,
    val navigateToG26ChangePaymentMethodScreen: (sourceScreenId: String) -> Unit,
    val navigateToG71GeneralMessageScreen: (pattern: G71GeneralMessagePattern) -> Unit,
    val navigateToG84WebViewScreen: (
        title: String,
        needToolbar: Boolean
    ) -> Unit,
    val g89Navigator: G89Navigator,
    val navigateToCodePaymentRedirect: (
        codeTransactions: String,
        payDateTime: String?,
        paymentMedia: String?,
        amount: String,
    ) -> Unit,
    val commonNavigator: CommonNavigator,
    val navigateToClose: () -> Unit,
    val navigateToBack: () -> Unit,
)
