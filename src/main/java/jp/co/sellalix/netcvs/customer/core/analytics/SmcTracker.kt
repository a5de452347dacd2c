package jp.co.sellalix.netcvs.customer.core.analytics

interface SmcTracker {
    fun sendContactId(commonMemberIdHash: String?)
    /**
     * Unlike sendContactId, this takes no hash at all.
     */
    fun sendDummyContactId()
    fun enablePush()
    /** Tells SMC that this contact is on Android. */
    fun setPlatform()
    /** Sends SMC's id of this device as a contact attribute. */
    fun sendDeviceId()
    /** Stops push sending from SMC, e.g. after the FCM token could not be registered. */
    fun stopTransmission()
}
