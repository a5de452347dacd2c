/*
 * Starts the app: once per process it brings up Firebase and publishes a shared SettingsProvider,
 * then configures WebView storage, KARTE, the flavor deep-link settings, AppsFlyer and Marketing
 * Cloud, in that order. Each third-party step reads its keys from string resources. AppsFlyer and
 * Marketing Cloud return early when any required resource is empty, and KARTE stops when its key
 * fails validation. initFlavor must run before initializeAppsFlyer because the OneLink prefix is
 * built from the Deeplink fields that initFlavor fills. AppsFlyer deep-link results are written to
 * DeeplinkPreferences, and Marketing Cloud push taps are routed through NotificationParser.
 */
package jp.co.sellalix.netcvs.customer.app

import android.app.Application
import android.webkit.WebView
import androidx.core.content.ContextCompat
import com.appsflyer.AFLogger
import com.appsflyer.AppsFlyerLib
import com.appsflyer.attribution.AppsFlyerRequestListener
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.deeplink.DeepLinkResult
import com.salesforce.marketingcloud.MarketingCloudConfig
import com.salesforce.marketingcloud.notifications.NotificationCustomizationOptions
import com.salesforce.marketingcloud.notifications.NotificationManager
import com.salesforce.marketingcloud.sfmcsdk.InitializationStatus
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdkModuleConfig
import com.salesforce.marketingcloud.sfmcsdk.components.logging.LogLevel
import com.google.firebase.FirebaseApp
import dagger.hilt.android.HiltAndroidApp
import jp.co.sellalix.netcvs.customer.DeeplinkPreferences
import jp.co.sellalix.netcvs.customer.app.service.NotificationParser
import jp.co.sellalix.netcvs.customer.core.analytics.DefaultKarteTracker
import jp.co.sellalix.netcvs.customer.core.model.Deeplink
import kc.d0_2
import kc.f_2
import kc.v_2
import kc.w_2
import settings.SettingsProvider
import timber.log.Timber
import java.util.ServiceLoader

/**
 * Hilt generates the Hilt_SevenNowApplication base class, which sets up the application-level
 * dependency container for the rest of the app.
 */
@HiltAndroidApp
class SevenNowApplication : Hilt_SevenNowApplication() {

    override fun onCreate() {
        // Must come first: the generated Hilt base performs injection in its own onCreate.
        super.onCreate()

        FirebaseApp.initializeApp(applicationContext)
        // 設定プロバイダの生成と保持
        setupSettingsProvider()
        // WebView のデータディレクトリ設定
        setupWebView()
        // KARTEの初期化処理
        setupKarte()
        // フレーバ設定
        initFlavor()
        // appsflyer 初期化処理
        initializeAppsFlyer()
        // SFMC初期化処理
        initSMC()
    }

    /**
     * 設定プロバイダを生成してクラスに保持する
     */
    private fun setupSettingsProvider() {
        val provider = SettingsProvider.create(this)
        // The provider is assigned while holding the SettingsProvider class monitor, so code that
        // reads it under the same lock sees a fully created instance.
        synchronized(SettingsProvider::class.java) { SettingsProvider.instance = provider }
    }

    /**
     * WebView のデータディレクトリ設定
     */
    private fun setupWebView() {
        // プロセス名を suffix にしてデータディレクトリを分離
        WebView.setDataDirectorySuffix(Application.getProcessName())
    }

    /**
     * KARTEの初期化
     */
    private fun setupKarte() {
        val karteApp = rb.a_2.r
        // A non-empty key on the shared instance means setup already ran, so it is skipped rather
        // than registering lifecycle callbacks and libraries a second time.
        if (karteApp.e.a.isNotEmpty()) {
            vb.d_2.g("KarteApp", "APP_KEY is already exists.")
        } else {
            val config = tb.a_2.a_3.a(tb.a_2.g)
            // リソースから APP_KEY を読み込む（未定義なら空文字）
            val appKeyResources = resources
            // getIdentifier returns 0 when no such resource exists; the package searched is
            // whichever one owns the R.id.karte_resources id.
            val appKeyId = appKeyResources.getIdentifier(
                "karte_app_key",
                "string",
                appKeyResources.getResourcePackageName(jp.co.sellalix.sevennow.app.R.id.karte_resources)
            )
            // A missing resource gives an empty key, which then fails the 32-character check below
            // and leaves KARTE uninitialized.
            config.a = if (appKeyId == 0) "" else appKeyResources.getString(appKeyId)
            val apiKeyResources = resources
            val apiKeyId = apiKeyResources.getIdentifier(
                "karte_api_key",
                "string",
                apiKeyResources.getResourcePackageName(jp.co.sellalix.sevennow.app.R.id.karte_resources)
            )
            if (apiKeyId != 0) {
                apiKeyResources.getString(apiKeyId)
            }
            // Only a key of exactly 32 characters proceeds. For example, an empty or 31-character
            // value only logs an error, though the log level is still switched off at the end.
            if (config.a.length != 32) {
                vb.d_2.g("KarteApp", "Invalid APP_KEY is set. " + config.a)
            } else if (config.c) {
                // In this branch the SDK only prints a banner and registers nothing.
                vb.d_2.g("KarteApp", "======================================================================")
                vb.d_2.g("KarteApp", "Running mode is dry run.")
                vb.d_2.g("KarteApp", "======================================================================\n")
            } else if (applicationContext is Application) {
                // karteApp is passed as the callbacks object itself, so it must implement
                // ActivityLifecycleCallbacks; the config is stored before the log line that reads
                // it.
                karteApp.d = applicationContext as Application
                karteApp.i().registerActivityLifecycleCallbacks(karteApp)
                karteApp.g = oc.c_2(karteApp.i())
                karteApp.e = config
                vb.d_2.d("KarteApp", "KARTE SDK initialize. appKey=" + karteApp.e.a + ", config=null")
                // The repository is built first because the three components assigned next each
                // receive it.
                val repository = xb.a_2(karteApp.d, karteApp.e.a, "")
                karteApp.f = f_2(this, repository, karteApp.e)
                karteApp.i = w_2(repository)
                karteApp.j = wb.a_2(karteApp.e, repository)
                karteApp.h = d0_2()
                vb.d_2.f("KarteApp", "load libraries")
                // ServiceLoader finds implementations declared in META-INF/services entries
                // visible to rb.a_2's class loader.
                val libraries = ServiceLoader.load(ub.c_2::class.java, rb.a_2::class.java.classLoader)
                for (library in libraries) {
                    vb.d_2.d(
                        "KarteApp",
                        "Register library: " + library.name + ", " + library.version + ", " + library.f()
                    )
                    // 同名のライブラリが未登録の場合のみ追加
                    if (rb.a_2.r.k.none { it.name == library.name }) {
                        rb.a_2.r.k.add(library)
                    }
                }
                // Counting walks the loader's cached providers again, so duplicates are included;
                // if two discovered libraries share a name, loadedCount is 2 while only one was
                // added.
                val loadedCount = libraries.count()
                val registered = rb.a_2.r
                vb.d_2.f(
                    "KarteApp",
                    "auto loaded libraries: $loadedCount, all libraries: ${registered.k.size}. start configure."
                )
                // Libraries are configured only after all of them are registered, so each one
                // receives the shared instance with the complete list.
                for (library in registered.k) {
                    library.g(rb.a_2.r)
                }
                // The tracker may be null, in which case no module info is attached.
                val tracker = rb.a_2.r.f
                if (tracker != null) {
                    tracker.i.put("module_info", v_2.a())
                }
            } else {
                vb.d_2.d("KarteApp", "Application context is not an Application instance.")
            }
        }
        // KARTEのログレベルをOFFに設定
        vb.d_2.b = vb.c_2.OFF
    }

    /**
     * フレーバービルド時設定
     */
    private fun initFlavor() {
        // flavor で指定されたものを格納
        Deeplink.appLinksHost = getString(R.string.APP_LINKS_HOST)
        // These are global values that the AppsFlyer setup and deep-link handling read later, so
        // they must be filled before initializeAppsFlyer runs.
        Deeplink.appLinksHostOneLink = getString(R.string.APP_LINKS_HOST_ONE_LINK)
        Deeplink.customUrlScheme = getString(R.string.CUSTOM_URL_SCHEME)
        Deeplink.appLinksScheme = getString(R.string.APP_LINKS_SCHEME)
    }

    /**
     * appsflyer 初期化処理
     */
    private fun initializeAppsFlyer() {
        // Created before the SDK calls so that the deep-link callback below can write to it when
        // it fires later.
        val preferences = DeeplinkPreferences(this)
        val afDevKey: String = getString(R.string.APPSFLYER_DEV_KEY)
        val appId: String = getString(R.string.APPSFLYER_APP_ID)
        // キーが空の場合、SDK は初期化されません。
        if (afDevKey.isEmpty() || appId.isEmpty()) return

        val conversionDataListener: AppsFlyerConversionListener =
            object : AppsFlyerConversionListener {
                override fun onConversionDataSuccess(conversionData: MutableMap<String, Any>?) {
                    // A null map is ignored, so no install event is sent.
                    if (conversionData == null) return
                    // 初回起動の場合のみ
                    val isFirstLaunch = conversionData["is_first_launch"] as? Boolean ?: false
                    // A missing or non-Boolean is_first_launch counts as false, so only
                    // first-launch conversions are forwarded to KARTE.
                    if (isFirstLaunch) {
                        // karte へ送信
                        DefaultKarteTracker.appsFlyerInstall(conversionData)
                    }
                }

                override fun onConversionDataFail(errMsg: String?) {
                    Timber.d("AppsFlyer onConversionDataFail:$errMsg")
                }

                override fun onAppOpenAttribution(data: MutableMap<String, String>?) {
                    Timber.d("AppsFlyer onAppOpenAttribution:$data")
                }

                override fun onAttributionFailure(errMsg: String?) {
                    Timber.d("AppsFlyer onAttributionFailure:$errMsg")
                }
            }
        // appsflyer 初期化準備
        AppsFlyerLib.getInstance().setLogLevel(AFLogger.LogLevel.NONE)
        // App id and log level are set before init, and init runs before start, which sends the
        // launch event and reports the outcome to the listener.
        AppsFlyerLib.getInstance().setAppId(appId)
        // SDKを初期化
        AppsFlyerLib.getInstance().init(afDevKey, conversionDataListener, this)
        // SDKを開始
        AppsFlyerLib.getInstance().start(this, afDevKey, object : AppsFlyerRequestListener {
            override fun onSuccess() {
                Timber.d("AppsFlyer launch sent successfully")
            }

            override fun onError(errorCode: Int, errorDesc: String) {
                Timber.d("AppsFlyer Launch failed to be sent:$errorCode $errorDesc")
            }
        })

        // SDKの設定
        //  deep_link_value:sso
        val deepLinkParams = HashMap<String, String>().also {
            it["deep_link_value"] = "sso"
        }
        AppsFlyerLib.getInstance().appendParametersToDeepLinkingURL(
            "${Deeplink.appLinksScheme}://${Deeplink.appLinksHostOneLink}",
            deepLinkParams
        )
        // SDKからのコールバックを購読
        AppsFlyerLib.getInstance().subscribeForDeepLink({ result: DeepLinkResult ->
            when (result.status) {
                DeepLinkResult.Status.FOUND -> {
                    val deepLinkValue = result.deepLink.getStringValue("deep_link_value")
                    // The string template turns a null value into "null", so a missing parameter
                    // stores false instead of throwing.
                    preferences.putBoolean("IsSejAppLaunch", "$deepLinkValue" == "sso")
                    val deepLinkSub1 = result.deepLink.getStringValue("deep_link_sub1")
                    preferences.putString("deep_link_sub1", deepLinkSub1)
                    Timber.tag("Deeplink").d("deepLinkSub1 $deepLinkSub1")
                    Timber.d("subscribeForDeepLink FOUND $deepLinkValue")
                }

                DeepLinkResult.Status.NOT_FOUND -> {
                    Timber.d("subscribeForDeepLink NOT_FOUND")
                }

                DeepLinkResult.Status.ERROR -> {
                    Timber.d("subscribeForDeepLink ERROR")
                }

                else -> {
                    Timber.d("There was an error getting Deep Link data: ${result.error}")
                }
            }
        }, 4000L) // タイムアウト 4秒
    }


    /**
     * sfmc 接続初期化処理
     */
    private fun initSMC() {
        // 必要な値が未設定の場合は初期化しない
        if (isSettingNotSet()) return

        // Logging is disabled before configure so that setup itself produces no SDK logs.
        SFMCSdk.setLogging(LogLevel.NONE, null)

        // Configure the SDK.
        SFMCSdk.configure(applicationContext as Application,
            SFMCSdkModuleConfig.build {
                // The push configuration is built here from the same five resources that
                // isSettingNotSet has already checked for emptiness.
                pushModuleConfig = createConfigBuilder().build(applicationContext)
            }
        ) { status: InitializationStatus ->
            // 1: 成功, -1: 失敗
            when (status.status) {
                // Any status value other than 1 or -1 matches no branch and is ignored without
                // logging.
                1 -> {
                    Timber.tag("SMC").v("Marketing Cloud initialization successful.")
                }

                -1 -> Timber.tag("SMC")
                    .e("Marketing Cloud initialization failed.")
            }
        }
    }

    /**
     * sfmc の設定ビルダーを作成
     */
    private fun createConfigBuilder(): MarketingCloudConfig.Builder {
        // Each setter reads one of the resources checked in isSettingNotSet, so none of them is
        // empty when initSMC reaches this point.
        val builder: MarketingCloudConfig.Builder = MarketingCloudConfig.builder()
        builder.setApplicationId(getString(R.string.SMC_APPLICATION_ID))
        builder.setAccessToken(getString(R.string.SMC_ACCESS_TOKEN))
        builder.setSenderId(getString(R.string.SMC_SENDER_ID))
        builder.setMid(getString(R.string.SMC_MID))
        builder.setMarketingCloudServerUrl(getString(R.string.SMC_MARKETING_CLOUD_SERVER_URL))
        builder.setNotificationCustomizationOptions(
            NotificationCustomizationOptions.create { context, notificationMessage ->
                Timber.tag("notice")
                    .i("SMC $notificationMessage")
                // A builder is created for each incoming message on the "default" channel, then
                // recolored and given a tap action.
                val notificationBuilder = NotificationManager.getDefaultNotificationBuilder(
                    context,
                    notificationMessage,
                    "default",
                    R.drawable.ic_notification
                )
                notificationBuilder.setColor(ContextCompat.getColor(context, R.color.green))
                // The PendingIntent from NotificationParser is wrapped, so a tap first goes
                // through the SDK's analytics redirect and then on to that intent.
                notificationBuilder.setContentIntent(
                    NotificationManager.redirectIntentForAnalytics(
                        context,
                        NotificationParser().toPendingIntent(context, notificationMessage),
                        notificationMessage,
                        true
                    )
                )
                // The lambda returns the builder, and the SDK builds and shows the notification
                // from it.
                notificationBuilder
            }
        )
        builder.setInboxEnabled(true)
        builder.setGeofencingEnabled(true)
        builder.setAnalyticsEnabled(true)
        builder.setPiAnalyticsEnabled(false)
        return builder
    }

    /**
     * sfmc 接続に必要なパラメタのいずれかが未設定か
     */
    private fun isSettingNotSet(): Boolean {
        val settings = arrayOf(
            getString(R.string.SMC_APPLICATION_ID),
            getString(R.string.SMC_ACCESS_TOKEN),
            getString(R.string.SMC_SENDER_ID),
            getString(R.string.SMC_MID),
            getString(R.string.SMC_MARKETING_CLOUD_SERVER_URL),
        )
        // For example, an empty SMC_MID makes this true, so initSMC returns before making any SDK
        // call.
        return settings.any { it.isEmpty() }
    }

    private fun applyDebugSettings() {
        // デバッグ用のログツリーを登録
        Timber.plant(SevenNowDebugTree())
    }
}
