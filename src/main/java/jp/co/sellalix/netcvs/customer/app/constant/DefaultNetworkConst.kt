/*
 * Supplies network settings read from app resources, plus a mutable domain override. changeDomain
 * sets changedDomain, the lifecycle getter snapshots it, and setNetworkConstActivityLifecycleData
 * writes it back, so the override can survive activity recreation.
 */
package jp.co.sellalix.netcvs.customer.app.constant

import android.content.Context
import jp.co.sellalix.netcvs.customer.app.R
import jp.co.sellalix.netcvs.customer.core.network.NetworkConst
import jp.co.sellalix.netcvs.customer.core.network.NetworkConstActivityLifecycleData

/**
 * Networkモジュールの定数
 */
class DefaultNetworkConst(applicationContext: Context) : NetworkConst {

    /**
     * ドメイン名
     * 値を変更する場合は [changeDomain] で設定する
     */
    override var changedDomain: String? = null

    /**
     * APIベースURL
     */
    override val apiBaseUrl: String = applicationContext.getString(R.string.API_BASE_URL)

    /**
     * 環境値
     */
    override val flavor: String = "prd"

    /**
     * ドメイン名を設定する
     *
     * @param domain ドメイン名
     */
    override fun changeDomain(domain: String?) {
        // Null is accepted here and clears any earlier override.
        changedDomain = domain
    }

    /**
     * Activityのライフサイクルデータ
     *
     * @return [NetworkConstActivityLifecycleData]
     */
    override val networkConstActivityLifecycleData: NetworkConstActivityLifecycleData get() {
        // A new snapshot is built on each read, so later changes to changedDomain don't alter one
        // already taken.
        return NetworkConstActivityLifecycleData(
            changedDomain,
        )
    }

    /**
     * Activityのライフサイクルデータ
     *
     * @param restoreData [NetworkConstActivityLifecycleData]
     */
    override fun setNetworkConstActivityLifecycleData(restoreData: NetworkConstActivityLifecycleData) {
        // A null domain in the restore data keeps the current value, unlike changeDomain(null),
        // which clears it.
        restoreData.changedDomain?.let { changedDomain = it }
    }
}
