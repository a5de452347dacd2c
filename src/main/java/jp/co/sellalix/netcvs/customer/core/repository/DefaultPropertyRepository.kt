/*
 * Holds server-delivered settings in memory, persists local flags and counters, and fetches and
 * uploads the FCM token. fetchSettingValues fills the code master list and property map, and
 * fetchReplacementStrings fills the replacement-string map. Until those fetches run, lookups
 * return null and string resources fall back to their defaults. getProtectActivityLifecycleData
 * and setProtectActivityLifecycleData copy the two settings caches out and back in. Other reads
 * and writes go through SharedPrefDao, and most methods switch to ioDispatcher.
 */
package jp.co.sellalix.netcvs.customer.core.repository

import jp.co.sellalix.netcvs.customer.core.analytics.CrashlyticsTracker
import jp.co.sellalix.netcvs.customer.core.database.SharedPrefKey
import jp.co.sellalix.netcvs.customer.core.database.dao.SharedPrefDao
import jp.co.sellalix.netcvs.customer.core.domain.Dispatcher
import jp.co.sellalix.netcvs.customer.core.domain.SevenNowDispatchers
import jp.co.sellalix.netcvs.customer.core.domain.repository.PropertyRepository
import jp.co.sellalix.netcvs.customer.core.model.AppVersionCheckResult
import jp.co.sellalix.netcvs.customer.core.model.CodeMasterRow
import jp.co.sellalix.netcvs.customer.core.model.G71GeneralMessage
import jp.co.sellalix.netcvs.customer.core.model.G71GeneralMessagePattern
import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource
import jp.co.sellalix.netcvs.customer.core.model.ram.ProtectActivityLifecycleData
import jp.co.sellalix.netcvs.customer.core.model.getCodeMasterRow
import jp.co.sellalix.netcvs.customer.core.model.getCodeMasterWithCodeDetailId1
import jp.co.sellalix.netcvs.customer.core.network.HandleG90NetworkError
import jp.co.sellalix.netcvs.customer.core.network.extension.errorHandling
import jp.co.sellalix.netcvs.customer.core.openapi.api.CustomerOtherApi
import jp.co.sellalix.netcvs.customer.core.openapi.response.UpdateFcmTokenModel
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import timber.log.Timber
import java.util.concurrent.TimeUnit

class DefaultPropertyRepository(
    private val repositoryConst: RepositoryConst,
    private val customerOtherApi: CustomerOtherApi,
    private val sharedPrefDao: SharedPrefDao,
    private val handleG90NetworkError: HandleG90NetworkError,
    @Dispatcher(SevenNowDispatchers.IO)
    private val ioDispatcher: CoroutineDispatcher,
) : PropertyRepository {

    /**
     * Null until fetchSettingValues or setProtectActivityLifecycleData assigns it; every
     * code-master getter returns null while it is null.
     */
    private var codeMaster: List<CodeMasterRow>? = null

    /**
     * Key/value pairs from the setting response, read by getProperty; null until fetched or
     * restored.
     */
    private var propertyMap: Map<String, String>? = null

    // 挿し替え文字列 MAP
    private var replacementStringMap: Map<String, String>? = null

    /**
     * Sends the version code as a string along with a fixed app name. If AppVersionCheckResult.of
     * returns null, the !! throws. That failure, like any other from of, is sent to Crashlytics
     * and then rethrown by getOrThrow.
     */
    override suspend fun checkAppVersion(): AppVersionCheckResult = withContext(ioDispatcher) {
        val response = customerOtherApi.checkAppVersion(
            appName = "ANDROID_APL",
            appVersion = repositoryConst.versionCode.toString(),
        )
        response.errorHandling()
            .runCatching {
                AppVersionCheckResult.of(this)!!
            }.onFailure {
                CrashlyticsTracker.sendTracker(it, CrashlyticsTracker.ErrorIdType.SEVENNOW_APP_DATA_ACC_ERR)
            }.getOrThrow()
    }

    override suspend fun fetchReplacementStrings() = withContext(ioDispatcher) {
        // Each call replaces the whole map. A null list makes the map null, and for duplicate
        // stringIds associate keeps the last value.
        replacementStringMap = customerOtherApi.getReplaceString()
            .errorHandling()
            .replaceStringList
            ?.associate {
                it.stringId to it.value
            }
    }

    override suspend fun fetchSettingValues() = withContext(ioDispatcher) {
        customerOtherApi.getSettingValues()
            .errorHandling()
            .run {
                // Both caches are overwritten from the same response, and a null list in the
                // response sets its cache to null rather than keeping the old value.
                codeMaster = codeInfoList?.map {
                    CodeMasterRow.of(it)
                }
                propertyMap = propertyInfoList?.associate {
                    it.key to it.value
                }
            }
    }

    override suspend fun getCodeMasterRow(
        codeId: String,
        codeDetailId1: String?,
        codeDetailId2: String?
    ): CodeMasterRow? {
        // Reads only memory, so it does not switch dispatchers.
        return codeMaster?.getCodeMasterRow(codeId, codeDetailId1, codeDetailId2)
    }

    override suspend fun getCodeMasterValue1(
        codeId: String
    ): String? {
        // Passes null for both detail ids and returns codeValue1 of the matching row.
        return codeMaster?.getCodeMasterRow(codeId, null, null)?.codeValue1
    }

    override suspend fun getCodeMasterWithCodeDetailId(
        codeId: String,
        codeDetailId1: String
    ): String? {
        return codeMaster?.getCodeMasterWithCodeDetailId1(codeId, codeDetailId1)
    }

    override suspend fun getCouponNotifyFlg(): Boolean = withContext(ioDispatcher) {
        sharedPrefDao.getValue(SharedPrefKey.ForBooleanValue.CouponNotifyFlg)
    }

    override suspend fun getFcmToken(): String = withContext(ioDispatcher) {
        // suspendCoroutine bridges the Firebase Task callback into a suspend call. It resumes
        // exactly once per completion, with the token on success or an empty string on failure, so
        // this method does not throw for a failed task.
        suspendCoroutine { continuation ->
            FirebaseMessaging.getInstance().token
                .addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        val token = task.result
                        Timber.tag("notice").i("FCM registration token obtained")
                        continuation.resume(token)
                    } else {
                        Timber.tag("notice").w("FCM registration token failed")
                        continuation.resume("")
                    }
                }
        }
    }

    override suspend fun getFcmTokenUpdateAt(): Long = withContext(ioDispatcher) {
        sharedPrefDao.getValue(SharedPrefKey.ForLongValue.FcmTokenUpdatedAt)
    }

    override suspend fun getFeatureNotifyFlg(): Boolean = withContext(ioDispatcher) {
        sharedPrefDao.getValue(SharedPrefKey.ForBooleanValue.FeatureNotifyFlg)
    }

    override suspend fun getG71GeneralMessage(
        pattern: G71GeneralMessagePattern
    ): G71GeneralMessage = withContext(ioDispatcher) {
        // The screen shows a network error here, and errorHandling below treats an API error as
        // one that navigates.
        val response = handleG90NetworkError(isInformationDisplayOnScreen = true) { customerOtherApi.getGeneralMessage(pattern.id) }
        // An exception thrown by G71GeneralMessage.of is reported to Crashlytics with the same
        // error id as the version check, then rethrown.
        response.errorHandling(isNavigating = true)
            .runCatching {
                G71GeneralMessage.of(this)
            }.onFailure {
                CrashlyticsTracker.sendTracker(it, CrashlyticsTracker.ErrorIdType.SEVENNOW_APP_DATA_ACC_ERR)
            }.getOrThrow()
    }

    override suspend fun getIgnoredAppVersion(): String = withContext(ioDispatcher) {
        // orEmpty turns a missing stored value into an empty string so the return type stays
        // non-null.
        sharedPrefDao.getValue(SharedPrefKey.ForStringValue.IgnoredAppVersion).orEmpty()
    }

    override suspend fun getOrderCount(): Int = withContext(ioDispatcher) {
        sharedPrefDao.getValue(SharedPrefKey.ForIntValue.OrderCount)
    }

    override suspend fun getProperty(key: String): String? {
        return propertyMap?.get(key)
    }

    /**
     * Always returns a new wrapper holding whatever the caches hold now, so either field may be
     * null before a fetch.
     */
    override suspend fun getProtectActivityLifecycleData(): ProtectActivityLifecycleData? {
        return ProtectActivityLifecycleData(
            propertyMap = propertyMap,
            codeMaster = codeMaster
        )
    }

    override suspend fun getStringResources(
        strResList: List<StringResource>
    ): Map<StringResource, String> = withContext(ioDispatcher) {
        strResList.associateWith {
            // A stored replacement wins; otherwise the resource's defaultValue is used. With a map
            // of {"A" to "X"}, resource A maps to "X" and resource B maps to its default. When the
            // map is null, every resource maps to its default.
            replacementStringMap?.get(it.id) ?: it.defaultValue
        }
    }

    override suspend fun isAppUpdated(): Boolean = withContext(ioDispatcher) {
        val lastLaunchedAppVersion = sharedPrefDao.getValue(SharedPrefKey.ForIntValue.LastLaunchedAppVersion)
        // Compares the current build with the stored last launch: stored 41 and current 42 give
        // true. Once updateLastLaunchedAppVersion stores 42, the result is false until the version
        // code grows.
        repositoryConst.versionCode > lastLaunchedAppVersion
    }

    override suspend fun saveCouponNotifyFlg(flag: Boolean) = withContext(ioDispatcher) {
        sharedPrefDao.update(SharedPrefKey.ForBooleanValue.CouponNotifyFlg, flag)
    }

    override suspend fun saveFeatureNotifyFlg(flag: Boolean) = withContext(ioDispatcher) {
        sharedPrefDao.update(SharedPrefKey.ForBooleanValue.FeatureNotifyFlg, flag)
    }

    override suspend fun setProtectActivityLifecycleData(protectedData: ProtectActivityLifecycleData) {
        // A null field leaves the existing cache untouched, so a partial restore never wipes data
        // already loaded.
        protectedData.propertyMap?.let {
            propertyMap = it
        }
        protectedData.codeMaster?.let {
            codeMaster = it
        }
    }

    override suspend fun shouldFetchFcmToken(): Boolean = withContext(ioDispatcher) {
        val update = sharedPrefDao.getValue(SharedPrefKey.ForLongValue.FcmTokenUpdatedAt)
        // toDays truncates, so 29.9 days elapsed gives 29 and returns false, while exactly 30 days
        // returns true.
        val days = TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - update)
        days >= 30L
    }

    override suspend fun shouldSendFcmToken(): Boolean = withContext(ioDispatcher) {
        sharedPrefDao.getValue(SharedPrefKey.ForBooleanValue.ShouldSendFcmToken)
    }

    override suspend fun shouldShowTutorial(): Boolean = withContext(ioDispatcher) {
        sharedPrefDao.getValue(SharedPrefKey.ForBooleanValue.ShouldShowTutorial)
    }

    override suspend fun updateFcmTokenUpdatedAt() = withContext(ioDispatcher) {
        // Records the current time in milliseconds, which shouldFetchFcmToken later measures
        // against.
        sharedPrefDao.update(SharedPrefKey.ForLongValue.FcmTokenUpdatedAt, System.currentTimeMillis())
    }

    override suspend fun updateIgnoredAppVersion(value: String) = withContext(ioDispatcher) {
        sharedPrefDao.update(SharedPrefKey.ForStringValue.IgnoredAppVersion, value)
    }

    override suspend fun updateLastLaunchedAppVersion() = withContext(ioDispatcher) {
        // Writes the running build's version code, which is the value isAppUpdated compares
        // against.
        sharedPrefDao.update(SharedPrefKey.ForIntValue.LastLaunchedAppVersion, repositoryConst.versionCode)
    }

    override suspend fun updateOrderCount(value: Int) = withContext(ioDispatcher) {
        sharedPrefDao.update(SharedPrefKey.ForIntValue.OrderCount, value)
    }

    override suspend fun updateRemoteFcmToken(token: String): Unit = withContext(ioDispatcher) {
        // Only errorHandling is applied; the response body is not used.
        customerOtherApi.updateFcmToken(UpdateFcmTokenModel(token))
            .errorHandling()
    }

    override suspend fun updateShouldSendFcmToken(shouldSend: Boolean) = withContext(ioDispatcher) {
        sharedPrefDao.update(SharedPrefKey.ForBooleanValue.ShouldSendFcmToken, shouldSend)
    }

    override suspend fun updateShouldShowTutorial(value: Boolean) = withContext(ioDispatcher) {
        sharedPrefDao.update(SharedPrefKey.ForBooleanValue.ShouldShowTutorial, value)
    }
}
