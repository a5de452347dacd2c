/*
 * Checks how the error feature turns API errors into dialogs, how those dialogs call back, and how
 * the in-app browser builds its URLs. View models are built by hand from dummy repositories and
 * put in a TestViewModels store, which is provided as LocalViewModelStoreOwner so the composables
 * find them. screenState composes a SevenNowScreenState once and hands it back, and tests then
 * call onApiError on it and look for dialog text in the tree. The dialog tests compose ShowDialog
 * directly and record the order of their callbacks, while inAppBrowserUrls collects the URLs from
 * createUrl callbacks and parses their queries.
 */
package jp.co.sellalix.netcvs.customer.feature.error

import android.app.Application
import android.net.Uri
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.lifecycle.ViewModel
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import jp.co.sellalix.netcvs.customer.core.domain.repository.PropertyRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.dummy.DummyDeliveryRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.dummy.DummyDomainConst
import jp.co.sellalix.netcvs.customer.core.domain.repository.dummy.DummyGoodsRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.dummy.DummyMemberRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.dummy.DummyNotificationRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.dummy.DummyOrderRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.dummy.DummyOrderSituationRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.dummy.DummyPropertyRepository
import jp.co.sellalix.netcvs.customer.core.domain.usecase.FixDeliveryAddressUseCase
import jp.co.sellalix.netcvs.customer.core.domain.usecase.GetCustomerSystemErrorUrlUseCase
import jp.co.sellalix.netcvs.customer.core.model.Deeplink
import jp.co.sellalix.netcvs.customer.core.model.SevenNowApiError
import jp.co.sellalix.netcvs.customer.core.model.exception.SevenNowApiException
import jp.co.sellalix.netcvs.customer.feature.error.navigation.ShowDialog
import jp.co.sellalix.netcvs.customer.feature.error.navigation.previewCommonNavigator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class ErrorFeatureTest {
    /**
     * Hosts every setContent below; each test composes a single content, which is why screenState
     * captures its state from inside that one composition.
     */
    @get:Rule
    val rule = createComposeRule()

    /**
     * Application context passed to G83InAppBrowserViewModel as its last argument.
     */
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Delegates every other member to DummyPropertyRepository and answers getProperty from the
     * given pairs; a key not given yields an empty string rather than null, and with a repeated
     * key toMap keeps the last value.
     */
    private fun properties(vararg values: Pair<String, String>) =
        object : PropertyRepository by DummyPropertyRepository() {
            override suspend fun getProperty(key: String): String = values.toMap()[key].orEmpty()
        }

    /**
     * The first collaborator is unused(), so any call on it answers false, 0 or null; the
     * properties default to the dummy repository.
     */
    private fun browserViewModel(properties: PropertyRepository = DummyPropertyRepository()) =
        G83InAppBrowserViewModel(unused(), properties, DummyMemberRepository(), app)

    /**
     * One GetCustomerSystemErrorUrlUseCase over the same DummyPropertyRepository is shared by the
     * view model and by FixDeliveryAddressUseCase, whose other two collaborators are unused()
     * proxies.
     */
    private fun errorHandlingViewModel() = DummyPropertyRepository().let { properties ->
        val errorUrl = GetCustomerSystemErrorUrlUseCase(properties, DummyDomainConst())
        CommonErrorHandlingViewModel(
            DummyMemberRepository(), properties, DummyDeliveryRepository(), DummyOrderRepository(),
            DummyNotificationRepository(), DummyOrderSituationRepository(), DummyGoodsRepository(),
            FixDeliveryAddressUseCase(DummyDeliveryRepository(), DummyMemberRepository(), unused(), unused(), errorUrl),
            errorUrl,
        )
    }

    /** A screen state built as every screen builds it, reporting API errors through onApiError. */
    private fun screenState(vararg dialogViewModels: ViewModel): SevenNowScreenState {
        // The state exists only once the composition has run, so reading it before setContent
        // composes would throw an uninitialized-property error.
        lateinit var state: SevenNowScreenState
        // The error-handling and browser view models are always in the store, and each test adds
        // whatever dialog view models it passes.
        val owner = TestViewModels(errorHandlingViewModel(), browserViewModel(), *dialogViewModels)
        rule.setContent {
            CompositionLocalProvider(LocalViewModelStoreOwner provides owner) {
                // Runs inside the provider, so any view-model lookup it makes resolves against
                // owner.
                val initializer = previewCommonNavigator.initializer()
                // remember keeps a single SevenNowScreenState across recompositions, so the
                // returned object is the one the composition goes on using.
                state = remember { SevenNowScreenState(initializer) }
            }
        }
        // Lets the composition settle so that state is assigned before it is returned.
        rule.waitForIdle()
        return state
    }

    @Test
    fun apiErrorsOpenTheirDialog() {
        val state = screenState(G97ForceUpdateViewModel(DummyPropertyRepository()), G95NetworkErrorViewModel(DummyPropertyRepository()))
        // Gone is expected to show the forced-update dialog, matched by the full text in the
        // companion constant.
        state.onApiError(SevenNowApiException.Gone)
        rule.onNodeWithText(G97ForceUpdateDialogText).assertExists()

        // A BadRequest with an arbitrary error code and message is checked against a fixed text;
        // the dialog from Gone is not closed first, so both errors reach the same state.
        state.onApiError(SevenNowApiException.BadRequest(SevenNowApiError("XX", "bad")))
        rule.onNodeWithText("処理できませんでした。\n再度操作をしてください。").assertExists()
    }

    @Test
    fun networkErrorDialogRetriesOnlyWhenAsked() {
        // Records callbacks in the order they fire, so the assertions check order as well as
        // count.
        val calls = mutableListOf<String>()
        val owner = TestViewModels(G90NetworkErrorViewModel(DummyPropertyRepository()))
        rule.setContent {
            CompositionLocalProvider(LocalViewModelStoreOwner provides owner) {
                // Two dialogs are composed together, one built with true and one with false, both
                // with the same retry lambda; the clicks below tell their buttons apart.
                SevenNowScreenEvent.G90Dialog(true) { calls += "retry" }.ShowDialog(onDismiss = { calls += "dismiss" }, onClickUpdate = {})
                SevenNowScreenEvent.G90Dialog(false) { calls += "retry" }.ShowDialog(onDismiss = { calls += "dismiss" }, onClickUpdate = {})
            }
        }
        // This click must dismiss before it retries: the expected list puts dismiss first.
        rule.onNodeWithText("再読み込みする").performClick()
        rule.runOnIdle { assertEquals(listOf("dismiss", "retry"), calls) }
        // OK adds only a dismiss, so after both clicks the list holds three entries with retry in
        // it once.
        rule.onNodeWithText("OK").performClick()
        rule.runOnIdle { assertEquals(listOf("dismiss", "retry", "dismiss"), calls) }
    }

    @Test
    fun forceUpdateDialogOpensTheStorePage() {
        // Counts store-page openings, so a double call would show up as 2.
        var storeOpened = 0
        val owner = TestViewModels(G97ForceUpdateViewModel(DummyPropertyRepository()))
        rule.setContent {
            CompositionLocalProvider(LocalViewModelStoreOwner provides owner) {
                SevenNowScreenEvent.G97Dialog.ShowDialog(onDismiss = {}, onClickUpdate = { storeOpened++ })
            }
        }
        rule.onNodeWithText("更新する").performClick()
        rule.runOnIdle { assertEquals(1, storeOpened) }
    }

    @Test
    fun inAppBrowserUrls() {
        Deeplink.appLinksHost = "links.example"
        val viewModel = browserViewModel(
            properties(
                "7id.auth.request.redirect.url" to "https://id.example/auth?x=1",
                "7id.client.id" to "client",
                "CHANGE_MEMBER_INFO_URL_APL" to "https://member.example/?site={0}&back={1}",
                "SITECD_APL" to "S1",
            )
        )
        val urls = mutableListOf<String>()
        // No level is passed here, and the assertions show that the result is level 1.
        viewModel.createUrl(InAppBrowserRequest.TwoFactorAuth(Deeplink.LOGIN_FROM_CART)) { url, _ -> urls += url }
        viewModel.createUrl(InAppBrowserRequest.TwoFactorAuth(Deeplink.LOGIN_FROM_CART, AuthorizationLevel.LEVEL0)) { url, _ -> urls += url }
        viewModel.createUrl(InAppBrowserRequest.CustomerInfo("mypage_userinfo")) { url, _ -> urls += url }
        // The callbacks may arrive after createUrl returns, so the test waits before reading urls;
        // the indices assume they arrive in call order.
        rule.waitForIdle()

        val level1 = Uri.parse(urls[0])
        // Checks the leading order of the query, authorizationLevel then clientId, and not only
        // that they are present.
        assertTrue(level1.encodedQuery!!.startsWith("authorizationLevel=7iD:level1&clientId=client&"))
        assertEquals("sevennow://deeplink/login_from_cart", level1.getQueryParameter("redirectUrl"))
        assertEquals("18000", level1.getQueryParameter("allowableAuthorizationTime"))
        // codeChallenge and state are checked only by length, 43 and 128 characters, so their
        // values are not fixed by the test.
        assertEquals(43, level1.getQueryParameter("codeChallenge")!!.length)
        assertEquals(128, level1.getQueryParameter("state")!!.length)
        val level0 = Uri.parse(urls[1])
        // The x=1 from the configured redirect URL survives into the level-0 URL, while
        // authorizationLevel is left out entirely.
        assertEquals("1", level0.getQueryParameter("x"))
        assertNull(level0.getQueryParameter("authorizationLevel"))
        assertEquals("0", level0.getQueryParameter("allowableAuthorizationTime"))
        // {0} takes SITECD_APL and {1} the percent-encoded deeplink: site=S1 and
        // back=https%3A%2F%2Flinks.example%2Fdeeplink%2Fmypage_userinfo.
        assertEquals("https://member.example/?site=S1&back=https%3A%2F%2Flinks.example%2Fdeeplink%2Fmypage_userinfo", urls[2])
    }

    private companion object {
        /**
         * Full text of the forced-update dialog, matched exactly, line breaks included.
         */
        const val G97ForceUpdateDialogText = "アプリのご利用には\nバージョンアップが必要です。\n更新をお願いします。"
    }
}
