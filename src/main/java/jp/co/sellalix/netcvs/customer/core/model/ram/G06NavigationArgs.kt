package jp.co.sellalix.netcvs.customer.core.model.ram

import java.io.Serializable

import jp.co.sellalix.netcvs.customer.core.model.AvailableStoreListRow
import jp.co.sellalix.netcvs.customer.core.model.DeliveryListItem

/**
 * G06画面に遷移する際の引数を定義するモデル
 *
 * @property latitude 緯度
 * @property longitude 経度
 * @property postalCode 郵便番号
 * @property nearestStore 最寄りの入店可能店舗情報
 * @property deliveryListItem 配送状況
 */
data class G06NavigationArgs(
    val latitude: Double,
    val longitude: Double,
    val postalCode: String?,
    val nearestStore: AvailableStoreListRow? = null,
    val deliveryListItem: DeliveryListItem? = null,
    val purchaseConfirmationFlag: Boolean = false,
) : Serializable
