/*
 * Renders G21 and G25 order parts alone in a bare ComponentActivity and drives them through
 * Compose semantics. Each test sets content once and then changes `mutableStateOf` values it
 * captured, so the same composition recomposes for each case. Callbacks passed to the parts append
 * to local lists, which the assertions read after the taps. `showPaymentArea` owns the payment
 * state and returns a setter for it, and the map test searches the view tree for the `MapView` to
 * read its camera.
 */
package jp.co.sellalix.netcvs.customer.feature.order

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasSetTextAction
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.ext.junit.runners.AndroidJUnit4
import android.view.View
import android.view.ViewGroup
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import jp.co.sellalix.netcvs.customer.core.domain.usecase.PaymentText
import jp.co.sellalix.netcvs.customer.core.model.CreditCardDetailInfo
import jp.co.sellalix.netcvs.customer.core.model.CreditCardInfo
import jp.co.sellalix.netcvs.customer.core.model.GoodsSectionState
import jp.co.sellalix.netcvs.customer.core.model.OrderCustomerInfo
import jp.co.sellalix.netcvs.customer.core.model.OrderDeliveryState
import jp.co.sellalix.netcvs.customer.core.model.PurchaseHistoryDeliveryStatus
import jp.co.sellalix.netcvs.customer.core.model.PurchaseHistoryOrderStatus
import jp.co.sellalix.netcvs.customer.core.model.previewG25GoodsPanelData
import jp.co.sellalix.netcvs.customer.core.model.previewGoodsImageInfoAspectRatio1
import jp.co.sellalix.netcvs.customer.core.model.ram.CorrectAddressInfo
import jp.co.sellalix.netcvs.customer.core.model.ram.PurchaseConfirmScreenInputData
import jp.co.sellalix.netcvs.customer.feature.order.component.DeliveryStatusArea
import jp.co.sellalix.netcvs.customer.feature.order.component.G21DeliveryAddressMap
import jp.co.sellalix.netcvs.customer.feature.order.component.G25GoodsListArea
import jp.co.sellalix.netcvs.customer.feature.order.component.PaymentMethodArea
import jp.co.sellalix.netcvs.customer.feature.order.component.PaymentMethodAreaUiState
import jp.co.sellalix.netcvs.customer.feature.order.component.PaymentMethodRadioButtonState
import jp.co.sellalix.netcvs.customer.feature.order.dialog.G21OrderFailureNotificationDialog
import jp.co.sellalix.netcvs.customer.feature.order.dialog.G21OrderStatusErrorDialog
import jp.co.sellalix.netcvs.customer.feature.order.dialog.G21PostalCodeGetCheckErrorDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/** The order parts as G21 and G25 join them: payment method area, reorder button, delivery steps. */
@RunWith(AndroidJUnit4::class)
class OrderComponentsTest {
    /**
     * The rule's `setContent` may be called only once per test, which is why the tests below swap
     * state rather than re-render.
     */
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()

    /**
     * Tests find the saved cards by their row text, such as "VISA **** 1111", so these names and
     * last four digits must match those searches.
     */
    private val visa = CreditCardDetailInfo(acqName = "VISA", creditCardLastFourDigits = "1111", creditCardExpirationDate = "0530")
    private val jcb = CreditCardDetailInfo(acqName = "JCB", creditCardLastFourDigits = "2222", creditCardExpirationDate = "0631")

    /**
     * Builds the least G21 state the payment area needs. `clientLock` is the member-wide lock, and
     * the security-code list gets one empty entry per card, so `g21State(visa, jcb)` has two cards
     * and `["", ""]`.
     */
    private fun g21State(vararg cards: CreditCardDetailInfo, clientLock: Boolean = false) = G21PurchaseConfirmUiState(
        strResMap = previewStringResourceG21Map,
        orderCustomerInfo = OrderCustomerInfo(creditCardInfo = CreditCardInfo(clientLock, cards.toList())),
        paymentText = PaymentText("クレジットカード", "PayPay", "d払い", "au PAY"),
        inputtedCreditCvvList = cards.map { "" },
    )

    /** Renders the area as G21 builds it; a card tap selects that card, as the G21 view model does. */
    private fun showPaymentArea(
        initial: G21PurchaseConfirmUiState,
        typed: MutableList<Pair<String, Int>> = mutableListOf(),
        chosen: MutableList<Any> = mutableListOf(),
    ): (G21PurchaseConfirmUiState) -> Unit {
        // Held as Compose state so that both the returned setter and the card-selection callback
        // recompose the area.
        var state by mutableStateOf(initial)
        rule.setContent {
            // The cvv-and-index callback records into `typed`, the method callback records into
            // `chosen`, and the card callback also writes `selectedCreditCardIndex`, standing in
            // for the G21 view model. The other two callbacks do nothing.
            PaymentMethodArea(
                PaymentMethodAreaUiState.ofG21(
                    state, {}, { cvv, index -> typed += cvv to index }, { chosen += it },
                    { chosen += it; state = state.copy(selectedCreditCardIndex = it) }, {},
                ),
            )
        }
        // Because `setContent` cannot run again, this setter is the only way a test can show a
        // different state after the first render.
        return { state = it }
    }

    @Test
    fun paymentAreaSelectsASavedCardAndAsksForItsSecurityCode() {
        val typed = mutableListOf<Pair<String, Int>>()
        showPaymentArea(g21State(visa, jcb), typed)
        // JCB is index 1 in the list, so the code typed after this tap should be reported with
        // index 1.
        rule.onNodeWithText("JCB **** 2222", substring = true).performClick()
        // Only the selected card has a security-code field, so exactly one text node can take
        // input.
        rule.onAllNodes(hasSetTextAction()).assertCountEquals(1)
        rule.onNodeWithText("セキュリティコード", substring = true).assertExists()
        rule.onNode(hasSetTextAction()).performTextInput("123")
        assertEquals(listOf("123" to 1), typed)
    }

    @Test
    fun lockedCardsAreShownUnavailableAndNeverAskForACode() {
        val chosen = mutableListOf<Any>()
        // The VISA card is locked, so the JCB card is selected from the start and it is JCB's code
        // field that exists.
        val setState = showPaymentArea(g21State(visa.copy(cardLockFlag = true), jcb), chosen = chosen)
        // the first card is locked, so the next one is chosen and asks for its code
        rule.onNodeWithText("利用不可", substring = true).assertExists()
        rule.onAllNodes(hasSetTextAction()).assertCountEquals(1)
        rule.onNodeWithText("VISA **** 1111", substring = true).performClick()
        // Tapping a locked card reaches no callback, so `chosen` stays empty.
        assertEquals(emptyList<Any>(), chosen)
        // a member lock disables every card
        setState(g21State(visa, jcb, clientLock = true))
        // With the member lock, no card asks for a code, and the tap on JCB below also records
        // nothing.
        rule.onAllNodes(hasSetTextAction()).assertCountEquals(0)
        rule.onNodeWithText("JCB **** 2222", substring = true).performClick()
        assertEquals(emptyList<Any>(), chosen)
    }

    @Test
    fun securityCodeTakesUpToFourDigitsOnly() {
        val typed = mutableListOf<Pair<String, Int>>()
        showPaymentArea(g21State(visa), typed)
        // The typed callback never writes back to the state, so each input is judged on its own.
        // "12a" fails on the letter, "12345" fails on length, and only "1234" reaches the
        // callback, for card index 0.
        listOf("12a", "12345", "1234").forEach { rule.onNode(hasSetTextAction()).performTextInput(it) }
        assertEquals(listOf("1234" to 0), typed)
    }

    @Test
    fun codePaymentsAreOfferedBesideCardsAndAReorderByCardOnlyTellsSo() {
        val chosen = mutableListOf<Any>()
        // with a code payment chosen the cards and their code field are gone
        val setState = showPaymentArea(
            g21State(visa).copy(paymentRadioButtonState = PaymentMethodRadioButtonState.SelectPayPay), chosen = chosen,
        )
        rule.onNodeWithText("VISA **** 1111", substring = true).assertDoesNotExist()
        rule.onAllNodes(hasSetTextAction()).assertCountEquals(0)
        // A code-payment tap passes the radio-button state itself, here `SelectAuPay`, to the
        // method callback.
        rule.onNodeWithText("au PAY").performClick()
        assertEquals(listOf<Any>(PaymentMethodRadioButtonState.SelectAuPay), chosen)
        // a reorder paid by card keeps the card of the first order: no choice at all
        setState(
            g21State(visa).copy(
                orderCustomerInfo = OrderCustomerInfo(
                    cartInfo = jp.co.sellalix.netcvs.customer.core.model.PurchaseConfirmCartInfo(reorderFlg = true),
                    creditCardFlg = true,
                ),
            ),
        )
        // A reorder with `creditCardFlg` shows the `CS_G21_040` notice instead of the method
        // choices, so no code payment is offered.
        rule.onNodeWithText(StringResourceG21.CS_G21_040.defaultValue).assertExists()
        rule.onNodeWithText("PayPay").assertDoesNotExist()
    }

    @Test
    fun deliveryPinMapShowsTheCorrectedPinAsksToConfirmTheEntranceAndOpensThePinAdjust() {
        val confirmed = mutableStateOf(false)
        val calls = mutableListOf<String>()
        rule.setContent {
            G21DeliveryAddressMap(
                G21PurchaseConfirmUiState(
                    strResMap = previewStringResourceG21Map, isDisplayCheckBoxConfirmArea = true,
                    ramPurchaseConfirmScreenInputData = PurchaseConfirmScreenInputData(correctAddressInfo = CorrectAddressInfo(35.6581, 139.7017)),
                ),
                confirmed, { calls += "adjust" }, { calls += "inputs" },
            )
        }
        // Walks the view tree depth first and returns the first `MapView` it meets, or null when
        // there is none.
        fun View.mapView(): MapView? = this as? MapView ?: (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).mapView() } }
        var camera: CameraPosition? = null
        // The map is read once the UI is idle. The assertion expects the async callback to have
        // set `camera` by then.
        rule.runOnIdle { rule.activity.window.decorView.mapView()!!.getMapAsync { camera = it.cameraPosition } }
        // The camera sits on the corrected address's coordinates at zoom 19.
        assertEquals(CameraPosition(LatLng(35.6581, 139.7017), 19f), camera)
        // This tap only flips the shared `confirmed` state, which the test reads back directly.
        rule.onNodeWithText(StringResourceG21.CS_G21_171.defaultValue).performClick()
        assertTrue(confirmed.value)
        rule.onNodeWithText(StringResourceG21.CS_G21_170.defaultValue).performClick()
        // Across the two taps, the inputs callback is recorded before the adjust callback.
        assertEquals(listOf("inputs", "adjust"), calls)
    }

    @Test
    fun g21DialogButtonsCarryTheTextsOfTheirKeysAndTheirActions() {
        val calls = mutableListOf<String>()
        // Switching this index recomposes one dialog in place of another within the single content
        // block.
        var dialog by mutableStateOf(0)
        val strings = previewStringResourceG21Map
        rule.setContent {
            when (dialog) {
                0 -> G21OrderStatusErrorDialog(strings, { calls += "back" }, { calls += "close" }, false)
                1 -> G21PostalCodeGetCheckErrorDialog(strings, { calls += "back" }, { calls += "top" }, false)
                else -> G21OrderFailureNotificationDialog(strings, { calls += "back" }, { calls += "no" }, { calls += "yes" }, false)
            }
        }
        // a single-button dialog's button shows the key given to it as "title"
        rule.onNodeWithText(StringResourceG21.CS_G21_085.defaultValue).performClick()
        dialog = 1
        rule.onNodeWithText(StringResourceG21.CS_G21_067.defaultValue).assertExists()
        rule.onNodeWithText(StringResourceG21.CS_G21_070.defaultValue).performClick()
        dialog = 2
        // In the failure notification, `CS_G21_091` answers "no" and `CS_G21_092` answers "yes".
        // No "back" call appears at any point.
        rule.onNodeWithText(StringResourceG21.CS_G21_091.defaultValue).performClick()
        rule.onNodeWithText(StringResourceG21.CS_G21_092.defaultValue).performClick()
        assertEquals(listOf("close", "top", "no", "yes"), calls)
    }

    @Test
    fun reorderButtonShowsTheTextOfEachGoodsState() {
        // Both are state, so one render covers every goods state and delivery status in turn.
        var section by mutableStateOf<GoodsSectionState?>(GoodsSectionState.WaitingArrive)
        var delivery by mutableStateOf<PurchaseHistoryDeliveryStatus>(PurchaseHistoryDeliveryStatus.DeliveryComplete)
        val reordered = mutableListOf<String?>()
        // With every image name null, the panel has no picture to load.
        val goods = previewG25GoodsPanelData.copy(
            imageUrl = previewGoodsImageInfoAspectRatio1.copy(
                sevenNowGoodsImageName = null, customerGoodsImgName = null, goodsImgName = null,
            ),
        )
        rule.setContent {
            G25GoodsListArea(
                previewStringResourceG25Map, listOf(goods.copy(shopServiceSection = section)),
                PurchaseHistoryOrderStatus.OrderFixed, delivery, false,
            ) { reordered += it.goodsCode }
        }
        // The waiting and discontinued labels take taps but pass nothing on, so `reordered` stays
        // empty until the Reorder state.
        rule.onNodeWithText("入荷待ち").performClick()
        rule.onNodeWithText("販売終了").assertDoesNotExist()
        section = GoodsSectionState.Discontinued
        rule.onNodeWithText("販売終了").performClick()
        rule.onNodeWithText("入荷待ち").assertDoesNotExist()
        assertEquals(emptyList<String>(), reordered)
        section = GoodsSectionState.Reorder
        rule.onNodeWithText("再注文").performClick()
        // "001" is the goods code of the preview panel data.
        assertEquals(listOf("001"), reordered)
        // only a delivered or cancelled order offers the reorder
        delivery = PurchaseHistoryDeliveryStatus.DeliveryInProcess
        // Moving the delivery back to in-process removes the reorder button, even though the goods
        // state is still Reorder.
        rule.onNodeWithText("再注文").assertDoesNotExist()
    }

    @Test
    fun deliveryStatusShowsTheStepOfEachOrderSituation() {
        var situation by mutableStateOf<Pair<PurchaseHistoryOrderStatus, PurchaseHistoryDeliveryStatus>>(
            PurchaseHistoryOrderStatus.Picking to PurchaseHistoryDeliveryStatus.InStoreSupport,
        )
        rule.setContent {
            DeliveryStatusArea(
                "配送店舗", "サンプル店", "注文状況", null,
                OrderDeliveryState.of(situation.first, situation.second),
                "注文受付", "注文確定", "お届け開始", "お届け完了",
            )
        }
        // Counts step bars whose progress value is full, that is, exactly 1.
        val filledBar = SemanticsMatcher("filled step bar") {
            it.config.getOrNull(SemanticsProperties.ProgressBarRangeInfo)?.current == 1f
        }
        val inStore = PurchaseHistoryDeliveryStatus.InStoreSupport
        val fixed = PurchaseHistoryOrderStatus.OrderFixed
        // each situation fills the bars up to the step it has reached
        listOf(
            (PurchaseHistoryOrderStatus.UnSupported to inStore) to 0,
            (PurchaseHistoryOrderStatus.WaitOrder to inStore) to 0,
            (PurchaseHistoryOrderStatus.OutOfStock to inStore) to 0,
            (fixed to PurchaseHistoryDeliveryStatus.StoreComplete) to 1,
            (fixed to PurchaseHistoryDeliveryStatus.DeliveryInProcess) to 2,
            (fixed to PurchaseHistoryDeliveryStatus.DeliveryComplete) to 3,
        ).forEach { (pair, filled) ->
            situation = pair
            // Advances the test clock 3 s so the bars reach their final values before they are
            // counted.
            rule.mainClock.advanceTimeBy(3_000)
            rule.onAllNodesWithText("お届け完了").assertCountEquals(1)
            // For example, an order that is fixed and out for delivery fills 2 bars, and one that
            // is delivered fills 3.
            rule.onAllNodes(filledBar).assertCountEquals(filled)
        }
        // a failed payment or a cancelled order shows no steps
        listOf(
            PurchaseHistoryOrderStatus.PaymentError to inStore,
            PurchaseHistoryOrderStatus.Cancel to PurchaseHistoryDeliveryStatus.Cancel,
        ).forEach {
            situation = it
            // Without steps, none of the step labels show, so "お届け完了" is absent.
            rule.onAllNodesWithText("お届け完了").assertCountEquals(0)
        }
    }
}
