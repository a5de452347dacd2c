/*
 * Keeps the member's app session token and wraps the member API calls that use it. The token lives
 * in two places, an in-memory field and shared preferences, and getAppSessionToken prefers the
 * stored value over the in-memory one. fetchAppSessionToken fills only the in-memory field, so
 * saveAppSessionToken must come after it for the new token to be persisted. Every API call runs on
 * the IO dispatcher inside handleG90NetworkError and errorHandling. For the token, member info and
 * terms responses, mapping failures are reported to CrashlyticsTracker and then rethrown.
 */
package jp.co.sellalix.netcvs.customer.core.repository

import java.util.concurrent.CancellationException

import jp.co.sellalix.netcvs.customer.core.analytics.CrashlyticsTracker
import jp.co.sellalix.netcvs.customer.core.analytics.SmcTracker
import jp.co.sellalix.netcvs.customer.core.database.SharedPrefKey
import jp.co.sellalix.netcvs.customer.core.database.dao.SharedPrefDao
import jp.co.sellalix.netcvs.customer.core.domain.Dispatcher
import jp.co.sellalix.netcvs.customer.core.domain.SevenNowDispatchers
import jp.co.sellalix.netcvs.customer.core.domain.repository.MemberRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.RamRepository
import jp.co.sellalix.netcvs.customer.core.model.SevenIdMemberInfo
import jp.co.sellalix.netcvs.customer.core.model.TermsUseInfo
import jp.co.sellalix.netcvs.customer.core.model.TokenRequestInfo
import jp.co.sellalix.netcvs.customer.core.model.TokenResponseInfo
import jp.co.sellalix.netcvs.customer.core.network.HandleG90NetworkError
import jp.co.sellalix.netcvs.customer.core.network.extension.errorHandling
import jp.co.sellalix.netcvs.customer.core.openapi.api.CustomerMemberApi
import jp.co.sellalix.netcvs.customer.core.openapi.response.CME007RequestModel

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

import session.SessionHolder

import timber.log.Timber as AppLog

class DefaultMemberRepository(
    private val customerMemberApi: CustomerMemberApi,
    private val sharedPrefDao: SharedPrefDao,
    private val ramRepository: RamRepository,
    private val smcTracker: SmcTracker,
    private val handleG90NetworkError: HandleG90NetworkError,
    @Dispatcher(SevenNowDispatchers.IO) private val ioDispatcher: CoroutineDispatcher,
) : MemberRepository {
    /**
     * In-memory token, set by fetchAppSessionToken and restoreTempAppSessionToken and cleared by
     * deleteAppSessionToken; a blank value means no token.
     */
    private var tempAppSessionToken: String = ""
    /**
     * Serializes fetchAppSessionToken so that two concurrent fetches cannot interleave their
     * writes to the in-memory token and Crashlytics.
     */
    private val mutex = Mutex()
    /**
     * Used by getMemberInfo to reject an overlapping call rather than queue it behind the running
     * one.
     */
    private val getMemberInfoMutex = Mutex()

    override suspend fun fetchAppSessionToken() {
        mutex.withLock {
            tempAppSessionToken = withContext(ioDispatcher) {
                handleG90NetworkError(true) {
                    // The request sends the current token from getAppSessionToken, so a stored
                    // token, when present, is what authorizes fetching the new one.
                    customerMemberApi.aPICME001(xAuthToken = getAppSessionToken())
                }.errorHandling().appSessionToken
            }
            // Done inside the lock so Crashlytics receives the same token that was just assigned.
            CrashlyticsTracker.updateAppSessionToken(tempAppSessionToken)
        }
    }

    override suspend fun saveAppSessionToken() {
        // Writes whatever the in-memory field holds; once written, isLoggedIn reports true because
        // the key is then non-null.
        sharedPrefDao.update(SharedPrefKey.ForStringValue.AppSessionToken, tempAppSessionToken)
    }

    override suspend fun saveMemberNo(barcode: String) {
        sharedPrefDao.update(SharedPrefKey.ForStringValue.MemberNo, barcode)
    }

    override suspend fun isDifferentMemberNo(barcode: String): Boolean {
        // A missing stored number (null) also counts as different, so the first barcode ever
        // checked returns true.
        return sharedPrefDao.getValue(SharedPrefKey.ForStringValue.MemberNo) != barcode
    }

    override suspend fun logoutRequest() {
        withContext(ioDispatcher) {
            handleG90NetworkError(false) {
                customerMemberApi.aPICME005(xAuthToken = getAppSessionToken())
            }.errorHandling(true)
        }
    }

    override fun restoreTempAppSessionToken(token: String) {
        // Changes memory only; neither preferences nor Crashlytics are touched.
        tempAppSessionToken = token
    }

    override suspend fun existsTempAppSessionToken(): Boolean {
        AppLog.d("appSessionToken: $tempAppSessionToken")
        // Whitespace-only tokens count as absent as well.
        return tempAppSessionToken.isNotBlank()
    }

    /**
     * After this, isLoggedIn is false and getAppSessionToken falls back to the cleared in-memory
     * field.
     */
    override suspend fun deleteAppSessionToken() {
        tempAppSessionToken = ""
        CrashlyticsTracker.updateAppSessionToken(tempAppSessionToken)
        sharedPrefDao.delete(SharedPrefKey.ForStringValue.AppSessionToken)
        smcTracker.sendDummyContactId()
        SessionHolder.instance.sessionStore?.removeSession()
    }

    override suspend fun isLoggedIn(): Boolean {
        // Login state depends only on the stored key existing, not on the in-memory token.
        return sharedPrefDao.getValue(SharedPrefKey.ForStringValue.AppSessionToken) != null
    }

    override suspend fun getAppSessionToken(): String {
        // Example: after fetchAppSessionToken but before saveAppSessionToken, nothing is stored,
        // so requests send the freshly fetched in-memory token.
        return sharedPrefDao.getValue(SharedPrefKey.ForStringValue.AppSessionToken)
            ?: tempAppSessionToken
    }

    override suspend fun getMemberNo(): String? {
        return sharedPrefDao.getValue(SharedPrefKey.ForStringValue.MemberNo)
    }

    override suspend fun getMemberToken(request: TokenRequestInfo): TokenResponseInfo {
        return withContext(ioDispatcher) {
            val result = handleG90NetworkError(false) {
                customerMemberApi.aPICME002(
                    cmE002RequestModel = request.toCME002RequestModel(),
                    xAuthToken = getAppSessionToken(),
                )
            }.errorHandling()
                .runCatching {
                    TokenResponseInfo.of(this)
                }.onFailure {
                    CrashlyticsTracker.sendTracker(it, CrashlyticsTracker.ErrorIdType.SEVENNOW_APP_DATA_ACC_ERR)
                }.getOrThrow()

            // The transaction token is forwarded to ramRepository only when the response carries
            // one; otherwise the earlier value there is left alone.
            result.requestTransactionToken?.let { transactionToken ->
                ramRepository.updateTransactionToken(transactionToken)
            }
            result
        }
    }

    override suspend fun getMemberInfo(
        needMemberInfo: Boolean,
        needDepositInfo: Boolean,
        isNavigating: Boolean
    ): SevenIdMemberInfo {
        return withContext(ioDispatcher) {
            // A call made while another holds the lock fails at once with CancellationException,
            // so callers treat it as cancelled rather than as an error.
            if (getMemberInfoMutex.isLocked) {
                // ロック済みの場合はキャンセル例外
                throw CancellationException()
            }
            getMemberInfoMutex.withLock {
                handleG90NetworkError(false) {
                    // 7id情報と預かり金情報の取得フラグをvalueへ設定
                    val memberInfoFlgStr = if (needMemberInfo) "1" else "0"
                    val depositInfoFlgStr = if (needDepositInfo) "1" else "0"

                    customerMemberApi.aPICME003(
                        memberAttributeInfoNecessityFlag = memberInfoFlgStr,
                        depositCreditInfoNeedNonFlag = depositInfoFlgStr,
                        xAuthToken = getAppSessionToken(),
                    )
                }.errorHandling(isNavigating).runCatching {
                    SevenIdMemberInfo.of(this)
                }.onFailure {
                    CrashlyticsTracker.sendTracker(it, CrashlyticsTracker.ErrorIdType.SEVENNOW_APP_DATA_ACC_ERR)
                }.getOrThrow()
            }
        }
    }

    override suspend fun getTermsUseInfo(): TermsUseInfo {
        return withContext(ioDispatcher) {
            handleG90NetworkError(false) {
                customerMemberApi.aPICME004(
                    xAuthToken = getAppSessionToken(),
                )
            }.errorHandling().runCatching {
                TermsUseInfo.of(this)
            }.onFailure {
                CrashlyticsTracker.sendTracker(it, CrashlyticsTracker.ErrorIdType.SEVENNOW_APP_DATA_ACC_ERR)
            }.getOrThrow()
        }
    }

    override suspend fun getLoginSkipSetting(): Boolean {
        return withContext(ioDispatcher) {
            val model = handleG90NetworkError(false) {
                customerMemberApi.aPICME009(
                    xAuthToken = getAppSessionToken(),
                )
            }.errorHandling()
            // A missing setting is treated as 0, giving false; any non-zero value, such as 1,
            // gives true.
            return@withContext (model.loginOmittedSetting ?: 0) != 0
        }
    }

    override suspend fun updateLoginSkipSetting(loginSkipSetting: Boolean) {
        return withContext(ioDispatcher) {
            // The Boolean goes straight into the request model, and the response is only run
            // through errorHandling and then discarded.
            val cce007RequestModel = CME007RequestModel(loginSkipSetting)
            handleG90NetworkError(false) {
                customerMemberApi.aPICME007(
                    cmE007RequestModel = cce007RequestModel,
                    xAuthToken = getAppSessionToken(),
                )
            }.errorHandling()
        }
    }
}
