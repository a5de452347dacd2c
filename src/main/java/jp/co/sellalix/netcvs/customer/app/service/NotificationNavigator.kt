/*
 * Each handler turns one kind of parsed notification, or a bare URL, into calls on the single
 * NavHostController passed in, so all screen changes land on one shared back stack. Kotlin picks
 * the overload from the argument's static type, so same-named handlers can differ: the Transition
 * handlers reset to the home graph with a cleared back stack before moving on, while the Mileage,
 * Campaign and Order handlers push onto whatever stack is already there. toG84 with a Transition
 * first runs the Transition toG31, so the web view opens only after the MyPage tab is shown.
 */
package jp.co.sellalix.netcvs.customer.app.service

import androidx.navigation.NavHostController
import jp.co.sellalix.netcvs.customer.app.navigation.FavoriteGraph
import jp.co.sellalix.netcvs.customer.app.navigation.MyPageGraph
import jp.co.sellalix.netcvs.customer.app.navigation.navigateToG25FromNotification
import jp.co.sellalix.netcvs.customer.app.navigation.navigateToG84WebView
import jp.co.sellalix.netcvs.customer.app.navigation.navigateToHomeGraphWithClearBackStack
import jp.co.sellalix.netcvs.customer.core.model.NotificationData
import jp.co.sellalix.netcvs.customer.feature.home.navigation.navigateToG09CouponBoxScreenForHome
import jp.co.sellalix.netcvs.customer.feature.home.navigation.navigateToG10InformationScreenForHome
import jp.co.sellalix.netcvs.customer.feature.home.navigation.navigateToG11GeneralFeature
import jp.co.sellalix.netcvs.customer.feature.order.navigation.navigateToG29CustomerReviewScreen
import jp.co.sellalix.netcvs.customer.feature.toolbar.navigation.navigateToTopLevelDestination
import timber.log.Timber

/**
 * Turns parsed notification data into navigation on the shared NavHostController. Every handler
 * except toG84(String) first makes the same two Timber calls with the "notice" tag and the data.
 */
class NotificationNavigator(
    private val navHostController: NavHostController
) {
    fun toG16(data: NotificationData.Transition) {
        Timber.tag("notice")
        Timber.d("toG16 $data")
        // Clearing to home first means the Favorite tab is reached from a fresh home stack, not
        // from whatever screen was open when the notification was tapped.
        navHostController.navigateToHomeGraphWithClearBackStack()
        navHostController.navigateToTopLevelDestination(FavoriteGraph, false)
    }

    fun toG29(data: NotificationData.Order) {
        Timber.tag("notice")
        Timber.d("toG29 $data")
        // The order number from the payload is passed straight through as the delivery order id.
        navHostController.navigateToG29CustomerReviewScreen(deliveryOrderId = data.orderNo)
    }

    fun toG31(data: NotificationData.Transition) {
        Timber.tag("notice")
        Timber.d("toG31 $data")
        navHostController.navigateToHomeGraphWithClearBackStack()
        navHostController.navigateToTopLevelDestination(MyPageGraph, false)
    }

    /**
     * Unlike the Transition overload above, this one does not clear the back stack, so the MyPage
     * tab is opened on top of the current stack.
     */
    fun toG31(data: NotificationData.Mileage) {
        Timber.tag("notice")
        Timber.d("toG31 $data")
        navHostController.navigateToTopLevelDestination(MyPageGraph, false)
    }

    fun toG09(data: NotificationData.Campaign) {
        Timber.tag("notice")
        Timber.d("toG09 $data")
        navHostController.navigateToG09CouponBoxScreenForHome()
    }

    fun toG10(data: NotificationData.Campaign) {
        Timber.tag("notice")
        Timber.d("toG10 $data")
        navHostController.navigateToG10InformationScreenForHome()
    }

    fun toG11(data: NotificationData.Campaign) {
        Timber.tag("notice")
        Timber.d("toG11 $data")
        // A missing featureId becomes an empty string through orEmpty, so the feature screen
        // always gets a non-null category.
        navHostController.navigateToG11GeneralFeature(
            featureCategory = data.featureId.orEmpty(),
        )
    }

    /**
     * This overload logs nothing and is the only one that sets fromNotification to true; the
     * Transition overload below leaves that argument out.
     */
    fun toG84(detailPageUrl: String) {
        navHostController.navigateToG84WebView(
            webViewUrl = detailPageUrl,
            fromNotification = true
        )
    }

    fun toG84(data: NotificationData.Transition, pageUrl: String?) {
        Timber.tag("notice")
        Timber.d("toG84 $data / pageUrl $pageUrl")
        // This resets to home and selects MyPage before the web view is pushed. When pageUrl is
        // null, the user just ends on MyPage.
        toG31(data)
        pageUrl?.let {
            navHostController.navigateToG84WebView(
                webViewUrl = it,
            )
        }
    }

    fun toG07(data: NotificationData.Transition) {
        Timber.tag("notice")
        Timber.d("toG07 $data")
        // This overload and the Order one below do the same thing; only the logged data differs.
        navHostController.navigateToHomeGraphWithClearBackStack()
    }

    fun toG07(data: NotificationData.Order) {
        Timber.tag("notice")
        Timber.d("toG07 $data")
        navHostController.navigateToHomeGraphWithClearBackStack()
    }

    fun toG25(data: NotificationData.Order) {
        Timber.tag("notice")
        Timber.d("toG25 $data")
        // Only the order number is known from a notification, so paymentFlag is always null.
        navHostController.navigateToG25FromNotification(
            deliveryOrderId = data.orderNo,
            paymentFlag = null
        )
    }
}
