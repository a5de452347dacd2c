/*
 * Carries the main screen's state across Activity recreation, sets up request headers and offers a
 * hidden session check. saveActivityLifecycleData writes three repository snapshots, the app
 * session token, any screen result Bundle and network constants into the outgoing Bundle under
 * fixed keys. restoreActivityLifecycleData reads those same keys back into the repositories.
 * initializeRetrofit gives the header interceptor a token-reading callback. checkEventHandler
 * tracks volume keys so that a volume-up followed directly by a volume-down sends a GET to the
 * session endpoint off the main thread and logs the result.
 */
package jp.co.sellalix.netcvs.customer.app

import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import java.net.URL
import javax.inject.Inject
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import jp.co.sellalix.netcvs.customer.core.domain.repository.MemberRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.PropertyRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.RamRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.RamRepositoryActivityLifecycleData
import jp.co.sellalix.netcvs.customer.core.model.ram.ProtectActivityLifecycleData
import jp.co.sellalix.netcvs.customer.core.network.NetworkConst
import jp.co.sellalix.netcvs.customer.core.network.NetworkConstActivityLifecycleData
import jp.co.sellalix.netcvs.customer.core.network.interceptor.RequestHeaderInterceptor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber as Logger

class MainActivityViewModel @Inject constructor(
    private val memberRepository: MemberRepository,
    private val requestHeaderInterceptor: RequestHeaderInterceptor,
    private val propertyRepository: PropertyRepository,
    private val ramRepository: RamRepository,
    private val networkConst: NetworkConst
) : ViewModel() {
    /**
     * Set by a volume-up press and cleared by any other key. The next volume-down sends the
     * session check only while this is true.
     */
    private var isPressVolumeUp = false

    /**
     * A null Bundle, as on a first launch, leaves every repository untouched. The three
     * Serializable restores run as coroutines on viewModelScope. The token and screen result are
     * applied directly on the calling thread.
     */
    fun restoreActivityLifecycleData(savedInstanceState: Bundle?) {
        restorePropertyRepositoryActivityLifecycleData(savedInstanceState)
        // A missing key yields null and skips the call, so an absent token does not overwrite one
        // already held.
        savedInstanceState?.getString("temp_app_session_token")?.let {
            memberRepository.restoreTempAppSessionToken(
                it
            )
        }
        restoreRamRepositoryActivityLifecycleData(savedInstanceState)
        restoreScreenResultActivityLifecycleData(savedInstanceState)
        restoreNetworkConstActivityLifecycleData(savedInstanceState)
    }

    /**
     * These keys must match the restore side: the class names of the three Serializable types,
     * plus "temp_app_session_token" and "screen_result_data". The writes run inside a coroutine
     * launched on viewModelScope, not directly in this call.
     */
    fun saveActivityLifecycleData(outState: Bundle) {
        viewModelScope.launch {
            val protectActivityLifecycleData =
                propertyRepository.getProtectActivityLifecycleData()
            outState.putSerializable(
                ProtectActivityLifecycleData::class.java.name,
                protectActivityLifecycleData
            )
            // アプリセッショントークンの保存
            val tempAppSessionToken = memberRepository.getAppSessionToken()
            outState.putString("temp_app_session_token", tempAppSessionToken)
            // RamRepositoryActivityLifecycleData
            val ramRepositoryActivityLifecycleData = ramRepository.getRamRepositoryActivityLifecycleData()
            outState.putSerializable(
                RamRepositoryActivityLifecycleData::class.java.name,
                ramRepositoryActivityLifecycleData
            )
            // screen result データの保存
            ramRepository.screenResult?.let {
                outState.putBundle("screen_result_data", it)
            }
            // NetworkConstActivityLifecycleData
            outState.putSerializable(
                NetworkConstActivityLifecycleData::class.java.name,
                networkConst.networkConstActivityLifecycleData
            )
        }
    }

    private fun restorePropertyRepositoryActivityLifecycleData(savedInstanceState: Bundle?) {
        viewModelScope.launch {
            savedInstanceState?.let {
                // The class-checked getSerializable overload exists from API 33 on. On older
                // versions the safe cast turns a value of the wrong type into null, giving the
                // same result as the newer call.
                val protectActivityLifecycleData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // Android 13以降の場合はクラス指定のgetSerializableを使用
                    it.getSerializable(
                        ProtectActivityLifecycleData::class.java.name,
                        ProtectActivityLifecycleData::class.java
                    )
                    // Android 12以下の場合はgetSerializableを使用（非推奨）
                } else {
                    @Suppress("DEPRECATION")
                    it.getSerializable(ProtectActivityLifecycleData::class.java.name) as? ProtectActivityLifecycleData
                }
                // A missing or mismatched entry leaves the repository's current data in place.
                if (protectActivityLifecycleData != null) {
                    propertyRepository.setProtectActivityLifecycleData(protectActivityLifecycleData)
                }
            }
        }
    }

    private fun restoreRamRepositoryActivityLifecycleData(savedInstanceState: Bundle?) {
        viewModelScope.launch {
            savedInstanceState?.let {
                // Uses the same version split as the property restore, and the result is null when
                // the key is absent.
                val ramRepositoryActivityLifecycleData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // Android 13以降の場合はクラス指定のgetSerializableを使用
                    it.getSerializable(
                        RamRepositoryActivityLifecycleData::class.java.name,
                        RamRepositoryActivityLifecycleData::class.java
                    )
                    // Android 12以下の場合はgetSerializableを使用（非推奨）
                } else {
                    @Suppress("DEPRECATION")
                    it.getSerializable(RamRepositoryActivityLifecycleData::class.java.name) as? RamRepositoryActivityLifecycleData
                }
                if (ramRepositoryActivityLifecycleData != null) {
                    ramRepository.setRamRepositoryActivityLifecycleData(ramRepositoryActivityLifecycleData)
                }
            }
        }
    }

    private fun restoreNetworkConstActivityLifecycleData(savedInstanceState: Bundle?) {
        viewModelScope.launch {
            savedInstanceState?.let {
                val networkConstActivityLifecycleData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // Android 13以降の場合はクラス指定のgetSerializableを使用
                    it.getSerializable(
                        NetworkConstActivityLifecycleData::class.java.name,
                        NetworkConstActivityLifecycleData::class.java
                    )
                    // Android 12以下の場合はgetSerializableを使用（非推奨）
                } else {
                    @Suppress("DEPRECATION")
                    it.getSerializable(NetworkConstActivityLifecycleData::class.java.name) as? NetworkConstActivityLifecycleData
                }
                // Only a successfully read snapshot replaces the network constants. Otherwise they
                // keep whatever values they already hold.
                if (networkConstActivityLifecycleData != null) {
                    networkConst.setNetworkConstActivityLifecycleData(networkConstActivityLifecycleData)
                }
            }
        }
    }

    /**
     * This is the only Bundle-based restore that runs synchronously instead of in a coroutine.
     */
    private fun restoreScreenResultActivityLifecycleData(savedInstanceState: Bundle?) {
        // ramRepository.screenResultがnullの時のみ復元する
        if (ramRepository.screenResult == null) {
            savedInstanceState?.getBundle("screen_result_data")?.let {
                Logger.d("************savedInstanceState?.getBundle:" + it)
                val data = Bundle()
                // Each key is copied back as a String. A value stored under another type reads
                // back as null, so an Int entry becomes a null string in the restored Bundle.
                for (key in it.keySet()) {
                    data.putString(key, it.getString(key))
                }
                ramRepository.updateScreenResult(data)
            }
            Logger.d("************ramRepository.screenResult restore data:" + ramRepository.screenResult)
        }
    }

    /**
     * Passes a function instead of the token value, so each call of it reads the token current at
     * that moment. A null token becomes an empty string.
     */
    fun initializeRetrofit() {
        requestHeaderInterceptor.initialize(
            version = "240600001",
            appName = "ANDROID_APL",
            getAppSessionToken = { memberRepository.getAppSessionToken().orEmpty() }
        )
    }

    /**
     * Example traces: UP then DOWN sends one check and clears the flag. UP, UP, DOWN also sends
     * one, because a repeated UP keeps the flag true. UP, BACK, DOWN sends nothing, because BACK
     * clears the flag first.
     */
    fun checkEventHandler(keyCode: Int, resources: Resources) {
        when (keyCode) {
            // 音量アップボタン押下
            KeyEvent.KEYCODE_VOLUME_UP -> {
                isPressVolumeUp = true
            }
            // 音量ダウンボタン押下
            KeyEvent.KEYCODE_VOLUME_DOWN -> {
                if (isPressVolumeUp) {
                    sendSessionCheck(resources)
                    isPressVolumeUp = false
                }
            }
            // その他ボタン押下
            else -> {
                isPressVolumeUp = false
            }
        }
    }

    private fun sendSessionCheck(resources: Resources) {
        // The blocking connection work is moved to Dispatchers.IO so it does not run on the main
        // thread.
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // The API_BASE_URL resource value is joined directly with "getsession", with no
                // separator added in between.
                val url =
                    URL(resources.getString(R.string.API_BASE_URL) + "getsession")
                // The cast requires the base URL to use https. The connection is wrapped by
                // Firebase Performance instrumentation before the request is configured.
                val con = FirebasePerfUrlConnection.instrument(url.openConnection()) as HttpsURLConnection
                val appSessionToken = memberRepository.getAppSessionToken()
                con.setRequestProperty("x-auth-token", appSessionToken)
                con.requestMethod = "GET"
                // The verifier ignores its host argument. It checks the session against the host
                // of the request URL using the platform's default verifier.
                con.hostnameVerifier = HostnameVerifier { host, session ->
                    val defaultVerifier = HttpsURLConnection.getDefaultHostnameVerifier()
                    defaultVerifier.verify(url.host, session)
                }
                con.connect()
                val recode: String
                // Only a 200 response counts as success. Any other code, such as 401, is logged as
                // a failure message with the code appended after a colon.
                if (con.responseCode == HttpsURLConnection.HTTP_OK) {
                    recode = "送信成功"
                } else {
                    recode = "送信失敗" + ":" + con.responseCode
                }
                Logger.d(recode)
            }
        }
    }
}
