/*
 * Implements the delivery repository by moving each call onto the IO dispatcher, running remote
 * calls through handleG90NetworkError and errorHandling, and turning responses into domain models
 * with their of factories. Mapping failures are sent to CrashlyticsTracker under
 * SEVENNOW_APP_DATA_ACC_ERR and then rethrown, so callers still see the exception. Several calls
 * read or replace the transaction token held in ramRepository. Calls that return a fresh token
 * store it, while deliveryAddressFix and updateLoginDeliveryAddressInfo need one to be stored
 * already. Name fields go to SharedPrefDao, reverse geocoding goes straight to geocodingApi, and a
 * Mutex keeps deliveryAddressFix from running twice at once.
 */
package jp.co.sellalix.netcvs.customer.core.repository

import java.util.concurrent.CancellationException

import jp.co.sellalix.netcvs.customer.core.analytics.CrashlyticsTracker
import jp.co.sellalix.netcvs.customer.core.database.SharedPrefKey
import jp.co.sellalix.netcvs.customer.core.database.dao.SharedPrefDao
import jp.co.sellalix.netcvs.customer.core.domain.Dispatcher
import jp.co.sellalix.netcvs.customer.core.domain.SevenNowDispatchers
import jp.co.sellalix.netcvs.customer.core.domain.repository.DeliveryRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.RamRepository
import jp.co.sellalix.netcvs.customer.core.model.AboutPurChaseCigarette
import jp.co.sellalix.netcvs.customer.core.model.AreaLocationInfo
import jp.co.sellalix.netcvs.customer.core.model.CigaretteAddressPositionSetting
import jp.co.sellalix.netcvs.customer.core.model.DeliveryAddressList
import jp.co.sellalix.netcvs.customer.core.model.GeocodingResponse
import jp.co.sellalix.netcvs.customer.core.model.LocationInfo
import jp.co.sellalix.netcvs.customer.core.model.PostCodeSearch
import jp.co.sellalix.netcvs.customer.core.model.ProostIdTokenVerificationResponse
import jp.co.sellalix.netcvs.customer.core.model.PurchaseCigaretteFaceRecognition
import jp.co.sellalix.netcvs.customer.core.model.PurchaseCigaretteRegistration
import jp.co.sellalix.netcvs.customer.core.model.UpdateLoginDeliveryAddressInfoRequest
import jp.co.sellalix.netcvs.customer.core.model.UpdateLoginDeliveryAddressInfoResponse
import jp.co.sellalix.netcvs.customer.core.model.UpdateUnLoginDeliveryAddressInfoRequest
import jp.co.sellalix.netcvs.customer.core.network.HandleG90NetworkError
import jp.co.sellalix.netcvs.customer.core.network.dao.GeocodingApi
import jp.co.sellalix.netcvs.customer.core.network.extension.errorHandling
import jp.co.sellalix.netcvs.customer.core.openapi.api.CustomerStoreApi
import jp.co.sellalix.netcvs.customer.core.openapi.response.CST002RequestModel
import jp.co.sellalix.netcvs.customer.core.openapi.response.CST004RequestModel
import jp.co.sellalix.netcvs.customer.core.openapi.response.CST013RequestModel
import jp.co.sellalix.netcvs.customer.core.openapi.response.CST015RequestModel
import jp.co.sellalix.netcvs.customer.core.repository.PostCodeSearch as PostCodeSearchCall

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * The mutex is its only state of its own. storeApi, ramRepository and handleG90NetworkError are
 * internal rather than private, which makes them reachable from the same module, including from
 * the call objects that are given this@DefaultDeliveryRepository, such as PostCodeSearchCall and
 * GetLocationInfoResult.
 */
class DefaultDeliveryRepository(
    internal val storeApi: CustomerStoreApi,
    internal val ramRepository: RamRepository,
    private val sharedPrefDao: SharedPrefDao,
    internal val handleG90NetworkError: HandleG90NetworkError,
    private val geocodingApi: GeocodingApi,
    private val geocodingApiKey: String,
    @Dispatcher(SevenNowDispatchers.IO)
    private val ioDispatcher: CoroutineDispatcher
) : DeliveryRepository
{

    /** 配送先住所設定の多重実行防止用 */
    private val mutex = Mutex()

    // Name writes and deletes go to SharedPrefDao on the IO dispatcher, and each returns whatever
    // the DAO call returns, since that call is the last expression of the withContext block.
    override suspend fun saveDeliveryFamilyName(value: String) = withContext(ioDispatcher) {
        sharedPrefDao.update(SharedPrefKey.ForStringValue.DeliveryFamilyName, value)
    }

    override suspend fun saveDeliveryGivenName(value: String) = withContext(ioDispatcher) {
        sharedPrefDao.update(SharedPrefKey.ForStringValue.DeliveryGivenName, value)
    }

    override suspend fun deleteDeliveryFamilyName() = withContext(ioDispatcher) {
        sharedPrefDao.delete(SharedPrefKey.ForStringValue.DeliveryFamilyName)
    }

    override suspend fun deleteDeliveryGivenName() = withContext(ioDispatcher) {
        sharedPrefDao.delete(SharedPrefKey.ForStringValue.DeliveryGivenName)
    }

    override suspend fun getAreaLocationInfo(
        searchDiv: String,
        postalCode: String,
        prefectureCode: String,
        cityCountryCode: String?,
        townVillageCode: String?,
    ): AreaLocationInfo = withContext(ioDispatcher) {
        // Passes true to handleG90NetworkError, as getDeliveryAddressList does, while every other
        // remote call here passes false. errorHandling runs before runCatching, so only failures
        // thrown by AreaLocationInfo.of are reported to Crashlytics.
        val response = handleG90NetworkError.invoke(true) {
            areaLocationInfoResponse(
                searchDiv,
                postalCode,
                prefectureCode,
                cityCountryCode,
                townVillageCode
            )
        }.errorHandling()
        runCatching {
            AreaLocationInfo.of(response)
        }.onFailure {
            // Reports the failure, and then getOrThrow rethrows the same exception, so the
            // reporting does not change the caller's error path.
            CrashlyticsTracker.sendTracker(it, CrashlyticsTracker.ErrorIdType.SEVENNOW_APP_DATA_ACC_ERR)
        }.getOrThrow()
    }

    /**
     * 住所情報取得(API-CS-CST-006)
     */
    override suspend fun postCodeSearch(postalCode: String): PostCodeSearch =
        withContext(ioDispatcher) {
            val response = handleG90NetworkError.invoke(false) {
                // PostCodeSearchCall is the repository-package PostCodeSearch imported under an
                // alias, separate from the model PostCodeSearch returned here. It is built with
                // this repository and invoked at once.
                PostCodeSearchCall(this@DefaultDeliveryRepository, postalCode)()
            }.errorHandling(true)
            runCatching {
                PostCodeSearch.of(response)
            }.onFailure {
                CrashlyticsTracker.sendTracker(it, CrashlyticsTracker.ErrorIdType.SEVENNOW_APP_DATA_ACC_ERR)
            }.getOrThrow()
        }

    /**
     * タバコ購入確認(API-CS-CST-007)
     */
    override suspend fun cigaretteAddressPositionSetting(): CigaretteAddressPositionSetting =
        withContext(ioDispatcher) {
            val response = handleG90NetworkError.invoke(false) {
                cigaretteAddressPositionSettingResponse()
            }
            val setting = runCatching {
                // Here errorHandling(true) runs inside runCatching, so any exception it throws is
                // also sent to Crashlytics before being rethrown, unlike in postCodeSearch, where
                // it runs outside.
                CigaretteAddressPositionSetting.of(response.errorHandling(true))
            }.onFailure {
                CrashlyticsTracker.sendTracker(it, CrashlyticsTracker.ErrorIdType.SEVENNOW_APP_DATA_ACC_ERR)
            }.getOrThrow()
            // A non-null token is stored as it is, even if blank, and a null token leaves the
            // stored one unchanged; updateDeliveryAddress instead skips blank tokens too.
            setting.requestTransactionToken?.let { ramRepository.updateTransactionToken(it) }
            setting
        }

    /**
     * タバコ購入可否判定(API-CS-CST-011)
     */
    override suspend fun aboutPurChaseCigarette(
        proostInaccessibleFlg: Boolean?,
        faceAuthorizeFailFlg: Boolean?,
        addressJudgementSkipFlg: Boolean?
    ): AboutPurChaseCigarette = withContext(ioDispatcher) {
        val response = handleG90NetworkError.invoke(false) {
            aboutPurChaseCigaretteRequest(
                proostInaccessibleFlg,
                faceAuthorizeFailFlg,
                addressJudgementSkipFlg
            )
        }.errorHandling(true)
        runCatching {
            AboutPurChaseCigarette.of(response)
        }.onFailure {
            CrashlyticsTracker.sendTracker(it, CrashlyticsTracker.ErrorIdType.SEVENNOW_APP_DATA_ACC_ERR)
        }.getOrThrow()
    }

    /**
     * プルスタID検証API
     */
    override suspend fun proostIdTokenVerification(idToken: String): ProostIdTokenVerificationResponse =
        withContext(ioDispatcher) {
            val response = handleG90NetworkError.invoke(false) {
                storeApi.aPICST013(CST013RequestModel(idToken))
            }.errorHandling(true)
            // There is no runCatching here, so a failure in ProostIdTokenVerificationResponse.of
            // propagates without a Crashlytics report.
            ProostIdTokenVerificationResponse.of(response)
        }

    /**
     * 住所情報更新
     */
    override suspend fun updateDeliveryAddress(updateLoginDeliveryAddressInfoRequest: UpdateLoginDeliveryAddressInfoRequest): String =
        withContext(ioDispatcher) {
            val response = handleG90NetworkError.invoke(false) {
                storeApi.aPICST001(request = updateLoginDeliveryAddressInfoRequest.toCST001RequestModel())
            }.errorHandling(true)
            // A missing token becomes "", and only a non-blank token replaces the stored one. A
            // response token "abc" is stored and returned, while null returns "" and "  " returns
            // "  ", both leaving the old token in place.
            val requestTransactionToken = response.requestTransactionToken ?: ""
            if (requestTransactionToken.isNotBlank()) {
                ramRepository.updateTransactionToken(requestTransactionToken)
            }
            requestTransactionToken
        }

    /**
     * 配送先住所一覧取得（API-CS-CST-009）
     */
    override suspend fun getDeliveryAddressList(isNavigating: Boolean): DeliveryAddressList =
        withContext(ioDispatcher) {
            val response = handleG90NetworkError.invoke(true) {
                getDeliveryAddressListResponse()
            }
            val list = runCatching {
                // errorHandling gets the caller's isNavigating flag rather than a fixed value, and
                // it runs inside runCatching, so its exceptions are reported too.
                DeliveryAddressList.of(response.errorHandling(isNavigating))
            }.onFailure {
                CrashlyticsTracker.sendTracker(it, CrashlyticsTracker.ErrorIdType.SEVENNOW_APP_DATA_ACC_ERR)
            }.getOrThrow()
            list.requestTransactionToken?.let { ramRepository.updateTransactionToken(it) }
            list
        }

    /**
     * 配送先住所設定No変更(API-CS-CST-004)
     */
    override suspend fun deliveryAddressFix(
        deliverySeqNo: Int,
        storeNo: String,
        storeChangeFlg: Boolean,
        isNavigating: Boolean
    ): String = withContext(ioDispatcher) {
        // 処理中の場合は実行しない
        if (mutex.isLocked) {
            // A call that arrives while another holds the lock throws CancellationException
            // instead of waiting. Coroutine builders such as launch treat that exception as
            // cancellation rather than as an error.
            throw CancellationException()
        }
        mutex.withLock {
            val model = CST004RequestModel(
                deliverySeqNo,
                storeNo,
                ramRepository.transactionToken!!,
                storeChangeFlg
            )
            val response = handleG90NetworkError.invoke(false) {
                deliveryAddressFixResponse(model)
            }
            // The fresh token is read after errorHandling(isNavigating). As in
            // updateDeliveryAddress, a blank or missing token is returned but not stored, and the
            // mutex is released whether this block returns or throws.
            val requestTransactionToken =
                response.errorHandling(isNavigating).requestTransactionToken ?: ""
            if (requestTransactionToken.isNotBlank()) {
                ramRepository.updateTransactionToken(requestTransactionToken)
            }
            requestTransactionToken
        }
    }

    /**
     *  配送先住所ログインユーザ新規登録（API-CS-CST-015）
     */
    override suspend fun updateLoginDeliveryAddressInfo(

    ): UpdateLoginDeliveryAddressInfoResponse =  withContext(ioDispatcher) {
        // Has the same precondition as deliveryAddressFix: a null stored transaction token throws
        // before the request model is built or any call is made.
        val model = CST015RequestModel(ramRepository.transactionToken!!)
        val result = handleG90NetworkError.invoke(false) {
            UpdateLoginDeliveryAddressInfo(this@DefaultDeliveryRepository, model)()
        }
        val response = runCatching {
            // errorHandling(true) runs inside runCatching here, so its exceptions are reported
            // along with failures in UpdateLoginDeliveryAddressInfoResponse.of.
            UpdateLoginDeliveryAddressInfoResponse.of(result.errorHandling(true))
        }.onFailure {
            CrashlyticsTracker.sendTracker(it, CrashlyticsTracker.ErrorIdType.SEVENNOW_APP_DATA_ACC_ERR)
        }.getOrThrow()
        response.requestTransactionToken?.let { ramRepository.updateTransactionToken(it) }
        response
    }

    /**
     *  配送先住所未ログインユーザ新規登録
     */
    override suspend fun updateUnLoginDeliveryAddressInfo(
        updateUnLoginDeliveryAddressInfoRequest: UpdateUnLoginDeliveryAddressInfoRequest
    ): String = withContext(ioDispatcher){
        val response = handleG90NetworkError.invoke(false) {
            storeApi.aPICST014(request = updateUnLoginDeliveryAddressInfoRequest.toCST014RequestModel())
        }.errorHandling(true)
        // Follows the same token rule as updateDeliveryAddress: null gives "", and only a
        // non-blank token is stored.
        val requestTransactionToken = response.requestTransactionToken ?: ""
        if (requestTransactionToken.isNotBlank()) {
            ramRepository.updateTransactionToken(requestTransactionToken)
        }
        requestTransactionToken
    }

    /**
     * 配送先住所情報削除
     */
    override suspend fun deleteDeliveryAddress(
        deliverySeqNo: Int,
        requestTransactionToken: String
    ): String = withContext(ioDispatcher){
        val response = handleG90NetworkError.invoke(false) {
            // The token sent is the caller's argument, not the one held in ramRepository. The
            // response's new token replaces the stored one only when it is non-blank, and it is
            // returned either way, or "" when it is missing.
            storeApi.aPICST002(request = CST002RequestModel(deliverySeqNo, requestTransactionToken))
        }.errorHandling(true)
        val newTransactionToken = response.requestTransactionToken ?: ""
        if (newTransactionToken.isNotBlank()) {
            ramRepository.updateTransactionToken(newTransactionToken)
        }
        newTransactionToken
    }

    /**
     * 住所位置情報取得(API-CS-CST-003)
     */
    override suspend fun getLocationInfo(): LocationInfo = withContext(ioDispatcher) {
        val result = handleG90NetworkError.invoke(false) {
            GetLocationInfoResult(this@DefaultDeliveryRepository)()
        }
        val info = runCatching {
            // errorHandling is called with its default argument, and since it sits inside
            // runCatching, its exceptions reach Crashlytics as well.
            LocationInfo.of(result.errorHandling())
        }.onFailure {
            CrashlyticsTracker.sendTracker(it, CrashlyticsTracker.ErrorIdType.SEVENNOW_APP_DATA_ACC_ERR)
        }.getOrThrow()
        info.requestTransactionToken?.let { ramRepository.updateTransactionToken(it) }
        info
    }

    override suspend fun getReverseGeocoding(
        latitude: Double,
        longitude: Double
    ): GeocodingResponse = withContext(ioDispatcher) {
        // Builds the coordinate pair from Double.toString, so latitude 35.0 and longitude 139.5
        // give "35.0,139.5". This call skips handleG90NetworkError, errorHandling and Crashlytics,
        // so any exception from geocodingApi reaches the caller directly, and the response is
        // returned without mapping.
        return@withContext geocodingApi.getReverseGeocoding(
            "$latitude,$longitude",
            geocodingApiKey
        )
    }

    override suspend fun getCigatetteFaceRecognitionUrl(proostId: String): PurchaseCigaretteFaceRecognition =
        withContext(ioDispatcher) {
            val response = handleG90NetworkError.invoke(false) {
                cigatetteFaceRecognitionUrlResponse(proostId)
            }.errorHandling()
            runCatching {
                PurchaseCigaretteFaceRecognition.of(response)
            }.onFailure {
                CrashlyticsTracker.sendTracker(it, CrashlyticsTracker.ErrorIdType.SEVENNOW_APP_DATA_ACC_ERR)
            }.getOrThrow()
        }

    override suspend fun registCigaretteCertification(): PurchaseCigaretteRegistration =
        withContext(ioDispatcher) {
            val response = handleG90NetworkError.invoke(false) {
                // RegistCigaretteCertification is a call object built with this repository and
                // invoked immediately. As with the face recognition call, only mapping failures
                // are reported, and the transaction token is left untouched.
                RegistCigaretteCertification(this@DefaultDeliveryRepository)()
            }.errorHandling()
            runCatching {
                PurchaseCigaretteRegistration.of(response)
            }.onFailure {
                CrashlyticsTracker.sendTracker(it, CrashlyticsTracker.ErrorIdType.SEVENNOW_APP_DATA_ACC_ERR)
            }.getOrThrow()
        }
}
