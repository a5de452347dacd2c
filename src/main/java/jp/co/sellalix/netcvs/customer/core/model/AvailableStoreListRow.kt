/*
 * Holds one store's details as nullable fields, filled by of as a field-for-field copy of a
 * StoreListRowModel with no conversion or defaults. Implementing java.io.Serializable lets
 * instances go through Java serialization. Every field is a String or Boolean, and both types are
 * serializable themselves.
 */
package jp.co.sellalix.netcvs.customer.core.model

import java.io.Serializable

import jp.co.sellalix.netcvs.customer.core.openapi.response.StoreListRowModel

/**
 * 店舗情報（店舗一覧）
 *
 * @property storeNo 店舗番号
 * @property storeName 店舗名
 * @property storeAddress 住所
 * @property storeOrderAcceptionStatus ネットコンビニ受付停止
 * @property handlingCategoryLiquor 酒取り扱い区分
 * @property handlingCategoryCigarette タバコ取り扱い区分
 * @property internetCigaretteSale ネット通販酒タバコ販売区分
 * @property postalCode 郵便番号
 */
data class AvailableStoreListRow(
    val storeNo: String? = null,
    val storeName: String? = null,
    val storeAddress: String? = null,
    val storeOrderAcceptionStatus: Boolean? = null,
    val handlingCategoryLiquor: String? = null,
    val handlingCategoryCigarette: String? = null,
    val internetCigaretteSale: String? = null,
    val postalCode: String? = null
) : Serializable {
    companion object {
        fun of(value: StoreListRowModel): AvailableStoreListRow {
            // Values are copied unchanged, so nulls in the response stay null. The category fields
            // stay raw code strings rather than being mapped to types, unlike AspectRatio.of.
            return AvailableStoreListRow(
                storeNo = value.storeNo,
                storeName = value.storeName,
                storeAddress = value.storeAddress,
                storeOrderAcceptionStatus = value.storeOrderAcceptionStatus,
                handlingCategoryLiquor = value.handlingCategoryLiquor,
                handlingCategoryCigarette = value.handlingCategoryCigarette,
                internetCigaretteSale = value.internetCigaretteSale,
                postalCode = value.postalCode
            )
        }
    }
}
