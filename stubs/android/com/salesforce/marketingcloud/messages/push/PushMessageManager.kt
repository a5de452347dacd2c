// Stand-in for the Salesforce Marketing Cloud SDK's push manager
// (com.salesforce.marketingcloud.messages.push.PushMessageManager, not served by the registry): keeps
// whether push is enabled.
package com.salesforce.marketingcloud.messages.push

class PushMessageManager {
    var isPushEnabled: Boolean = false
        private set

    fun enablePush() {
        isPushEnabled = true
    }

    fun disablePush() {
        isPushEnabled = false
    }
}
