package jp.co.sellalix.netcvs.customer.app

import jp.co.sellalix.netcvs.customer.core.database.SharedPrefKey
import jp.co.sellalix.netcvs.customer.core.database.di.DaoModule
import jp.co.sellalix.netcvs.customer.core.database.di.PreferencesModule
import jp.co.sellalix.netcvs.start.ScreenReport
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import java.net.HttpURLConnection
import java.net.URL

/**
 * A later launch whose stored session token names a session that holds no member at the backend (a guest's
 * session now) goes on from G01's logo to G04, the token dropped; G01 stood still while the stand-in answered the
 * member info in a form the launcher doesn't read. One class a launch (see LaunchFlowTest).
 */
class SessionWithoutMemberLaunchTest : LaunchFlowTest() {
    @Test
    fun launchWhoseSessionHoldsNoMemberGoesOnToG04() {
        val session = laterLaunchOfAMember()
        // logged out at the backend through its own route while this device kept the token
        val logout = URL(backend.state.baseUrl + "v1/logoutrequest").openConnection() as HttpURLConnection
        logout.requestMethod = "POST"
        logout.setRequestProperty("x-auth-token", session.token)
        assertEquals(200, logout.responseCode)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ScreenReport.until { main.navHostController.currentDestination?.route.orEmpty().startsWith("g04") }
        val prefs = DaoModule.provideSharedPrefDao(PreferencesModule.provideEncryptedSharedPreferences(app))
        assertTrue(main.navHostController.currentDestination?.route.orEmpty().startsWith("g04") &&
            prefs.getValue(SharedPrefKey.ForStringValue.AppSessionToken) == null)
    }
}
