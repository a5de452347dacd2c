package jp.co.sellalix.netcvs.customer.feature.cigarette

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import jp.co.sellalix.netcvs.customer.app.LaunchFlowTest
import jp.co.sellalix.netcvs.customer.app.MainActivity
import jp.co.sellalix.netcvs.start.ScreenReport
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.net.URL

/**
 * Issue 23: the cigarette purchase steps from the program's start as member1 (home → たばこ → たばこを購入の方はこちら →
 * G33): the identity-verification pages in G84's web view and their return through G40, the G05 certificate-address
 * map, and the cigarette goods once the steps are done, against the stand-in backend.
 */
abstract class CigaretteSteps : LaunchFlowTest() {
    protected val account get() = backend.state.members.getValue("member1")

    /** A later launch of member1, then home → たばこ (its notice closed) → たばこを購入の方はこちら: G33. */
    protected fun openG33(): MainActivity {
        val main = openCigaretteCategory()
        tap("たばこを購入の方はこちら")
        return main
    }

    /** Taps [label] once the screen shows it. */
    protected fun tap(label: String) = ScreenReport.await(label).let { ScreenReport.click(label) }

    protected fun openCigaretteCategory(): MainActivity {
        laterLaunchOfAMember()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ScreenReport.await(GREETING)
        tap("たばこ")
        tap("閉じる")
        return main
    }

    /**
     * The test is the browser of G84's web view: it fetches the page the web view loaded (a host under .localhost is
     * this machine, as a browser resolves it) and goes where the page sends it ([back] may change that address), through
     * the web view's client as its engine does.
     */
    protected fun MainActivity.followWebPage(back: (String) -> String = { it }) {
        // reading the screen lays it out, which composes G84's web view
        ScreenReport.until { ScreenReport.text().isNotEmpty() && find<WebView>()?.let { shadowOf(it).lastLoadedUrl } != null }
        val web = find<WebView>()!!
        val html = URL(shadowOf(web).lastLoadedUrl.replace(Regex("//[^/]+\\.localhost"), "//127.0.0.1")).readText()
        val next = Uri.parse(back(Regex("url=([^\"]+)").find(html)!!.groupValues[1]))
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, object : WebResourceRequest {
            override fun getUrl() = next
            override fun isForMainFrame() = true
            override fun isRedirect() = true
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        })
    }

    protected inline fun <reified T : View> MainActivity.find(): T? = window.decorView.find(T::class.java)
    protected fun <T : View> View.find(type: Class<T>): T? = if (type.isInstance(this)) type.cast(this)
        else (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).find(type) } }
}

class Step1RegistrationTest : CigaretteSteps() {
    @Test
    fun registrationPageReturnsThroughG40AndG33MovesToStep2() {
        val main = openG33()
        ScreenReport.await("1. 以下のいずれかの公的な証明書")
        ScreenReport.click("で証明書登録する")
        main.followWebPage()
        val text = ScreenReport.await("お届け先住所を照合する")
        assertTrue(text, "お届け先住所を照合する" in text && "null" !in text)
        assertNotNull(account.proostId)
    }
}

class WrongTokenTest : CigaretteSteps() {
    @Test
    fun aWrongTokenShowsTheAppsError() {
        val main = openG33()
        ScreenReport.await("1. 以下のいずれかの公的な証明書")
        ScreenReport.click("で証明書登録する")
        main.followWebPage { it.replace(Regex("token=.*"), "token=reg-0") }
        val text = ScreenReport.await("申し訳ございません")
        assertTrue(text, "申し訳ございません" in text && "登録必要" in text)
        assertNull(account.proostId)
    }
}
