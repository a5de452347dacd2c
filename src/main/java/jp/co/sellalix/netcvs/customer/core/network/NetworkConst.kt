/*
 * Holds network settings: build flavor, API base URL, and a changeable domain that can be saved
 * and restored as lifecycle data.
 */
package jp.co.sellalix.netcvs.customer.core.network

interface NetworkConst {
    var changedDomain: String?
    val networkConstActivityLifecycleData: NetworkConstActivityLifecycleData
    val flavor: String
    val apiBaseUrl: String
    fun changeDomain(domain: String?)
    fun setNetworkConstActivityLifecycleData(restoreData: NetworkConstActivityLifecycleData)
}
