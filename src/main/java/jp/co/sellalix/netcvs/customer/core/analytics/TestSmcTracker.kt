/*
 * Test implementation of SmcTracker: every method is a no-op except sendContactId, which ignores
 * its argument and sets isCalledSendContactId to true. Nothing here resets that flag, so tests can
 * assert the call happened.
 */
package jp.co.sellalix.netcvs.customer.core.analytics

/**
 * SmcTrackerのテスト用実装
 */
public class TestSmcTracker : SmcTracker {
    /**
     * sendContactIdが呼び出されたか
     */
    public var isCalledSendContactId: Boolean = false

    override fun enablePush() {
    }

    override fun setPlatform() {
    }

    override fun sendDeviceId() {
    }

    override fun stopTransmission() {
    }

    override fun sendContactId(commonMemberIdHash: String?) {
        isCalledSendContactId = true
    }

    override fun sendDummyContactId() {
    }
}
