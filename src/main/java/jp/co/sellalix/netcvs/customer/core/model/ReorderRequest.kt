/*
 * Turns an order confirmation into a reorder request, then into the COR015 API request model. Data
 * flows from OrderConfirmation through the companion factory `of` into ReorderRequest, and then
 * through toCOR015RequestModel to the API model.
 */
package jp.co.sellalix.netcvs.customer.core.model

import jp.co.sellalix.netcvs.customer.core.openapi.response.COR015RequestModel

/**
 * Every address and store string is non-null. Only the coordinates may be null, and they default
 * to null.
 */
data class ReorderRequest(
    val deliveryOrderId: String,
    val postalCode: String,
    val prefectures: String,
    val storeInfo: StoreInfo,
    val storeNo: String,
    val address1: String,
    val address2: String,
    val address3: String,
    val address4: String,
    val address5: String,
    val deliveryLatitude: String? = null,
    val deliveryLongitude: String? = null
) {
    /**
     * Copies each field to the same-named argument unchanged, except storeInfo, which is converted
     * through toStoreInfoModel.
     */
    fun toCOR015RequestModel() =
        COR015RequestModel(
            deliveryOrderId = deliveryOrderId,
            postalCode = postalCode,
            prefectures = prefectures,
            address1 = address1,
            storeInfo = storeInfo.toStoreInfoModel(),
            storeNo = storeNo,
            address2 = address2,
            address3 = address3,
            address4 = address4,
            address5 = address5,
            deliveryLatitude = deliveryLatitude,
            deliveryLongitude = deliveryLongitude
        )

    companion object {
        // Inside with(value), deliveryOrder and storeInfo are read from the confirmation, and both
        // may be null.
        fun of(value: OrderConfirmation) = with(value) {
            // A null deliveryOrder or storeInfo yields empty strings for the string fields and
            // null coordinates. The nested StoreInfo keeps nulls instead. For example, with
            // storeInfo null, storeNo becomes "" while StoreInfo.storeNo stays null.
            ReorderRequest(
                deliveryOrderId = deliveryOrder?.deliveryOrderId ?: "",
                postalCode = deliveryOrder?.postalCode ?: "",
                prefectures = deliveryOrder?.prefectures ?: "",
                storeInfo = StoreInfo(
                    storeNo = value.storeInfo?.storeNo,
                    storeName = value.storeInfo?.storeName,
                    storeTel = value.storeInfo?.storeTel,
                    address = value.storeInfo?.address,
                    storeAddInfo = value.storeInfo?.storeAddInfo,
                    printKind = value.storeInfo?.printKind,
                    handlingCategoryLiquor = value.storeInfo?.handlingCategoryLiquor,
                    saleAreaName = value.storeInfo?.saleAreaName,
                    saleAreaAddress = value.storeInfo?.saleAreaAddress,
                    saleAreaManager = value.storeInfo?.saleAreaManager,
                    studyDate = value.storeInfo?.studyDate,
                    studyDateNext = value.storeInfo?.studyDateNext,
                    studyOrganization = value.storeInfo?.studyOrganization,
                    handlingCategoryCigarette = value.storeInfo?.handlingCategoryCigarette,
                    internetCigaretteSale = value.storeInfo?.internetCigaretteSale
                ),
                storeNo = value.storeInfo?.storeNo?: "",
                address1 = deliveryOrder?.address1 ?: "",
                address2 = deliveryOrder?.address2 ?: "",
                address3 = deliveryOrder?.address3 ?: "",
                address4 = deliveryOrder?.address4 ?: "",
                address5 = deliveryOrder?.address5 ?: "",
                deliveryLatitude = deliveryOrder?.deliveryLatitude,
                deliveryLongitude = deliveryOrder?.deliveryLongitude
            )
        }
    }
}
