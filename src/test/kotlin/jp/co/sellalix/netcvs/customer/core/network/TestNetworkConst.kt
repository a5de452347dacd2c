package jp.co.sellalix.netcvs.customer.core.network

/** A NetworkConst for the tests (the app's own lives in the app layer). */
class TestNetworkConst(override val apiBaseUrl: String = "http://localhost:8080/") : NetworkConst {
    override var changedDomain: String? = null
    override val networkConstActivityLifecycleData get() = NetworkConstActivityLifecycleData(changedDomain)
    override val flavor = "prd"
    override fun changeDomain(domain: String?) { changedDomain = domain }
    override fun setNetworkConstActivityLifecycleData(restoreData: NetworkConstActivityLifecycleData) {}
}
