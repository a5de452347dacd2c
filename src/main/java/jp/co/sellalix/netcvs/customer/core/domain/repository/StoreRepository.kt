/*
 * Declares a suspending contract that looks up an AvailableStore from latitude and longitude
 * passed as strings.
 */
package jp.co.sellalix.netcvs.customer.core.domain.repository

import jp.co.sellalix.netcvs.customer.core.model.AvailableStore

/**
 * StoreRepository
 *
 * 店舗関連のリポジトリインターフェース
 */
interface StoreRepository {
	/**
	 * Only the first four arguments are required; the optional store numbers and sequence default
	 * to null.
	 */
	suspend fun getAvailableStore(
		latitude: String,
		longitude: String,
		handlingCigaretteFlg: Boolean,
		sortOrderCategory: String,
		latLongChangeFlg: Boolean = false,
		qrStoreNo: String? = null,
		enterStoreNo: String? = null,
		deliverySeqNo: Int? = null,
		isNavigating: Boolean = true
	): AvailableStore
}
