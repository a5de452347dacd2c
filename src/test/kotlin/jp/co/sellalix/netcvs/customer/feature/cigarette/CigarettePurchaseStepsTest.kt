package jp.co.sellalix.netcvs.customer.feature.cigarette

import android.location.Address
import android.location.Geocoder
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.google.android.gms.maps.MapView
import jp.co.sellalix.netcvs.customer.app.LaunchFlowTest
import jp.co.sellalix.netcvs.customer.app.MainActivity
import jp.co.sellalix.netcvs.start.ScreenReport
import jp.co.sellalix.sevennow.stub.Area
import jp.co.sellalix.sevennow.stub.Session
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.net.URL
import java.util.Locale

/**
 * The cigarette purchase steps from the program's start as member1 (home → たばこ → たばこを購入の方はこちら →
 * G33): the identity-verification pages in G84's web view and their return through G40, the G05 certificate-address
 * map, and the cigarette goods once the steps are done, against the stand-in backend.
 */
abstract class CigaretteSteps : LaunchFlowTest() {
    protected val account get() = backend.state.members.getValue("member1")

    /** A later launch of member1, then home → たばこ → たばこを購入の方はこちら: G33. */
    protected fun openG33(): MainActivity {
        val main = openCigaretteCategory()
        tap("たばこを購入の方はこちら")
        return main
    }

    /** Taps [label] once the screen shows it. */
    protected fun tap(label: String) = ScreenReport.await(label).let { ScreenReport.click(label) }

    protected lateinit var session: Session

    /** A later launch of member1 ([session]), then home → たばこ, its cigarette notice closed. */
    protected fun openCigaretteCategory(): MainActivity {
        session = laterLaunchOfAMember()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ScreenReport.await(GREETING)
        tap("たばこ")
        // the category's cigarette notice, over its link or its goods
        ScreenReport.until { ScreenReport.text().let { "閉じる" in it && ("たばこを購入の方はこちら" in it || "見本たばこ" in it) } }
        ScreenReport.click("閉じる")
        ScreenReport.until { "閉じる" !in ScreenReport.text() }
        return main
    }

    /**
     * The test is the browser of G84's web view: it fetches the page the web view loaded (a host under .localhost is
     * this machine, as a browser resolves it) and goes where the page sends it ([back] may change that address), through
     * the web view's client as its engine does.
     */
    protected fun MainActivity.followWebPage(back: (String) -> String = { it }) {
        // G84 has replaced G33 (its move in is over) and its web view has loaded the page
        ScreenReport.until { "たばこの購入方法" !in ScreenReport.text() && find<WebView>()?.let { shadowOf(it).lastLoadedUrl } != null }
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

@Config(shadows = [GeocoderStandIn::class])
class Step2AddressMapTest : CigaretteSteps() {
    @Test
    fun placeChosenOnTheMapIsCheckedAndG33MovesToStep3() {
        GeocoderStandIn.areas = backend.state.seed.areas
        account.proostId = backend.state.next("PR")
        val main = openG33()
        tap("お届け先住所を照合する")
        ScreenReport.until { ScreenReport.text().isNotEmpty() && main.find<MapView>() != null }
        // a drag on the map moves the pin a little (the same postcode as the certificate address)
        val map = main.find<MapView>()!!
        val t = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN to 100f, MotionEvent.ACTION_MOVE to 140f, MotionEvent.ACTION_UP to 140f).forEach { (action, at) ->
            map.dispatchTouchEvent(MotionEvent.obtain(t, t, action, at, at, 0))
        }
        ScreenReport.until(2) { false }
        tap("位置情報を確定")
        tap("はい")
        tap("OK")
        ScreenReport.await("で本人確認する")
        // the place is the new base address, with the certificate's address
        val base = account.addresses.single { it.registDivision == "1" }
        assertEquals(base.seq, account.proostSeq)
        assertEquals(listOf("1000001", "中央"), listOf(base.postalCode, base.townvillage))
        assertNotEquals("35.6812", base.lat)
    }
}

class Step3FaceRecognitionTest : CigaretteSteps() {
    @Test
    fun faceRecognitionPageReturnsThroughG40AndG33IsDone() {
        account.proostId = backend.state.next("PR")
        account.proostSeq = 1
        val main = openG33()
        tap("で本人確認する")
        main.followWebPage()
        val text = ScreenReport.await("ホームへ戻る")
        assertTrue(text, "ホームへ戻る" in text)
        assertTrue(account.faceConfirmed)
    }
}

class CigaretteGoodsTest : CigaretteSteps() {
    @Test
    fun cigaretteGoodsAreListedAndOneGoesIntoTheCart() {
        // as the three steps leave the member: registered, the base address checked, the face recognised
        account.proostId = backend.state.next("PR")
        account.proostSeq = 1
        account.faceConfirmed = true
        openCigaretteCategory()
        val text = ScreenReport.await("見本たばこ メンソール")
        assertTrue(text, "見本たばこ レギュラー" in text && "たばこを購入の方はこちら" !in text)
        // G18, and its カートに入れる: the cart's sheet shows the goods, and the backend's cart holds it
        ScreenReport.click("見本たばこ レギュラー")
        tap("カートに入れる")
        val added = ScreenReport.await("545円")
        assertTrue(added, "カートに追加しました" in added && "見本たばこ レギュラー" in added)
        assertEquals(mapOf("4900000000219" to 1), session.cart)
    }
}

/** The device's geocoding service, which Robolectric's Geocoder lacks for a search by name: it finds the place in the stand-in backend's address master. */
@Implements(Geocoder::class)
class GeocoderStandIn {
    @Implementation
    fun getFromLocationName(name: String, max: Int): List<Address> = areas.filter { name.startsWith(it.pref + it.city + it.town) }
        .take(max).map { a -> Address(Locale.JAPAN).apply { latitude = a.lat; longitude = a.lng } }

    companion object {
        var areas = emptyList<Area>()
    }
}
