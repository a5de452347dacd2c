// Stand-in for the Salesforce Marketing Cloud SDK's initialization status (not served by the registry):
// status 1 = configured, -1 = failed.
package com.salesforce.marketingcloud.sfmcsdk

class InitializationStatus(val status: Int)
