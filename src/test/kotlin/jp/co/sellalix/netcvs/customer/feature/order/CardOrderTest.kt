package jp.co.sellalix.netcvs.customer.feature.order

import jp.co.sellalix.netcvs.start.ScreenReport
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.net.URL
import kotlin.concurrent.thread

/** A card order from the program's start, its security code tokenised by G21's hidden card-token page. */
abstract class CardOrderFromStart : CheckoutFromStart() {
    /**
     * At G21: the saved card, security code 123, 注文をする, はい. Then the page's part, which Robolectric's WebView does not
     * run: the stand-in's card-token page answers the createCvvToken call the app made as its script computes it for that
     * code, on a thread of its own (a WebView's), through the interface the app registered.
     */
    protected fun orderByCard() {
        atCheckout(ONIGIRI to 1, BENTO to 1)
        tap("**** 1111")
        tap("建物の入口は正しいです")
        ScreenReport.type("", "123", index = 5)
        tap("注文をする")
        ScreenReport.await("注文を確定しますか")
        tap("はい")
        ScreenReport.until { PageLoadingWebView.last?.lastEvaluatedJavascript != null }
        val web = PageLoadingWebView.last!!
        val code = Regex("\"([^\"]*)\"\\)$").find(web.lastEvaluatedJavascript)!!.groupValues[1]
        // receiveCvvToken(/re/.test(cvv) ? "a" : "b", ...): each argument as the script computes it for the code
        val answer = Regex("/([^/]+)/\\.test\\(cvv\\) \\? \"([^\"]*)\" : \"([^\"]*)\"").findAll(URL(web.lastLoadedUrl).readText())
            .map { val (re, yes, no) = it.destructured; if (Regex(re).matches(code)) yes else no }.toList()
        val page = web.getJavascriptInterface(PaygentConnectionWebView.JS_INTERFACE_NAME) as PaygentConnectionWebAppInterface
        thread { page.receiveCvvToken(answer[0], answer[1]) }.join()
    }
}

class CardOrderPlacedTest : CardOrderFromStart() {
    @Test
    fun aTokenisedSecurityCodeOrdersAndTheBackendHoldsTheCardOrder() {
        backend.state.billing.cardTokenStatus = "0000"
        orderByCard()
        on("g24")
        assertEquals(listOf("g21", "g24"), seen.dropWhile { it != "g21" }.distinct())
        val o = backend.state.orders.single()
        assertEquals(listOf(ONIGIRI to 1, BENTO to 1), o.lines.map { it.goods.cd to it.qty })
        assertEquals(listOf("02", "1196"), listOf(o.payment, o.totals.totalIn.toString()))
        val text = ScreenReport.await("注文を受け付けました")
        assertTrue(text, o.orderNo in text && "お支払い金額\n1,196円" in text)
    }
}

class CardOrderRefusedTest : CardOrderFromStart() {
    /** The page's own answer: refused. */
    @Test
    fun aRefusedSecurityCodeShowsThePaymentErrorAndTakesNoOrder() {
        orderByCard()
        val text = ScreenReport.await("決済ができませんでした")
        assertTrue(text, "ただいま注文を受付中です" !in text && "[•" !in text && backend.state.orders.isEmpty())
    }
}
