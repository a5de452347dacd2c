/*
 * Immutable state for an address-entry screen: a postal code, four cascading drop-downs
 * (prefecture, city, town, block), free-text fields with their validity flags, and location and
 * store data. All display strings are fetched with getStrRes against strResMap, and every getter
 * is recomputed from the stored fields on each read. This means a new copy of the state is enough
 * to refresh error messages, button enablement and drop-down availability.
 */
package jp.co.sellalix.netcvs.customer.feature.init

import jp.co.sellalix.netcvs.customer.core.model.DeliveryListItem
import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource
import jp.co.sellalix.netcvs.customer.core.model.domain.StringResourceState
import jp.co.sellalix.netcvs.customer.core.ui.DropDownMenuOptions

data class G06AddressInputUiState(
    override val strResMap: Map<StringResource, String>,
    val isProcessing: Boolean,
    val postalCode: String,
    val prefecture: DropDownMenuOptions,
    val cityCountry: DropDownMenuOptions,
    val townVillage: DropDownMenuOptions,
    val cityBlock: DropDownMenuOptions,
    val banchi: String,
    val buildingAndRoomNumber: String,
    val addressLabel: String,
    val isValidBanchi: Boolean,
    val isValidBuildingAndRoomNumber: Boolean,
    val isValidAddressLabel: Boolean,
    val latitude: String?,
    val longitude: String?,
    val nearestStoreNo: String?,
    val nearestStoreName: String?,
    val deliveryListItem: DeliveryListItem?,
    val purchaseConfirmationFlag: Boolean
): StringResourceState {
    /**
     * When both fields are invalid, the single combined reason CS_G06_037 is used instead of
     * joining the two individual reasons. Any chosen reason then gets the shared suffix CS_G06_006
     * appended, and the result is null when both fields are valid.
     */
    val errorMessageInAddressArea: String? get() {
        val errorReason = if(!isValidBanchi && !isValidBuildingAndRoomNumber) {
            getStrRes(StringResourceG06.CS_G06_037)
        }else if (!isValidBanchi) {
            getStrRes(StringResourceG06.CS_G06_017)
        }else if(!isValidBuildingAndRoomNumber){
            getStrRes(StringResourceG06.CS_G06_019)
        } else null
        val errorSuffix = if(errorReason != null) {
            getStrRes(StringResourceG06.CS_G06_006)
        } else null
        return if(errorSuffix != null) "$errorReason$errorSuffix" else null
    }

    /**
     * Same reason-plus-suffix pattern as the address area, but with only one field to check.
     */
    val errorMessageInAddressLabelArea: String? get() = if(isValidAddressLabel) null
    else {
        getStrRes(StringResourceG06.CS_G06_021) + getStrRes(StringResourceG06.CS_G06_006)
    }


    // An empty name is replaced by a placeholder label
    val replacedCityBlockName: String? get() = cityBlock.selected?.name?.let {
        if(it == "") getStrRes(StringResourceG06.CS_G06_033) else it
    }

    // An empty name is replaced by a placeholder label
    val replacedTownVillageName: String? get() = townVillage.selected?.name?.let {
        if(it == "") getStrRes(StringResourceG06.CS_G06_032) else it
    }


    /**
     * Requires all four drop-downs to be selected, banchi and label to be non-empty, and no work
     * in progress. The building/room field may stay empty, and the validity flags are not
     * consulted here; isValidAll covers them separately.
     */
    val isAddressRegistrationButtonEnabled: Boolean get() = listOf(prefecture.selected, cityCountry.selected, townVillage.selected, cityBlock.selected)
        .all { it != null } && banchi != "" && addressLabel != "" && !isProcessing

    /**
     * The cascade runs in order: city needs a prefecture, town needs prefecture and city, and
     * block needs all three.
     */
    val isEnabledCityBlock: Boolean get() = listOf(prefecture.selected, cityCountry.selected, townVillage.selected)
        .all { it != null }

    val isEnabledCityCountry: Boolean get() = prefecture.selected != null

    val isEnabledTownVillage: Boolean get() = listOf(prefecture.selected, cityCountry.selected)
        .all { it != null }

    val isValidAll: Boolean get() = listOf(
        isValidBanchi,
        isValidBuildingAndRoomNumber,
        isValidAddressLabel
    ).all { it }

    companion object {
        /**
         * Initial state with every validity flag set to true, so both error getters return null
         * until input is validated.
         */
        val loading = G06AddressInputUiState(
            strResMap = emptyMap(),
            isProcessing = false,
            postalCode = "",
            prefecture = DropDownMenuOptions.loading,
            cityCountry = DropDownMenuOptions.loading,
            townVillage = DropDownMenuOptions.loading,
            cityBlock = DropDownMenuOptions.loading,
            banchi = "",
            buildingAndRoomNumber = "",
            addressLabel = "",
            isValidBanchi = true,
            isValidBuildingAndRoomNumber = true,
            isValidAddressLabel = true,
            latitude = null,
            longitude = null,
            nearestStoreNo = null,
            nearestStoreName = null,
            deliveryListItem = null,
            purchaseConfirmationFlag = false
        )
    }
}
