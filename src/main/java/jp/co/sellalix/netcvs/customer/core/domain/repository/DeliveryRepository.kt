/*
 * Suspending contract for delivery data: area and postal-code lookups, reverse geocoding from
 * coordinates, cigarette-purchase certification steps, and reading, fixing, updating and deleting
 * saved delivery addresses. It also stores and clears a delivery family name and given name.
 * Several update and delete calls return a plain String rather than a model.
 */
package jp.co.sellalix.netcvs.customer.core.domain.repository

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

interface DeliveryRepository {
    /**
     * searchDiv, postalCode and prefectureCode are required; the city and town codes default to
     * null so callers can omit them.
     */
    suspend fun getAreaLocationInfo(
        searchDiv: String,
        postalCode: String,
        prefectureCode: String,
        cityCountryCode: String? = null,
        townVillageCode: String? = null
    ): AreaLocationInfo

    suspend fun getReverseGeocoding(
        latitude: Double,
        longitude: Double
    ): GeocodingResponse

    suspend fun registCigaretteCertification(): PurchaseCigaretteRegistration

    suspend fun getCigatetteFaceRecognitionUrl(proostId: String): PurchaseCigaretteFaceRecognition

    suspend fun proostIdTokenVerification(idToken: String): ProostIdTokenVerificationResponse

    /**
     * Each flag defaults to null, so a call passes only the flags it needs.
     */
    suspend fun aboutPurChaseCigarette(
        proostInaccessibleFlg: Boolean? = null,
        faceAuthorizeFailFlg: Boolean? = null,
        addressJudgementSkipFlg: Boolean? = null
    ): AboutPurChaseCigarette

    suspend fun cigaretteAddressPositionSetting(): CigaretteAddressPositionSetting

    /**
     * isNavigating defaults to true here and in deliveryAddressFix, unlike CouponRepository, where
     * it defaults to false.
     */
    suspend fun getDeliveryAddressList(
        isNavigating: Boolean = true
    ): DeliveryAddressList

    suspend fun deliveryAddressFix(
        deliverySeqNo: Int,
        storeNo: String,
        storeChangeFlg: Boolean,
        isNavigating: Boolean = true
    ): String

    /**
     * Takes requestTransactionToken beside the sequence number, so a caller must hold a token
     * before deleting.
     */
    suspend fun deleteDeliveryAddress(deliverySeqNo: Int, requestTransactionToken: String): String

    /**
     * The logged-in and non-logged-in updates take different request types;
     * updateLoginDeliveryAddressInfo takes no argument and returns a response model.
     */
    suspend fun updateDeliveryAddress(updateLoginDeliveryAddressInfoRequest: UpdateLoginDeliveryAddressInfoRequest): String

    suspend fun updateLoginDeliveryAddressInfo(): UpdateLoginDeliveryAddressInfoResponse

    suspend fun updateUnLoginDeliveryAddressInfo(updateUnLoginDeliveryAddressInfoRequest: UpdateUnLoginDeliveryAddressInfoRequest): String

    /**
     * Family and given names have separate save and delete calls, so clearing both needs two
     * calls.
     */
    suspend fun saveDeliveryFamilyName(value: String)

    suspend fun saveDeliveryGivenName(value: String)

    suspend fun deleteDeliveryFamilyName()

    suspend fun deleteDeliveryGivenName()

    suspend fun getLocationInfo(): LocationInfo

    suspend fun postCodeSearch(postalCode: String): PostCodeSearch
}
