/*
 * Turns the data of a tapped push notification into screen navigation. A Bundle passed to navigate
 * is parsed twice through NotificationParser: first to an EasyRemoteMessage used for tracking,
 * then to NotificationData. The data is then either routed at once or, while the launcher is
 * showing, kept in pendingNotification until launcherNavigate is called. Routing branches on the
 * NotificationData subtype, the notificationId, and login and delivery state. Cases that need a
 * login prompt emit ShowG89LoginInductionDialog on uiEvent instead of navigating, and the dialog's
 * visible state is kept in SavedStateHandle so consumeEvent can clear it.
 */
package jp.co.sellalix.netcvs.customer.app.notification

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import androidx.navigation.NavHostController

import jp.co.sellalix.netcvs.customer.app.navigation.HomeGraph
import jp.co.sellalix.netcvs.customer.app.service.NotificationNavigator
import jp.co.sellalix.netcvs.customer.app.service.NotificationParser
import jp.co.sellalix.netcvs.customer.core.analytics.DefaultKarteTracker
import jp.co.sellalix.netcvs.customer.core.domain.repository.MemberRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.NotificationRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.PropertyRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.RamRepository
import jp.co.sellalix.netcvs.customer.core.domain.usecase.GetDetailPageUrlUseCase
import jp.co.sellalix.netcvs.customer.core.model.EasyRemoteMessage
import jp.co.sellalix.netcvs.customer.core.model.LinkActionIdType
import jp.co.sellalix.netcvs.customer.core.model.NotificationData
import jp.co.sellalix.netcvs.customer.feature.toolbar.navigation.navigateToTopLevelDestination

import android.os.Bundle

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

import timber.log.Timber

private const val KEY_SHOW_G89 = "showG89"

/**
 * プッシュ通知タップ時の画面遷移を担うViewModel。
 *
 * - フォアグラウンド時: Bundle を直接パースして即座に遷移
 * - Launcher時（起動直後）: Bundle をパースして [pendingNotification] に保持 → launcherNavigate() で遷移
 *
 * G.89 の表示状態は Boolean キー "showG89" を savedStateHandle で管理する。
 */
class NotificationViewModel(
    savedStateHandle: SavedStateHandle,
    private val memberRepository: MemberRepository,
    private val notificationRepository: NotificationRepository,
    private val ramRepository: RamRepository,
    private val propertyRepository: PropertyRepository,
    private val getDetailPageUrlUseCase: GetDetailPageUrlUseCase,
) : ViewModel() {

    /**
     * Kept as a property so the G89 flag helpers below can read and write it.
     */
    private val savedStateHandle = savedStateHandle

    /**
     * 遷移イベントFlow。
     */
    private val _uiEvent = MutableSharedFlow<NotificationEvent?>()
    /**
     * Built with no replay and no buffer. An event emitted while nothing collects is dropped, and
     * emit waits until every active collector has taken it.
     */
    val uiEvent: SharedFlow<NotificationEvent?> = _uiEvent.asSharedFlow()

    /**
     * G.89 の表示フラグを savedStateHandle で管理する。
     */
    fun setShowG89Flag(value: Boolean) {
        // Stored under the literal key "showG89" in SavedStateHandle, so the value is kept with
        // this ViewModel's saved state.
        savedStateHandle["showG89"] = value
    }

    fun shouldRestoreG89(): Boolean {
        // A missing key reads as null and counts as false; only an explicit true asks the caller
        // to show the dialog again.
        return savedStateHandle.get<Boolean>("showG89") == true
    }

    /**
     * Launcher時の遷移保留。
     * ViewModel内にのみ保持し、[launcherNavigate] で遷移させる。
     */
    private var pendingNotification: NotificationData? = null

    // =========================================================================
    // 遷移ロジック本体（navigate の中核）
    // =========================================================================

    private fun navigate(data: NotificationData, navHostController: NavHostController, isLauncher: Boolean): Boolean {
        // Order, Mileage and Campaign return true once dispatched, even though Campaign routing
        // goes on in a coroutine in navigateCampaign. Transition is handed to navigateTransition
        // and also returns true. Other is only logged and returns false.
        if (data is NotificationData.Order || data is NotificationData.Mileage || data is NotificationData.Campaign) {
            when (data) {
                is NotificationData.Order -> {
                    // Example: an Order with notificationId "P_C_091" opens G29, "P_C_291" opens
                    // G07, and any other id falls back to G25.
                    if (data.notificationId == "P_C_091") {
                        NotificationNavigator(navHostController).toG29(data)
                    } else if (data.notificationId == "P_C_291") {
                        NotificationNavigator(navHostController).toG07(data)
                    } else {
                        NotificationNavigator(navHostController).toG25(data)
                    }
                }

                is NotificationData.Mileage -> NotificationNavigator(navHostController).toG31(data)

                is NotificationData.Campaign -> navigateCampaign(data, navHostController, isLauncher)
                else -> Unit
            }
            return true
        }
        if (data is NotificationData.Transition) navigateTransition(navHostController, data)
        if (data is NotificationData.Other) Timber.tag("notice").d("no navigate $data")
        // 画面遷移する場合はtrueを返す
        return data !is NotificationData.Other
    }

    /**
     * 通知のBundleを解析し、Launcher時は遷移を保留、それ以外は即座に遷移する。
     * Storeデータが未設定の場合は遷移しない。
     */
    fun navigate(bundle: Bundle?, navHostController: NavHostController, isLauncher: Boolean, hideBottomSheet: () -> Unit) {
        // Bundleがnullまたは空の場合は何もしない
        if (bundle == null || bundle.isEmpty) return

        // The first pass turns the raw Bundle into an EasyRemoteMessage, which is used for
        // tracking and for the second parse below.
        val message = NotificationParser().toNotificationData(bundle)
        // Emptying the Bundle makes a repeat call with the same Bundle stop at the isEmpty check
        // above, so one Bundle is handled at most once.
        bundle.clear()

        // Launched in viewModelScope, so tracking does not hold up or change the navigation that
        // follows.
        sendTracker(message)

        val notificationData = NotificationParser().toNotificationData(message)


        if (isLauncher) {
            // There is no store check here; launcherNavigate checks the store itself. A second
            // launcher-time call overwrites any earlier pending item.
            pendingNotification = notificationData
        } else {
            val enteredStore = ramRepository.enterStoreInfo
            // Without an entered store the notification is dropped, and nothing is kept for later.
            if (enteredStore == null) return
            // Called only when navigation is about to happen, and before it.
            hideBottomSheet()
            navigate(notificationData, navHostController, false)
        }
    }

    fun consumeEvent() = viewModelScope.launch {
        // G.89の表示フラグを落としてイベントをクリアする
        setShowG89Flag(false)
        // Emitting null tells collectors there is no current event; if nothing collects, the null
        // is dropped.
        _uiEvent.emit(null)
    }

    /**
     * Launcher解除後に保留中の通知へ遷移する。
     * Storeが未設定の場合は何もしない（遷移は発生しない）。
     */
    fun launcherNavigate(
        navHostController: NavHostController,
        isLoggedIn: Boolean,
    ): Boolean {
        val enteredStore = ramRepository.enterStoreInfo
        // Returning before pendingNotification is touched keeps the pending item, so a later call
        // made after a store is set can still deliver it.
        if (enteredStore == null) {
            return false
        }
        val pending = pendingNotification ?: return false
        // Cleared before routing, so each pending notification is delivered by at most one call.
        pendingNotification = null

        return if (isLoggedIn) {
            // Passing isLauncher = true makes toG84 move to HomeGraph before it opens the detail
            // page.
            navigate(pending, navHostController, true)
        } else {
            // When logged out, only a coupon-BOX Campaign or a P_C_502 Transition leads anywhere,
            // and only when deliveryListItem is set. For example, a logged-out P_C_501 Transition
            // returns false and opens nothing.
            if (pending is NotificationData.Campaign && pending.isCouponBOX()) {
                if (ramRepository.deliveryListItem == null) {
                    Timber.tag("notice")
                        .d("launcherNavigate:未ログインかつお届け先未設定状態でPush通知を開封した場合にはg.89を表示せずアプリを起動するのみとすること")
                    return false
                }
                // Does not navigate itself; it emits the dialog event so the UI shows G89.
                toG89(pending)
            } else if (pending is NotificationData.Transition
                && pending.notificationId == "P_C_502"
            ) {
                if (ramRepository.deliveryListItem == null) {
                    Timber.tag("notice")
                        .d("launcherNavigate:未ログインかつお届け先未設定状態でPush通知を開封した場合にはg.89を表示せずアプリを起動するのみとすること")
                    return false
                }
                // G07 is opened first and the G89 dialog event is emitted after it, the same order
                // as the logged-out P_C_502 path in navigateTransition.
                NotificationNavigator(navHostController).toG07(pending)
                toG89(pending)
            } else {
                return false
            }
            // Reached only after one of the two branches above has emitted the dialog event.
            true
        }
    }

    // =========================================================================
    // ヘルパー
    // =========================================================================

    /**
     * キャンペーン通知の場合にKARTEへイベントを送信する。
     */
    private fun sendTracker(message: EasyRemoteMessage) = viewModelScope.launch {
        // Parses the message again to decide what to do. Only Campaign data is reported, with
        // NOTIFICATION_CENTER as the link action type, and other types do nothing.
        when (val data = NotificationParser().toNotificationData(message)) {
            is NotificationData.Campaign -> {
                val isLoggedIn = memberRepository.isLoggedIn()
                DefaultKarteTracker.newsLink(
                    isLoggedIn = isLoggedIn,
                    notification = data,
                    linkActionIdType = LinkActionIdType.NOTIFICATION_CENTER,
                )
            }

            else ->
                null
        }
    }

    /**
     * Branches are tried in this order: feature-static, feature-general, any non-coupon-BOX
     * campaign, then coupon BOX. A campaign that is both feature-static and coupon BOX is
     * therefore routed as feature-static.
     */
    private fun navigateCampaign(data: NotificationData.Campaign, navHostController: NavHostController, isLauncher: Boolean) = viewModelScope.launch {
        when {
            data.isFeatureStatic() -> {
                // Both feature branches fall back to G10 when featureId is null or empty. With a
                // featureId, static goes through toG84, which resolves a URL, while general goes
                // straight to G11.
                if (data.featureId.isNullOrEmpty()) {
                    NotificationNavigator(navHostController).toG10(data)
                } else {
                    toG84(data, navHostController, isLauncher)
                }
            }

            data.isFeatureGeneral() -> {
                if (data.featureId.isNullOrEmpty()) {
                    NotificationNavigator(navHostController).toG10(data)
                } else {
                    NotificationNavigator(navHostController).toG11(data)
                }
            }

            !data.isCouponBOX() -> {
                // Whether or not it is a coupon distribution, a null or empty detailPageUrl leads
                // to G10, and any other value leads to toG84.
                if (data.isCouponDistribution()) {
                    if (data.detailPageUrl.isNullOrEmpty()) {
                        NotificationNavigator(navHostController).toG10(data)
                    } else {
                        toG84(
                            data,
                            navHostController,
                            isLauncher,
                        )
                    }
                } else {
                    if (data.detailPageUrl.isNullOrEmpty()) {
                        //detailPageUrlがnull、空文字の場合はg.10に遷移する
                        NotificationNavigator(navHostController).toG10(data)

                    } else {
                        toG84(
                            data,
                            navHostController,
                            isLauncher,
                        )
                    }
                }
            }

            // クーポンBOXのみ
            else -> {
                // For coupon BOX, logged in opens G09. Logged out with a delivery item asks for
                // the G89 dialog. Logged out without one only writes a log line and opens nothing.
                if (memberRepository.isLoggedIn()) {
                    NotificationNavigator(navHostController).toG09(data)
                } else if (ramRepository.deliveryListItem != null) {
                    toG89(data)
                } else {
                    Timber.tag("notice")
                        .d("isCouponBOX:未ログインかつお届け先未設定状態でPush通知を開封した場合にはg.89を表示せずアプリを起動するのみとすること")
                }
            }
        }
    }

    private fun navigateTransition(navHostController: NavHostController, data: NotificationData.Transition) =
        viewModelScope.launch {
            val navigator = NotificationNavigator(navHostController)
            // notificationIds other than the four below match no branch and cause no navigation.
            when (data.notificationId) {
                "P_C_501" -> navigator.toG07(data)
                "P_C_502" -> {
                    if (memberRepository.isLoggedIn()) {
                        navigator.toG16(data)
                    } else {
                        if (ramRepository.deliveryListItem != null) {
                            navigator.toG07(data)
                            toG89(data)
                            // Skips the log line below, because the logged-out case with a
                            // delivery item is done once G07 and the dialog event are handled.
                            return@launch
                        }
                        Timber.tag("notice")
                            .d("P_C_502:未ログインかつお届け先未設定状態でPush通知を開封した場合にはg.89を表示せずアプリを起動するのみとすること")
                    }
                }

                "P_C_503" -> navigator.toG31(data)
                "P_C_504" -> { // プロパティ "faq.url" のURLへ遷移
                    // The FAQ URL comes from the "faq.url" property and may be null; it is passed
                    // to the navigator unchanged.
                    val url: String? = propertyRepository.getProperty("faq.url")
                    navigator.toG84(
                        data,
                        url,
                    )
                }
            }
        }

    private fun toG84(data: NotificationData.Campaign, navHostController: NavHostController, isLauncher: Boolean) = viewModelScope.launch {
        // Home navigation happens before the URL lookup. When the URL resolves to null, the app is
        // still left on HomeGraph.
        if (isLauncher) {
            // ホームグラフへ遷移
            navHostController.navigateToTopLevelDestination(HomeGraph)
        }
        val detailPageUrl = getDetailPageUrlUseCase(data)
        Timber.tag("notice").d("toG84 detailPageUrl:$detailPageUrl $data")
        if (detailPageUrl == null) {
            return@launch
        }
        val isDisplayed = data.isAllTarget()
        // The displayed flag is updated with the campaign's isAllTarget value only once a URL
        // exists, and before the detail page opens.
        notificationRepository.updateDisplayedFlg(isAllTarget = isDisplayed)
        NotificationNavigator(navHostController).toG84(detailPageUrl)
    }

    /**
     * Emits the dialog request only; any navigation alongside it is done by the caller.
     */
    private fun toG89(data: NotificationData): Job = viewModelScope.launch {
        Timber.tag("notice").d("toG89 $data")
        _uiEvent.emit(NotificationEvent.ShowG89LoginInductionDialog)
    }
}
