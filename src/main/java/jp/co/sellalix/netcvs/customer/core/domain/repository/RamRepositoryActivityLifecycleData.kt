package jp.co.sellalix.netcvs.customer.core.domain.repository

import java.io.Serializable

import jp.co.sellalix.netcvs.customer.core.model.DeliveryListItem
import jp.co.sellalix.netcvs.customer.core.model.StoreInfo
import jp.co.sellalix.netcvs.customer.core.model.ram.G06NavigationArgs
import jp.co.sellalix.netcvs.customer.core.model.ram.G13NavigationArgs
import jp.co.sellalix.netcvs.customer.core.model.ram.PurchaseConfirmScreenInputData

/**
 * データ格納のData Class。
 *
 * @property karteScreenIdForViewItem カルテ必須値(画面ID)[商品詳細]
 * @property karteShelfIdForViewItem カルテ関連ID[商品詳細]
 * @property karteScreenIdForCart カルテ必須値(画面ID)[カート]
 * @property karteShelfIdForCart カルテ関連ID[カート]
 * @property karteScreenIdForFavorite カルテ必須値(画面ID)[お気に入り]
 * @property karteShelfIdForFavorite カルテ関連ID[お気に入り]
 * @property karteScreenIdForSearchWord カルテ必須値(画面ID)[商品検索_キーワード]
 * @property karteScreenIdForSearchSort カルテ必須値(画面ID)[商品検索_ソート]
 * @property karteScreenIdForSearchNotFound カルテ必須値(画面ID)[商品検索_該当なし]
 * @property karteScreenIdForSearchCategory カルテ必須値(画面ID)[商品検索_カテゴリ]
 * @property deliveryListItem 配信データ[設定値はnullとなる場合があります。]
 */
data class RamRepositoryActivityLifecycleData(
    val karteScreenIdForViewItem: String?,
    val karteShelfIdForViewItem: String?,
    val karteScreenIdForCart: String?,
    val karteShelfIdForCart: String?,
    val karteScreenIdForFavorite: String?,
    val karteShelfIdForFavorite: String?,
    val karteScreenIdForSearchWord: String?,
    val karteScreenIdForSearchSort: String?,
    val karteScreenIdForSearchNotFound: String?,
    val karteScreenIdForSearchCategory: String?,
    val deliveryListItem: DeliveryListItem?,
    val enterStoreInfo: StoreInfo?,
    val nearestStoreInfo: StoreInfo?,
    val ageType: String?,
    val commonMemberIdHash: String?,
    val transactionToken: String?,
    val g06NavigationArgs: G06NavigationArgs?,
    val purchaseConfirmScreenInputData: PurchaseConfirmScreenInputData?,
    val g13NavigationArgs: G13NavigationArgs?,
    val g03ToG04DeliveryListItem: DeliveryListItem?,
    val encryptCommonMemberId: String?,
    val notificationSettingFlag: Boolean,
) : Serializable
