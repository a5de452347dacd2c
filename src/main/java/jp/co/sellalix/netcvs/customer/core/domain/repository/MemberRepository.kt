/*
 * Declares member session, login and identity operations as suspend calls, except
 * restoreTempAppSessionToken, which is a plain function taking a token String. App session tokens
 * are fetched, saved, read and deleted through separate calls.
 */
package jp.co.sellalix.netcvs.customer.core.domain.repository

import jp.co.sellalix.netcvs.customer.core.model.SevenIdMemberInfo
import jp.co.sellalix.netcvs.customer.core.model.TermsUseInfo
import jp.co.sellalix.netcvs.customer.core.model.TokenRequestInfo
import jp.co.sellalix.netcvs.customer.core.model.TokenResponseInfo

interface MemberRepository {
    suspend fun getLoginSkipSetting(): Boolean
    suspend fun updateLoginSkipSetting(loginSkipSetting: Boolean)
    suspend fun existsTempAppSessionToken(): Boolean

    suspend fun fetchAppSessionToken(): Unit
    suspend fun saveAppSessionToken()
    fun restoreTempAppSessionToken(token: String)
    suspend fun getAppSessionToken(): String?
    suspend fun deleteAppSessionToken()
    suspend fun isLoggedIn(): Boolean
    /**
     * isNavigating defaults to true here, unlike the defaulted isNavigating parameters elsewhere
     * in these interfaces, which default to false.
     */
    suspend fun getMemberInfo(needMemberInfo: Boolean, needDepositInfo: Boolean, isNavigating: Boolean = true): SevenIdMemberInfo
    /**
     * The result is nullable, so callers must handle a missing TokenResponseInfo.
     */
    suspend fun getMemberToken(request: TokenRequestInfo): TokenResponseInfo?

    suspend fun getMemberNo(): String?
    suspend fun isDifferentMemberNo(barcode: String): Boolean
    suspend fun logoutRequest()
    suspend fun getTermsUseInfo(): TermsUseInfo?
    suspend fun saveMemberNo(barcode: String)
}
