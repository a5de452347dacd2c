/*
 * Declares the suspend contract for reading settings, code master rows, string resources and
 * general messages, and for reading and writing app-wide flags and values. Most of these flags and
 * values come as a getter paired with an updater. Covered are notification flags, tutorial
 * display, FCM token state, app version checks, order count and activity lifecycle data. Every
 * member suspends, so callers must run in a coroutine.
 */
package jp.co.sellalix.netcvs.customer.core.domain.repository

import jp.co.sellalix.netcvs.customer.core.model.AppVersionCheckResult
import jp.co.sellalix.netcvs.customer.core.model.CodeMasterRow
import jp.co.sellalix.netcvs.customer.core.model.G71GeneralMessage
import jp.co.sellalix.netcvs.customer.core.model.G71GeneralMessagePattern
import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource
import jp.co.sellalix.netcvs.customer.core.model.ram.ProtectActivityLifecycleData

/**
 * 設定値・コードマスタ等の取得用リポジトリインターフェイス
 */
interface PropertyRepository {

    /**
     * Returns nothing, so callers get no values from this call itself; they read them through the
     * lookup methods below.
     */
    suspend fun fetchSettingValues()

    suspend fun fetchReplacementStrings()

    /**
     * The nullable result means a key may have no value, and callers must handle that case.
     */
    suspend fun getProperty(key: String): String?

    suspend fun getCodeMasterRow(
        codeId: String,
        codeDetailId1: String? = null,
        codeDetailId2: String? = null
    ): CodeMasterRow?

    /**
     * codeId・codeDetailId1に対応するコードマスタの値を取得します。
     */
    suspend fun getCodeMasterWithCodeDetailId(
        codeId: String,
        codeDetailId1: String
    ): String?

    suspend fun getCodeMasterValue1(codeId: String): String?

    suspend fun getStringResources(strResList: List<StringResource>): Map<StringResource, String>

    /**
     * A pattern may have no matching message, so callers must handle null.
     */
    suspend fun getG71GeneralMessage(pattern: G71GeneralMessagePattern): G71GeneralMessage?

    suspend fun getCouponNotifyFlg(): Boolean

    /**
     * Written here and read back through getCouponNotifyFlg.
     */
    suspend fun saveCouponNotifyFlg(flag: Boolean)

    suspend fun getFeatureNotifyFlg(): Boolean

    suspend fun saveFeatureNotifyFlg(flag: Boolean)

    suspend fun shouldShowTutorial(): Boolean

    /**
     * Sets the value that shouldShowTutorial reports.
     */
    suspend fun updateShouldShowTutorial(value: Boolean)

    suspend fun shouldSendFcmToken(): Boolean

    suspend fun updateShouldSendFcmToken(shouldSend: Boolean)

    /**
     * Kept apart from shouldSendFcmToken, so fetching the token and sending it are separate
     * decisions.
     */
    suspend fun shouldFetchFcmToken(): Boolean

    /**
     * Takes no argument, so the implementation picks the time; getFcmTokenUpdateAt returns it as a
     * Long.
     */
    suspend fun updateFcmTokenUpdatedAt()

    suspend fun updateRemoteFcmToken(token: String)

    suspend fun getFcmToken(): String?

    suspend fun getFcmTokenUpdateAt(): Long

    suspend fun setProtectActivityLifecycleData(protectedData: ProtectActivityLifecycleData)

    /**
     * Nullable, so callers must handle the case where no data has been set through
     * setProtectActivityLifecycleData.
     */
    suspend fun getProtectActivityLifecycleData(): ProtectActivityLifecycleData?

    suspend fun isAppUpdated(): Boolean
    /**
     * Takes no argument, so the implementation supplies the version it records.
     */
    suspend fun updateLastLaunchedAppVersion()

    suspend fun checkAppVersion(): AppVersionCheckResult

    suspend fun getIgnoredAppVersion(): String

    /**
     * Read back through getIgnoredAppVersion, which never returns null.
     */
    suspend fun updateIgnoredAppVersion(value: String)

    suspend fun getOrderCount(): Int

    /**
     * Paired with getOrderCount; the count is a plain Int.
     */
    suspend fun updateOrderCount(value: Int)
}
