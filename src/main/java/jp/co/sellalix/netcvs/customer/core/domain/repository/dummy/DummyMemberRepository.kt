/*
 * Stands in for the member repository with no network or storage behind it, returning fixed or
 * configurable results. Most query methods call a public function-typed property, so a caller can
 * swap that lambda before the call and change what comes back. Write-style methods either only log
 * or set a Boolean flag that a caller can check afterwards. Arguments are never inspected.
 */
package jp.co.sellalix.netcvs.customer.core.domain.repository.dummy

import jp.co.sellalix.netcvs.customer.core.domain.repository.MemberRepository
import jp.co.sellalix.netcvs.customer.core.model.SevenIdMemberInfo
import jp.co.sellalix.netcvs.customer.core.model.TermsUseInfo
import jp.co.sellalix.netcvs.customer.core.model.TokenRequestInfo
import jp.co.sellalix.netcvs.customer.core.model.TokenResponseInfo
import jp.co.sellalix.netcvs.customer.core.model.previewSevenIdMemberInfo
import jp.co.sellalix.netcvs.customer.core.model.previewTermsUseInfo
import jp.co.sellalix.netcvs.customer.core.model.previewTokenResponseInfo
import timber.log.Timber as Logger

/**
 * [MemberRepository]のダミー実装
 */
class DummyMemberRepository : MemberRepository {

    /**
     * Set to true by saveMemberNo and never reset by this class, so reuse of one instance carries
     * the flag over.
     */
    var isCalledSaveMemberNo: Boolean = false
    var resultFetchAppSessionToken: () -> Unit = {
        Logger.d("fetchAppSessionToken executed.")
    }
    var resultExistsTempAppSessionToken: () -> Boolean = { true }
    /**
     * The override below calls this with no arguments; because the member function needs three
     * parameters, that call resolves to invoking this property.
     */
    var getMemberInfo: () -> SevenIdMemberInfo = {
        Logger.d("getMemberInfo=" + previewSevenIdMemberInfo + " executed.")
        previewSevenIdMemberInfo
    }
    var resultLogoutRequest: () -> Unit = {
        Logger.d("logoutRequest executed.")
    }
    var resultIsLoggedIn: () -> Boolean = { true }
    var resultGetTermsUseInfo: () -> TermsUseInfo = { previewTermsUseInfo }
    var resultIsDifferentMemberNo: () -> Boolean = { true }
    var resultGetMemberToken: () -> TokenResponseInfo = { previewTokenResponseInfo }
    /**
     * The default of null makes getMemberNo report that no member number is stored.
     */
    var resultGetMemberNo: () -> String? = { null }
    var isCalledDeleteAppSessionToken: Boolean = false

    override suspend fun getMemberNo(): String? = resultGetMemberNo()
    override fun restoreTempAppSessionToken(token: String) {
        Logger.d("restoreTempAppSessionToken executed.")
    }
    override suspend fun existsTempAppSessionToken(): Boolean = resultExistsTempAppSessionToken()
    /**
     * The request is ignored; the result comes only from resultGetMemberToken.
     */
    override suspend fun getMemberToken(request: TokenRequestInfo): TokenResponseInfo = resultGetMemberToken()
    override suspend fun getMemberInfo(
        needMemberInfo: Boolean,
        needDepositInfo: Boolean,
        isNavigating:Boolean
    ): SevenIdMemberInfo = getMemberInfo()

    override suspend fun saveAppSessionToken() {
        Logger.d("saveAppSessionToken executed.")
    }
    override suspend fun saveMemberNo(barcode: String) {
        isCalledSaveMemberNo = true
    }

    override suspend fun fetchAppSessionToken() { resultFetchAppSessionToken() }
    override suspend fun isLoggedIn(): Boolean = resultIsLoggedIn()
    override suspend fun logoutRequest() { resultLogoutRequest() }
    override suspend fun getTermsUseInfo(): TermsUseInfo =resultGetTermsUseInfo()
    /**
     * The barcode is ignored, and the default answer is true whatever is passed.
     */
    override suspend fun isDifferentMemberNo(barcode: String): Boolean = resultIsDifferentMemberNo()
    /**
     * Returns the same literal every time, regardless of calls to saveAppSessionToken or
     * deleteAppSessionToken.
     */
    override suspend fun getAppSessionToken(): String {
        Logger.d("getAppSessionToken=abc-AppSessionToken-xyz executed.")
        return "abc-AppSessionToken-xyz"
    }
    override suspend fun deleteAppSessionToken() {
        isCalledDeleteAppSessionToken = true
    }
    /**
     * Always returns false; updateLoginSkipSetting does not change this value.
     */
    override suspend fun getLoginSkipSetting(): Boolean
    {
        Logger.d("getLoginSkipSetting=false executed.")
        return false
    }
    override suspend fun updateLoginSkipSetting(loginSkipSetting: Boolean)
    {
        // The message prints the parameter name as literal text, not the value passed.
        Logger.d("updateLoginSkipSetting(loginSkipSetting) executed.")
    }
}
