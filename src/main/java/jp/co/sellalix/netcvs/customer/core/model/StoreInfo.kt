/*
 * Carries a store's details between the API layer and the app. StoreInfo can be built from a
 * StoreInfoModel or from an available-store list row, and it can be turned back into a
 * StoreInfoModel. It implements Serializable, and all fifteen fields are nullable Strings or Ints
 * that default to null.
 */
package jp.co.sellalix.netcvs.customer.core.model

import java.io.Serializable

import jp.co.sellalix.netcvs.customer.core.openapi.response.StoreInfoModel

data class StoreInfo(
    val storeNo: String? = null,
    val storeName: String? = null,
    val storeTel: String? = null,
    val address: String? = null,
    val storeAddInfo: String? = null,
    val printKind: Int? = null,
    val handlingCategoryLiquor: String? = null,
    val saleAreaName: String? = null,
    val saleAreaAddress: String? = null,
    val saleAreaManager: String? = null,
    val studyDate: String? = null,
    val studyDateNext: String? = null,
    val studyOrganization: String? = null,
    val handlingCategoryCigarette: String? = null,
    val internetCigaretteSale: String? = null,
) : Serializable {

    /**
     * Copies each of the fifteen fields by name into the API model. Because of(StoreInfoModel)
     * maps the same fifteen fields back, StoreInfo.of(info.toStoreInfoModel()) equals info.
     */
    fun toStoreInfoModel() = StoreInfoModel(
        storeNo = storeNo,
        storeName = storeName,
        storeTel = storeTel,
        address = address,
        storeAddInfo = storeAddInfo,
        printKind = printKind,
        handlingCategoryLiquor = handlingCategoryLiquor,
        saleAreaName = saleAreaName,
        saleAreaAddress = saleAreaAddress,
        saleAreaManager = saleAreaManager,
        studyDate = studyDate,
        studyDateNext = studyDateNext,
        studyOrganization = studyOrganization,
        handlingCategoryCigarette = handlingCategoryCigarette,
        internetCigaretteSale = internetCigaretteSale,
    )

    companion object {
        // Copies all fifteen fields unchanged, nulls included, so a missing value in the model
        // stays null here.
        fun of(value: StoreInfoModel) = StoreInfo(
            storeNo = value.storeNo,
            storeName = value.storeName,
            storeTel = value.storeTel,
            address = value.address,
            storeAddInfo = value.storeAddInfo,
            printKind = value.printKind,
            handlingCategoryLiquor = value.handlingCategoryLiquor,
            saleAreaName = value.saleAreaName,
            saleAreaAddress = value.saleAreaAddress,
            saleAreaManager = value.saleAreaManager,
            studyDate = value.studyDate,
            studyDateNext = value.studyDateNext,
            studyOrganization = value.studyOrganization,
            handlingCategoryCigarette = value.handlingCategoryCigarette,
            internetCigaretteSale = value.internetCigaretteSale,
        )

        // A list row fills only six fields: storeNo, storeName, storeAddress (stored as address),
        // the liquor and cigarette handling categories, and internetCigaretteSale. Phone, extra
        // info, print kind, sale-area and study fields stay null, so toStoreInfoModel on such an
        // instance sends those as null too.
        fun of(value: AvailableStoreListRow) = StoreInfo(
            storeNo = value.storeNo,
            storeName = value.storeName,
            storeTel = null,
            address = value.storeAddress,
            storeAddInfo = null,
            printKind = null,
            handlingCategoryLiquor = value.handlingCategoryLiquor,
            saleAreaName = null,
            saleAreaAddress = null,
            saleAreaManager = null,
            studyDate = null,
            studyDateNext = null,
            studyOrganization = null,
            handlingCategoryCigarette = value.handlingCategoryCigarette,
            internetCigaretteSale = value.internetCigaretteSale,
        )
    }
}
