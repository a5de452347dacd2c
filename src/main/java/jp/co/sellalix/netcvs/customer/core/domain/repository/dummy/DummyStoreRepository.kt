/*
 * Implements StoreRepository with a replaceable function instead of a real store lookup. Each
 * getAvailableStore call packs four of its arguments into a GetAvailableStoreParam and hands that
 * to resultGetAvailableStore. By default, that function ignores its input and returns
 * previewAvailableStore; callers can assign another function to inspect the arguments or return
 * other stores.
 */
package jp.co.sellalix.netcvs.customer.core.domain.repository.dummy

import jp.co.sellalix.netcvs.customer.core.domain.repository.StoreRepository
import jp.co.sellalix.netcvs.customer.core.model.AvailableStore
import jp.co.sellalix.netcvs.customer.core.model.previewAvailableStore

class DummyStoreRepository : StoreRepository {
    var resultGetAvailableStore: (GetAvailableStoreParam) -> AvailableStore =
        { previewAvailableStore }

    override suspend fun getAvailableStore(
        latitude: String,
        longitude: String,
        handlingCigaretteFlg: Boolean,
        sortOrderCategory: String,
        latLongChangeFlg: Boolean,
        qrStoreNo: String?,
        enterStoreNo: String?,
        deliverySeqNo: Int?,
        isNavigating: Boolean,
    ): AvailableStore {
        // Latitude, longitude, handlingCigaretteFlg, qrStoreNo and isNavigating are not passed on,
        // so a replaced function cannot see or vary on them.
        return resultGetAvailableStore.invoke(
            GetAvailableStoreParam(
                sortOrderCategory = sortOrderCategory,
                latLongChangeFlg = latLongChangeFlg,
                enterStoreNo = enterStoreNo,
                deliverySeqNo = deliverySeqNo
            )
        )
    }

    data class GetAvailableStoreParam(
        val sortOrderCategory: String,
        val latLongChangeFlg: Boolean,
        val enterStoreNo: String?,
        val deliverySeqNo: Int?,
    )
}
