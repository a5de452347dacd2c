/*
 * Stands in for DeliveryRepository by returning preview models, empty strings, or values produced
 * by function properties that callers may replace. Postcode and area lookups pick at random
 * between a multi-entry and a single-address preview and log the pick through Timber. Four
 * function properties let a test choose the results for location info, the address list, the
 * address fix and the login address update. The two delete-name methods set public flags that a
 * test can read afterward to confirm the call, while the save methods only log. The function
 * properties are read at call time, so they must be assigned before the method is invoked.
 */
package jp.co.sellalix.netcvs.customer.core.domain.repository.dummy

import jp.co.sellalix.netcvs.customer.core.domain.repository.DeliveryRepository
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
import jp.co.sellalix.netcvs.customer.core.model.previewAboutPurChaseCigarette
import jp.co.sellalix.netcvs.customer.core.model.previewAreaLocationInfoAddresses
import jp.co.sellalix.netcvs.customer.core.model.previewAreaLocationInfoOneAddress
import jp.co.sellalix.netcvs.customer.core.model.previewCigaretteAddressPositionSetting
import jp.co.sellalix.netcvs.customer.core.model.previewDeliveryAddressList
import jp.co.sellalix.netcvs.customer.core.model.previewLocationInfo
import jp.co.sellalix.netcvs.customer.core.model.previewPostCodeSearchOneAddress
import jp.co.sellalix.netcvs.customer.core.model.previewPostCodeSearchPrefectures
import jp.co.sellalix.netcvs.customer.core.model.previewProostIdTokenVerificationResponse
import jp.co.sellalix.netcvs.customer.core.model.previewPurchaseCigaretteFaceRecognition
import jp.co.sellalix.netcvs.customer.core.model.previewPurchaseCigaretteRegistration
import jp.co.sellalix.netcvs.customer.core.model.previewUpdateLoginDeliveryAddressInfoResponse
import timber.log.Timber as Logger

class DummyDeliveryRepository : DeliveryRepository {
    /**
     * Invokes the lambda on every call, so a replacement assigned after construction takes effect
     * on the next call.
     */
    override suspend fun getLocationInfo(): LocationInfo = resultLocationInfo()
    override suspend fun cigaretteAddressPositionSetting(): CigaretteAddressPositionSetting =
        previewCigaretteAddressPositionSetting

    // Returns one of the preview results at random
    override suspend fun postCodeSearch(postalCode: String): PostCodeSearch =
        listOf(previewPostCodeSearchPrefectures, previewPostCodeSearchOneAddress).random()
            .also { Logger.d("postCodeSearch($postalCode)=$it executed.") }

    override suspend fun getAreaLocationInfo(
        searchDiv: String,
        postalCode: String,
        prefectureCode: String,
        cityCountryCode: String?,
        townVillageCode: String?
    ): AreaLocationInfo {
        // None of the five arguments affect the choice, so successive calls with the same input
        // may return different results; only the result is logged, not the inputs.
        return listOf(
            previewAreaLocationInfoAddresses,
            previewAreaLocationInfoOneAddress
        ).random().also { Logger.d("getAreaLocationInfo=$it executed.") }
    }

    override suspend fun getDeliveryAddressList(isNavigating: Boolean): DeliveryAddressList =
        resultGetDeliveryAddressList()

    /**
     * Every argument is ignored; the returned string comes only from resultDeliveryAddressFix.
     */
    override suspend fun deliveryAddressFix(
        deliverySeqNo: Int,
        storeNo: String,
        storeChangeFlg: Boolean,
        isNavigating: Boolean
    ): String = resultDeliveryAddressFix()

    /**
     * Builds a new default GeocodingResponse on each call; the coordinates are not used.
     */
    override suspend fun getReverseGeocoding(
        latitude: Double,
        longitude: Double
    ): GeocodingResponse = GeocodingResponse()

    /**
     * Returns an empty string whatever request is passed.
     */
    override suspend fun updateUnLoginDeliveryAddressInfo(
        updateUnLoginDeliveryAddressInfoRequest: UpdateUnLoginDeliveryAddressInfoRequest
    ): String = ""

    override suspend fun updateLoginDeliveryAddressInfo(): UpdateLoginDeliveryAddressInfoResponse =
        resultUpdateLoginDeliveryAddressInfo()

    override suspend fun getCigatetteFaceRecognitionUrl(proostId: String): PurchaseCigaretteFaceRecognition =
        previewPurchaseCigaretteFaceRecognition

    override suspend fun aboutPurChaseCigarette(
        proostInaccessibleFlg: Boolean?,
        faceAuthorizeFailFlg: Boolean?,
        addressJudgementSkipFlg: Boolean?
    ): AboutPurChaseCigarette = previewAboutPurChaseCigarette

    override suspend fun proostIdTokenVerification(idToken: String): ProostIdTokenVerificationResponse =
        previewProostIdTokenVerificationResponse

    override suspend fun registCigaretteCertification(): PurchaseCigaretteRegistration =
        previewPurchaseCigaretteRegistration

    /**
     * Ignores the sequence number and transaction token and returns an empty string.
     */
    override suspend fun deleteDeliveryAddress(
        deliverySeqNo: Int,
        requestTransactionToken: String
    ): String = ""

    override suspend fun updateDeliveryAddress(
        updateLoginDeliveryAddressInfoRequest: UpdateLoginDeliveryAddressInfoRequest
    ): String = ""

    /**
     * The value is discarded and not logged, so nothing here can return it later.
     */
    override suspend fun saveDeliveryFamilyName(value: String) {
        Logger.d("saveDeliveryFamilyName executed.")
    }

    override suspend fun deleteDeliveryFamilyName() {
        Logger.d("deleteDeliveryFamilyName executed.")
        // Nothing in this class sets the flag back to false, so a test that reuses the instance
        // must reset it itself.
        isCalledDeleteDeliveryFamilyName = true
    }

    override suspend fun saveDeliveryGivenName(value: String) {
        Logger.d("saveDeliveryGivenName executed.")
    }

    override suspend fun deleteDeliveryGivenName() {
        Logger.d("deleteDeliveryGivenName executed.")
        isCalledDeleteDeliveryGivenName = true
    }

    /**
     * Replaceable result sources for the methods above. Each default returns the matching preview
     * model or an empty string.
     */
    var resultLocationInfo: () -> LocationInfo = { previewLocationInfo }
    var resultGetDeliveryAddressList: () -> DeliveryAddressList =
        { previewDeliveryAddressList }
    var resultDeliveryAddressFix: () -> String = { "" }
    var resultUpdateLoginDeliveryAddressInfo: () -> UpdateLoginDeliveryAddressInfoResponse =
        { previewUpdateLoginDeliveryAddressInfoResponse }
    /**
     * Start false and are set to true by deleteDeliveryFamilyName and deleteDeliveryGivenName
     * respectively.
     */
    var isCalledDeleteDeliveryFamilyName = false
    var isCalledDeleteDeliveryGivenName = false
}
