package jp.co.sellalix.netcvs.customer.app.service

import androidx.navigation.NavHostController
import jp.co.sellalix.netcvs.customer.app.navigation.favoriteGraph
import jp.co.sellalix.netcvs.customer.app.navigation.myPageGraph
import jp.co.sellalix.netcvs.customer.app.navigation.navigateToG25FromNotification
import jp.co.sellalix.netcvs.customer.app.navigation.navigateToG84WebView
import jp.co.sellalix.netcvs.customer.app.navigation.navigateToHomeGraphWithClearBackStack
import jp.co.sellalix.netcvs.customer.core.model.NotificationData
import jp.co.sellalix.netcvs.customer.feature.home.navigation.navigateToG09CouponBoxScreenForHome
import jp.co.sellalix.netcvs.customer.feature.home.navigation.navigateToG10InformationScreenForHome
import jp.co.sellalix.netcvs.customer.feature.home.navigation.navigateToG11GeneralFeature
import jp.co.sellalix.netcvs.customer.feature.order.navigation.navigateToG29CustomerReviewScreen
import jp.co.sellalix.netcvs.customer.feature.toolbar.navigation.navigateToTopLevelDestination
import ug.a_2

/**
 * Turns parsed notification data into navigation on the shared NavHostController. Every handler
 * except toG84(String) first makes the same two a_2 calls with the "notice" tag and the data.
 */
class NotificationNavigator(
    private val navHostController: NavHostController
) {
    fun toG16(data: NotificationData.Transition) {
        a_2.a.a("notice")
        a_2.a.d("toG16 $data")
        // The home graph is rebuilt with a cleared back stack before the tab is selected. The
        // favorite tab then opens from a fresh home stack, not on top of whatever screen was
        // showing.
        navHostController.navigateToHomeGraphWithClearBackStack()
        navHostController.navigateToTopLevelDestination(favoriteGraph, false)
    }

    fun toG29(data: NotificationData.Order) {
        a_2.a.a("notice")
        a_2.a.d("toG29 $data")
        navHostController.navigateToG29CustomerReviewScreen(orderId = data.orderNo)
    }

    fun toG31(data: NotificationData.Transition) {
        a_2.a.a("notice")
        a_2.a.d("toG31 $data")
        navHostController.navigateToHomeGraphWithClearBackStack()
        navHostController.navigateToTopLevelDestination(myPageGraph, false)
    }

    fun toG31(data: NotificationData.Mileage) {
        a_2.a.a("notice")
        a_2.a.d("toG31 $data")
        // Unlike the Transition overload, the back stack is not cleared, so the my page tab opens
        // over the current stack.
        navHostController.navigateToTopLevelDestination(myPageGraph, false)
    }

    fun toG09(data: NotificationData.Campaign) {
        a_2.a.a("notice")
        a_2.a.d("toG09 $data")
        navHostController.navigateToG09CouponBoxScreenForHome()
    }

    fun toG10(data: NotificationData.Campaign) {
        a_2.a.a("notice")
        a_2.a.d("toG10 $data")
        navHostController.navigateToG10InformationScreenForHome()
    }

    fun toG11(data: NotificationData.Campaign) {
        a_2.a.a("notice")
        a_2.a.d("toG11 $data")
        // A missing featureId is sent as an empty string.
        navHostController.navigateToG11GeneralFeature(
            featureId = data.featureId.orEmpty(),
        )
    }

    /**
     * Does no logging. Sets notificationFlag to true, which the Transition overload of toG84
     * leaves at its default.
     */
    fun toG84(detailPageUrl: String) {
        navHostController.navigateToG84WebView(
            pageUrl = detailPageUrl,
            notificationFlag = true
        )
    }

    fun toG84(data: NotificationData.Transition, pageUrl: String?) {
        a_2.a.a("notice")
        a_2.a.d("toG84 $data / pageUrl $pageUrl")
        // The stack is reset to my page first, so going back from the web view returns there. A
        // null pageUrl leaves the user on my page.
        toG31(data)
        pageUrl?.let {
            navHostController.navigateToG84WebView(
                pageUrl = it,
            )
        }
    }

    fun toG07(data: NotificationData.Transition) {
        a_2.a.a("notice")
        a_2.a.d("toG07 $data")
        navHostController.navigateToHomeGraphWithClearBackStack()
    }

    fun toG07(data: NotificationData.Order) {
        a_2.a.a("notice")
        a_2.a.d("toG07 $data")
        navHostController.navigateToHomeGraphWithClearBackStack()
    }

    fun toG25(data: NotificationData.Order) {
        a_2.a.a("notice")
        a_2.a.d("toG25 $data")
        // Only the order number is known from a notification, so payMethodCd is always null.
        navHostController.navigateToG25FromNotification(
            id = data.orderNo,
            payMethodCd = null
        )
    }
}
