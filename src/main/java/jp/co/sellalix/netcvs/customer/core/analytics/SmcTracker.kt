package jp.co.sellalix.netcvs.customer.core.analytics

interface SmcTracker {
    fun sendContactId(commonMemberIdHash: String?)
    /**
     * Unlike sendContactId, this takes no hash at all.
     */
    fun sendDummyContactId()
    fun enablePush()
}
